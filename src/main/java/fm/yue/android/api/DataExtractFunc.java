/*
 * Unwraps an ApiResponse envelope to its data field, for use in map calls.
 */
package fm.yue.android.api;

import rx.functions.Func1;

public class DataExtractFunc<T> implements Func1<ApiResponse<T>, T> {

    @Override
    public T call(ApiResponse<T> response) {
        return extractData(response);
    }

    public T extractData(ApiResponse<T> response) {
        return response.data;
    }

}
