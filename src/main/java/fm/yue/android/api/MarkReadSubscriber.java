/*
 * Handles the result of one read-mark request sent by ReadMarker. It remembers what was sent and
 * releases the marker on success.
 */
package fm.yue.android.api;

import fm.yue.android.model.Article;
import app.util.Logger;

class MarkReadSubscriber extends ApiSubscriber<Void> {
    final ReadMarker marker;

    Article article;
    float progress;
    int scrolled;

    @Override
    public void onNext(Void value) {
        onMarked(value);
    }

    public MarkReadSubscriber(ReadMarker marker, Article article, float progress, int scrolled) {
        this.marker = marker;
        this.article = article;
        this.progress = progress;
        this.scrolled = scrolled;
    }

    public void onMarked(Void result) {
        if (Logger.isEnabled()) Logger.getInstance().debug("read marked: " + article.articleId);

        // Clears the marker only if it still holds this same article object. If markRead has since
        // moved on to another article, that newer state is kept.
        if (article == marker.article) {
            marker.clear();
        }

        // Compared by identity, so an older task never clears a newer pending one.
        if (marker.pendingTask == this) {
            marker.pendingTask = null;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // A failed mark is no longer pending, so the article can be submitted again.
        if (marker.pendingTask == this) {
            marker.pendingTask = null;
        }
    }

}
