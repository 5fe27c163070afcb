/*
 * Rx action that removes the row at a fixed position from LikeActivity's adapter and then
 * refreshes the guide or empty view.
 */
package fm.yue.android.ui;

import rx.functions.Action0;

class UnlikedRowRemoveAction implements Action0
{
	final LikeActivity activity;
	/**
	 * The position is captured when the action is made, so it must still point at the same row
	 * when call runs.
	 */
	final int position;
	
	UnlikedRowRemoveAction(LikeActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void call()
	{
		// The item is removed first so that showGuideOrEmpty sees the updated adapter.
		activity.adapter.removeItem(position);
		activity.showGuideOrEmpty();
	}
}
