package fm.yue.android.model;

import com.c.a.a.c_2;

/**
 * A null content still appears in HtmlBuilder's tag string, as "#null".
 */
public class Tag
{

  @c_2(a = "content")
  public String content;
}
