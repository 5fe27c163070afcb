/*
 * Response envelope holding the payload under data and the meta JSON left unparsed.
 */
package fm.yue.android.api;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<D> {

    @SerializedName("data")
    public D data;

    @SerializedName("meta")
    public JsonElement meta;

}
