/*
 * Toast helpers for API errors. A non-empty server message on a non-5xx error is shown; otherwise
 * a fixed server-error or data-error string appears.
 */
package fm.yue.android.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import fm.yue.app.R;

public class ErrorToast {

    /**
     * Shows the error message; returns false when nothing was shown (no error, an empty message or
     * a server-side error, 5xx).
     */
    public static boolean showErrorMessage(Context context, ApiError error) {
        boolean showed = false;
        if (error != null) {
            // httpStatus stays 0 unless set from a response, so such errors count as client-side.
            // With 404 or 0 and a message, the message is shown; with 503, showServerError falls
            // back to error_server_error.
            if (error.httpStatus < 500) {
                if (!TextUtils.isEmpty(error.message)) {
                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show();
                    showed = true;
                }
            }
        }
        return showed;
    }

    public static void showServerError(Context context, ApiError error) {
        if (!showErrorMessage(context, error)) {
            Toast.makeText(context, R.string.error_server_error, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showDataError(Context context, ApiError error) {
        if (!showErrorMessage(context, error)) {
            Toast.makeText(context, R.string.error_server_get_data_error, Toast.LENGTH_SHORT).show();
        }
    }

}
