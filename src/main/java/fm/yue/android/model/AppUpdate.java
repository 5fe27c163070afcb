package fm.yue.android.model;

import com.c.a.a.c_2;

/**
 * updateNeeded defaults to false and every string to null until assigned.
 */
public class AppUpdate
{

  @c_2(a = "version")
  public String version;
  @c_2(a = "url")
  public String url;
  @c_2(a = "css")
  public String css;
  @c_2(a = "description")
  public String description;
  @c_2(a = "update_needed")
  public boolean updateNeeded;
}
