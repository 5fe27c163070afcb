package fm.yue.android.model;

import com.c.a.a.a_2;
import com.c.a.a.c_2;

/**
 * channelId stays 0 and channelName stays null until they are assigned.
 */
public class Channel
{

  @a_2
  @c_2(a = "id")
  public long channelId;
  @a_2
  @c_2(a = "name")
  public String channelName;
}
