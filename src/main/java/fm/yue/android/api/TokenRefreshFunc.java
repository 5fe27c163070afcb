/*
 * Error handler on the retrying path: a 401 becomes a token refresh, and any other error becomes
 * the wrapped error.
 */
package fm.yue.android.api;

import rx.Observable;
import rx.schedulers.Schedulers;

class TokenRefreshFunc extends ErrorWrapFunc {

    TokenRefreshFunc(RetryTransformer transformer) {
        super(transformer);
    }

    @Override
    public Observable<?> call(Throwable throwable) {
        return errorObservable(throwable);
    }

    @Override
    public Observable<?> errorObservable(Throwable throwable) {
        throwable = wrapError(throwable);
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (exception.statusCode == 401) {
                // LoginTokenSubscriber saves the refreshed token, and its emission makes retryWhen
                // resubscribe to the original request. The refresh uses noRetryFunc rather than
                // this handler, so its own 401 cannot start another refresh here.
                return ApiClient.getService().refreshToken()
                    .retryWhen(transformer.noRetryFunc, Schedulers.computation())
                    .doOnNext(LoginTokenSubscriber.create());
            }
        }
        return Observable.error(throwable);
    }

}
