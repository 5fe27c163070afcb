/*
 * Gson mapping for an article's author; pen_name maps to penName, which HtmlBuilder shows as the
 * name.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class Author
{

  @SerializedName("pen_name")
  public String penName;
  @SerializedName("avatar")
  public String avatar;
  @SerializedName("intro")
  public String intro;
}
