/*
 * retryWhen handler for the retrying transformer. Each upstream error moves to the computation
 * scheduler and goes through TokenRefreshFunc: an emission there resubscribes the request, and an
 * error ends the stream.
 */
package fm.yue.android.api;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class RetryAfterRefreshFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {
    final RetryTransformer transformer;

    RetryAfterRefreshFunc(RetryTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return handleError(errors);
    }

    public Observable<?> handleError(Observable<? extends Throwable> errors) {
        return errors.observeOn(Schedulers.computation())
            .flatMap(transformer.tokenRefreshFunc);
    }

}
