package fm.yue.android.model;

import com.c.a.a.c_2;

/**
 * Any field may be null; HtmlBuilder escapes each one before it reaches the page.
 */
public class Author
{

  @c_2(a = "pen_name")
  public String penName;
  @c_2(a = "avatar")
  public String avatar;
  @c_2(a = "intro")
  public String intro;
}
