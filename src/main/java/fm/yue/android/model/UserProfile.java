package fm.yue.android.model;

import com.c.a.a.c_2;

/**
 * Kept as JSON text by ProfileSaver and read back by LocalProfileAction.
 */
public class UserProfile
{

  @c_2(a = "nickname")
  public String nickname;
  @c_2(a = "avatar")
  public String avatar;
  @c_2(a = "gender")
  public String gender;
  @c_2(a = "location")
  public String location;
  @c_2(a = "birthday")
  public String birthday;
}
