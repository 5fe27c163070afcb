/*
 * Error body returned by the API, carrying the server's message and status code.
 */
package fm.yue.android.api;

import com.google.gson.annotations.SerializedName;

public class ApiError {

    @SerializedName("message")
    public String message;

    @SerializedName("status_code")
    public int statusCode;


    /**
     * Transient, so Gson skips it. It is filled from the HTTP response code after parsing.
     */
    public transient int httpStatus;


    @Override
    public String toString() {
        return "Error{" +
            "message='" + message + '\'' +
            ", statusCode=" + statusCode +
            '}';
    }

}
