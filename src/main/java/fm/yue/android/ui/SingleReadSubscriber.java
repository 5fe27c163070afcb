/*
 * Passes a fetched article to the activity's reading fragment. On failure, the fragment shows its
 * error view unless it already holds an article.
 */
package fm.yue.android.ui;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.Article;

class SingleReadSubscriber extends ApiSubscriber<Article> {
    final SingleReadActivity activity;

    SingleReadSubscriber(SingleReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Article article) {
        activity.readFragment.loadArticle(article);
    }

    @Override
    public void onError(Throwable e) {
        // super runs first, so the base error handling happens before the page state changes.
        super.onError(e);
        activity.readFragment.updateLoadingState();
    }

}
