/*
 * Receives the liked status for one article and drives the activity's like toggle: state 1 for
 * liked, 0 otherwise.
 */
package fm.yue.android;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.LikeStatus;

class FavoriteCheckSubscriber extends ApiSubscriber<LikeStatus> {
    final MainActivity activity;
    public final long articleId;
    /**
     * Starts false and turns true once a status arrives, so callers can tell whether the check has
     * answered. An error never sets it.
     */
    public boolean checked;

    @Override
    public void onNext(LikeStatus status) {
        onFavoriteChecked(status);
    }

    FavoriteCheckSubscriber(MainActivity activity, long articleId) {
        this.activity = activity;
        this.articleId = articleId;

        checked = false;
    }

    public void onFavoriteChecked(LikeStatus status) {
        checked = true;
        if (status.liked) {
            activity.likeToggle.setState(1);
        } else {
            activity.likeToggle.setState(0);
        }
    }

}
