/*
 * Receives an article for one reading page and fills that page only if it is still empty. It can
 * also record the read, and when this page is the visible one it updates the activity's current
 * article and like state.
 */
package fm.yue.android;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ReadMarker;
import fm.yue.android.model.Article;
import fm.yue.android.ui.ReadingFragment;
import app.util.Logger;

class ArticleLoadSubscriber extends ApiSubscriber<Article> {
    final MainActivity activity;
    final ReadingFragment pageView;
    final int pagerId;
    /**
     * When set true, each article this subscriber shows is handed to ReadMarker with scrolled
     * false and the article's stored progress.
     */
    boolean isFirstLoad = false;

    @Override
    public void onNext(Article article) {
        onArticleLoaded(article);
    }

    ArticleLoadSubscriber(MainActivity activity, ReadingFragment pageView, int pagerId) {
        this.activity = activity;
        this.pageView = pageView;
        this.pagerId = pagerId;
    }

    @Override
    public void onCompleted() {
        if (Logger.isEnabled()) Logger.getInstance().debug("Article loaded");
        // Clears this pager's entry in the activity's subscription map once the stream ends.
        activity.subscriptionMap.put(pagerId, null);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        pageView.updateLoadingState();
    }

    public void onArticleLoaded(Article article) {
        if(pageView.getArticle() == null) {
            pageView.loadArticle(article);

            if(isFirstLoad) {
                ReadMarker.getInstance().markRead(article, false, article.progress);
            }

            if(activity.currentPagerId == pagerId) {
                activity.currentArticle = article;
                activity.checkFavorite(article.articleId);
            }
        }
    }

}
