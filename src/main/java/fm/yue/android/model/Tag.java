/*
 * Gson mapping for one tag, holding its text in content.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class Tag
{

  @SerializedName("content")
  public String content;
}
