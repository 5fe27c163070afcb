/*
 * Handles the result of a like request for one article. On success the like toggle shows state 1,
 * and on failure it goes back to 0. API errors with status 400 or 500 open the re-login screen,
 * and other API errors show a server error toast.
 */
package fm.yue.android;

import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.api.ErrorToast;
import fm.yue.android.model.Article;

class LikeSubscriber extends ApiSubscriber<Void> {
    final MainActivity activity;
    final Article article;

    LikeSubscriber(MainActivity activity, Article article) {
        this.activity = activity;
        this.article = article;
    }

    @Override
    public void onNext(Void value) {
        onLiked(value);
    }

    public void onLiked(Void value) {
        // The article is compared by identity, so a result arriving after the user moved to
        // another article leaves the toggle alone.
        if (activity.currentArticle == article) {
            activity.likeToggle.setState(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (activity.currentArticle == article) {
            activity.likeToggle.setState(0);
        }
    }

    @Override
    public void onApiError(ApiError error) {
        super.onApiError(error);

        if (error != null) {
            if (error.httpStatus == 400 || error.httpStatus == 500) {
                Navigator.showRelogin(activity.host, true);
            } else {
                ErrorToast.showServerError(activity.host, error);
            }
        }
    }

}
