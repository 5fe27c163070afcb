/*
 * Handles the liked-article list request for LikeActivity. Results go to showArticles. API errors
 * are handled by HTTP status, and afterwards the loading state is ended and the empty view may be
 * shown.
 */
package fm.yue.android.ui;

import fm.yue.android.Navigator;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.Article;
import fm.yue.app.R;
import app.util.Logger;

import java.util.ArrayList;

class LikeListSubscriber extends ApiSubscriber
{
	final LikeActivity activity;
	
	LikeListSubscriber(LikeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void onNext(Object object)
	{
		// Unchecked cast: the stream must emit an ArrayList of Article.
		handleLikes((ArrayList<Article>) object);
	}
	
	public void handleLikes(ArrayList<Article> articles)
	{
		activity.showArticles(articles, true);
	}
	
	@Override public void onApiError(ApiError error)
	{
		if (error != null)
		{
			// A 400 sends the user to log in again and finishes the screen; the early return skips
			// the loading-state handling below.
			if (error.httpStatus == 400)
			{// 400 请重新登录即可
				activity.showToastRes(R.string.tip_please_relogin);
				Navigator.openLogin(activity.host);
				activity.finish();
				return;
			}
			else if (error.httpStatus == 500)
			{
				// A 500 shows the relogin prompt, then falls through to end loading.
				Navigator.showRelogin(activity.host, true);
			}
			else if (Logger.isEnabled())
			{
				// 显示错误信息
				ErrorToast.showServerError(activity.host, error);
			}
		}
		// Reached for a null error and for every status except 400. Loading stops, and the empty
		// view is shown when there is no adapter or it holds no items.
		activity.mLoading.finishLoading();
		if (activity.adapter == null || activity.adapter.isEmpty())
			activity.mLoading.showEmpty();
	}
}
