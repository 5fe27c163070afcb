/*
 * Wraps a failed HTTP call with its status code and the parsed error body. The body is null when
 * it could not be read.
 */
package fm.yue.android.api;

import retrofit2.adapter.rxjava.HttpException;

public class ApiException extends Exception {

    public HttpException httpException;
    public int statusCode;
    public ApiError error;

    public ApiException(HttpException httpException, int statusCode, ApiError error) {
        this.httpException = httpException;
        this.statusCode = statusCode;
        this.error = error;
    }

}
