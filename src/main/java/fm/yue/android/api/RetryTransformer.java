/*
 * Transformer applied to API observables. Two shared instances either retry a request after a
 * token refresh or only wrap errors. Each instance owns its handler functions, which reach back
 * through the transformer to use one another.
 */
package fm.yue.android.api;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetryTransformer<T> implements Observable.Transformer<T, T> {

    private static RetryTransformer<?> instance = new RetryTransformer<>(true);
    private static RetryTransformer<?> noRetryInstance = new RetryTransformer<>(false);

    public static <R> RetryTransformer<R> forRetry() {
        // Casts the single shared instance to any element type without a check; it holds no
        // per-type state.
        return (RetryTransformer<R>) instance;
    }

    public static <R> RetryTransformer<R> forNoRetry() {
        return (RetryTransformer<R>) noRetryInstance;
    }


    private boolean retryEnabled;
    private Func1<Observable<? extends Throwable>, Observable<?>> retryOnErrorFunc = new RetryAfterRefreshFunc(this);
    Func1<Observable<? extends Throwable>, Observable<?>> noRetryFunc = new NoRetryFunc(this);
    ErrorWrapFunc errorWrapFunc = new ErrorWrapFunc(this);
    TokenRefreshFunc tokenRefreshFunc = new TokenRefreshFunc(this);

    private RetryTransformer(boolean enabled) {
        retryEnabled = enabled;
    }

    @Override
    public Observable<T> call(Observable<T> in) {
        return transform(in);
    }

    public Observable<T> transform(Observable<T> in) {
        // Both branches use retryWhen on the computation scheduler and differ only in the handler.
        return retryEnabled
            ? in.retryWhen(retryOnErrorFunc, Schedulers.computation())
            : in.retryWhen(noRetryFunc, Schedulers.computation());
    }

}
