/*
 * Drives endless scrolling for LikeActivity's list. When scrolling stops with the last item on
 * screen, it asks for the next page if the paginator has one, no page is loading and the loading
 * view is in its normal state. Once all pages are in, it can show a single tip with the item
 * count.
 */
package fm.yue.android.ui;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import fm.yue.app.R;
import app.util.Logger;

import z.hol.loadingstate.LoadingState;

class LikeScrollListener extends RecyclerView.OnScrollListener
{
	final LikeActivity activity;
	
	LikeScrollListener(LikeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
	}
	
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		// Checked only when scrolling settles, not on every scroll event.
		if (newState == RecyclerView.SCROLL_STATE_IDLE)
		{
			// Needs a LinearLayoutManager, or the cast fails.
			final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			// The end is on screen when the last visible index equals count - 1: with 20 items,
			// index 19.
			if (layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1)
			{
				// A page request already in flight takes priority, so no second request is
				// started.
				if (activity.isLoadingPage())
				{
					if (Logger.isEnabled())
						Logger.getInstance().debug("api list loading...");
				}
				else if (activity.paginator.hasNext()
						&& activity.mLoading.getState() == LoadingState.NORMAL)
				{
					activity.loadNextPage();
				}
				else if (!activity.paginator.hasNext() && !activity.lastLoadedTipShown && activity.adapter != null && activity.adapter.getItemCount() > 10)
				{
					// While endReachedCount is below 1 it is only incremented. Once it reaches 1, the
					// tip is shown and lastLoadedTipShown stops any further tips.
					if (activity.endReachedCount < 1)
						activity.endReachedCount++;
					else
					{
						// Setting this flag before showing the Snackbar makes the end tip appear
						// at most once per activity instance; it is shown only for lists longer
						// than 10 items.
						activity.lastLoadedTipShown = true;
						String message = activity.getString(R.string.tip_like_list_last_loaded, activity.adapter.getItemCount());
						Snackbar.make(activity.mLoading, message, Snackbar.LENGTH_LONG).show();
					}
				}
			}
		}
	}
}
