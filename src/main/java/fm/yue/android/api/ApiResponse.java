package fm.yue.android.api;

import com.c.a.x;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<D> {

    @SerializedName("data")
    public D data;

    @SerializedName("meta")
    public x meta;

}
