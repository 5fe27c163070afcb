/*
 * Base subscriber that ignores completion. It passes the parsed body of an ApiException to
 * onApiError and prints any other error.
 */
package fm.yue.android.api;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            onApiError(exception.error);
        } else {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing here; the error it receives may be null.
     */
    public void onApiError(ApiError error) {

    }

}
