package fm.yue.android.model;

import com.c.a.a.c_2;

import java.util.ArrayList;

/**
 * author and tags may be null, and tags may hold null entries; HtmlBuilder handles each case.
 */
public class Article
{

  @c_2(a = "id")
  public long articleId;
  @c_2(a = "uuid")
  public String uuid;
  @c_2(a = "excerpt")
  public String excerpt;
  @c_2(a = "author")
  public Author author;
  @c_2(a = "title")
  public String title;
  @c_2(a = "content")
  public String content;
  @c_2(a = "tags")
  public ArrayList<Tag> tags;
  @c_2(a = "progress")
  public float progress;
}
