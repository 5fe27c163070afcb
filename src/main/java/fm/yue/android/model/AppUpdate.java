/*
 * Gson mapping for an update-check response; update_needed becomes updateNeeded and stays false
 * when absent.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class AppUpdate
{

  @SerializedName("version")
  public String version;
  @SerializedName("url")
  public String url;
  @SerializedName("css")
  public String css;
  @SerializedName("description")
  public String description;
  @SerializedName("update_needed")
  public boolean updateNeeded;
}
