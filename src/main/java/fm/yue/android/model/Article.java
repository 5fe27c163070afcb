/*
 * Gson mapping for an article, with the JSON id landing in articleId. HtmlBuilder renders its
 * title, content and author, and falls back to placeholders when author is null.
 */
package fm.yue.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Article
{

  @SerializedName("id")
  public long articleId;
  @SerializedName("uuid")
  public String uuid;
  @SerializedName("excerpt")
  public String excerpt;
  @SerializedName("author")
  public Author author;
  @SerializedName("title")
  public String title;
  @SerializedName("content")
  public String content;
  @SerializedName("tags")
  public ArrayList<Tag> tags;
  @SerializedName("progress")
  public float progress;
}
