/*
 * Turns a stream error into an error observable, converting HTTP failures into ApiException so
 * subscribers get a status code and a parsed error body. TokenRefreshFunc extends it.
 */
package fm.yue.android.api;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import app.util.Logger;

import rx.Observable;
import rx.functions.Func1;
import z.hol.json.JsonUtils;

class ErrorWrapFunc implements Func1<Throwable, Observable<?>> {
    final RetryTransformer transformer;

    ErrorWrapFunc(RetryTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<?> call(Throwable throwable) {
        return errorObservable(throwable);
    }

    public Observable<?> errorObservable(Throwable throwable) {
        return Observable.error(wrapError(throwable));
    }

    public Throwable wrapError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            Response<?> response = exception.response();
            ApiError error = null;
            try {
                // Reads the error body as ApiError JSON. Any failure while reading or parsing is
                // printed and leaves error null, and the ApiException is still built with the
                // response code.
                error = JsonUtils.fromJson(response.errorBody().string(), ApiError.class);
                if (error != null) {
                    if (Logger.isEnabled()) Logger.getInstance().debug("Api-Err: " + error.toString());
                    error.httpStatus = response.code();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            throwable = new ApiException(exception, response.code(), error);
        } else {
            // Errors other than HTTP ones are printed and returned unchanged.
            throwable.printStackTrace();
        }

        return throwable;
    }

}
