/*
 * Gson mapping of is_liked to liked, which is false when the key is absent.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class LikeStatus
{

  @SerializedName("is_liked")
  public boolean liked;
}
