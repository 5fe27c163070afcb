/*
 * Reads the pagination block from the meta of an article list response and copies the current page
 * and total page count into LikeActivity's paginator. LikeScrollListener later checks that
 * paginator to decide whether another page can be loaded.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiPage;
import fm.yue.android.api.ApiResponse;
import fm.yue.android.model.Article;
import app.util.Logger;

import java.util.ArrayList;

import rx.functions.Action1;

import z.hol.json.JsonSerializer;

class PaginationAction implements Action1
{
	final LikeActivity activity;
	
	PaginationAction(LikeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void call(Object object)
	{
		handlePagination((ApiResponse<ArrayList<Article>>) object);
	}
	
	public void handlePagination(ApiResponse<ArrayList<Article>> response)
	{
		// meta must be a JSON object. Its pagination member is copied into an ApiPage, and a null
		// page leaves the paginator unchanged.
		ApiPage page = JsonSerializer.copy(response.meta.getAsJsonObject().get("pagination"), ApiPage.class);
		if (Logger.isEnabled())
			Logger.getInstance().debug("页码:" + page);
		if (page != null)
		{
			activity.paginator.setCurrent(page.currentPage);
			activity.paginator.setTotal(page.totalPages);
		}
	}
}
