/*
 * Process-wide holder of the article being read and its scroll state, sent to the server as a read
 * mark. markRead records the latest state and flushes the previous article when a new one arrives.
 * submitPending sends the held state, and MarkReadSubscriber clears the holder and pendingTask
 * when the request ends.
 */
package fm.yue.android.api;

import fm.yue.android.model.Article;

public final class ReadMarker {
    private static ReadMarker instance;
    Article article;
    private float progress;
    private boolean scrolled;
    private String deviceId;

    MarkReadSubscriber pendingTask;

    private ReadMarker() {

    }

    public static ReadMarker getInstance() {
        if (instance == null) {
            synchronized (ReadMarker.class) {
                if (instance == null) {
                    instance = new ReadMarker();
                }
            }
        }
        return instance;
    }

    /**
     * Stored as given and sent with every later mark, so set it before submitPending runs.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void markRead(Article article, boolean scrolled, float progress) {
        // Runs before the fields are overwritten, so submitPending still sees and sends the
        // previous article.
        if (this.article != article && this.article != null) {
            submitPending();
        }

        synchronized (this) {
            this.article = article;
            this.scrolled = scrolled;
            this.progress = progress;
        }
    }

    public void clear() {
        synchronized (this) {
            this.article = null;
            this.scrolled = false;
            this.progress = 0;
        }
    }

    public void submitPending() {
        Article markArticle;
        float markProgress;
        int markScrolled;
        synchronized (this) {
            markArticle = this.article;
            markProgress = this.progress;
            markScrolled = this.scrolled ? 1 : 0;
        }

        // A request already in flight for the same article object suppresses a duplicate. A
        // pending task for a different article is replaced, not cancelled.
        if (pendingTask != null) {
            if (pendingTask.article == markArticle) {
                return;
            }
        }

        if (markArticle != null) {
            pendingTask = new MarkReadSubscriber(this, markArticle, markProgress, markScrolled);
            ApiClient.getService().markArticleRead(
                markArticle.articleId,
                deviceId,
                markScrolled,
                markProgress
            ).compose(RetryTransformer.<Void>forRetry()).subscribe(pendingTask);
        }
    }
}
