package fm.yue.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * channelId stays 0 and channelName stays null until they are assigned.
 */
public class Channel
{

  @Expose
  @SerializedName("id")
  public long channelId;
  @Expose
  @SerializedName("name")
  public String channelName;
}
