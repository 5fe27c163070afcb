/*
 * Gson mapping for a user profile with every field kept as a string; ProfileSaver stores it as
 * JSON and LocalProfileAction parses it back.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile
{

  @SerializedName("nickname")
  public String nickname;
  @SerializedName("avatar")
  public String avatar;
  @SerializedName("gender")
  public String gender;
  @SerializedName("location")
  public String location;
  @SerializedName("birthday")
  public String birthday;
}
