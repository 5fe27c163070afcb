/*
 * Builds a complete HTML page for one article. It chooses the author fields or placeholders, takes
 * the stylesheet from RenderPrefs or falls back to a built-in one, and wraps the title, body and
 * author block in an article element. The night-mode flag from SettingsPrefs gives that element a
 * night class, and the embedded changeMode script lets the page switch that class later without
 * being rebuilt. Both preference singletons must be initialized before buildHtml runs.
 */
package fm.yue.android.ui2;

import android.text.TextUtils;

import fm.yue.android.model.Article;
import fm.yue.android.model.Author;
import fm.yue.android.model.Tag;
import fm.yue.android.store.RenderPrefs;
import fm.yue.android.store.SettingsPrefs;
import app.util.Logger;

public class HtmlBuilder
{

  /**
   * The article must be non-null, since its fields are read directly; the result is a single
   * string with the stylesheet and script inlined.
   */
  public static String buildHtml(Article article)
  {
    String authorAvatar;
    String authorName;
    String authorIntro;
    Author author = article.author;
    if (author != null) {
      authorAvatar = author.avatar;
      authorName = author.penName;
      authorIntro = author.intro;
    } else {
      authorAvatar = "";
      authorName = "(无名)";
      authorIntro = "";
    }

    String hashTags = "";
    if (article.tags != null && !article.tags.isEmpty()) {
      StringBuilder builder = new StringBuilder(64);
      for (Tag tag : article.tags) {
        if (tag != null) {
          builder.append("#");
          builder.append(tag.content);
        }
      }
      if (builder.length() > 0) {
        hashTags = builder.toString();
      }
    }

    // getCss returns null until setCss stores something; isEmpty treats null and an empty string
    // alike, so either one falls back to the built-in stylesheet.
    String css = RenderPrefs.getInstance().getCss();
    // Read once here and used both for the fallback choice and for the night class on the article
    // element.
    boolean nightMode = SettingsPrefs.getInstance().isNightMode();
    if (TextUtils.isEmpty(css)) {
      // Either branch yields a full stylesheet whose .article .night rules restyle the article
      // once the body's article class and the element's night class are both present.
      if (nightMode) {
        css = "body{margin:0;padding:0;font-family:sans-serif;font-size:16px;word-wrap:break-word;color:#333}.article article,.article nav{max-width:720px;font-size:18px}a{color:#06f;text-decoration:none}.article{background-color:transparent}.article footer,.article header{display:none}.article .logo{position:absolute;top:0;left:0}.article nav{margin:28px auto 30px;padding:0 10px;line-height:22px}.article nav ul{margin:0;padding:0}.article nav li{display:inline-block;list-style:none;margin-right:40px}.article nav a{color:#999}.article article{margin:0 auto;padding:90px 25px 0;line-height:32px}.article article h1{margin:0 0 60px;font-size:27px;font-weight:400;line-height:32px}.article article figure,.article article h2,.article article h3,.article article p{margin:32px 0}.article article h2{font-size:27px}.article article h3{font-size:24px;font-weight:400}.article article h2,.article article h3{text-align:center}.article article figcaption{color:#999;font-size:18px;line-height:20px;font-style:italic;text-align:center}.article article img{max-width:100%}.article article hr{border:0}.article article hr::before{display:block;content:'* * *';line-height:32px;color:#999;font-size:27px;text-align:center}.article article blockquote{margin:0;padding:1px 18px;background-color:#f2f2f2}.article article blockquote p:first-child{margin-top:16px}.article article blockquote p:last-child{margin-bottom:16px}.article .author{text-align:center;margin-top:60px;margin-bottom:90px}.article .author .avatar{display:block;margin:0 auto 8px;height:64px;width:64px;border-radius:50%}.article .author .name{margin:0;font-size:18px;line-height:32px;text-align:center;font-weight:400}.article .author .desc{margin:0;padding:0 18px;color:#999;font-size:18px;line-height:32px}.article .night{background-color:#333;color:#999}.article .night blockquote{background-color:#222}.article .night .author .desc{color:#666}";
      } else {
        css = "body{margin:0;padding:0;font-family:sans-serif;font-size:16px;word-wrap:break-word;color:#333}.article article,.article nav{max-width:720px;font-size:18px}a{color:#06f;text-decoration:none}.article{background-color:transparent}.article footer,.article header{display:none}.article .logo{position:absolute;top:0;left:0}.article nav{margin:28px auto 30px;padding:0 10px;line-height:22px}.article nav ul{margin:0;padding:0}.article nav li{display:inline-block;list-style:none;margin-right:40px}.article nav a{color:#999}.article article{margin:0 auto;padding:90px 25px 0;line-height:32px}.article article h1{margin:0 0 60px;font-size:27px;font-weight:400;line-height:32px}.article article figure,.article article h2,.article article h3,.article article p{margin:32px 0}.article article h2{font-size:27px}.article article h3{font-size:24px;font-weight:400}.article article h2,.article article h3{text-align:center}.article article figcaption{color:#999;font-size:18px;line-height:20px;font-style:italic;text-align:center}.article article img{max-width:100%}.article article hr{border:0}.article article hr::before{display:block;content:'* * *';line-height:32px;color:#999;font-size:27px;text-align:center}.article article blockquote{margin:0;padding:1px 18px;background-color:#f2f2f2}.article article blockquote p:first-child{margin-top:16px}.article article blockquote p:last-child{margin-bottom:16px}.article .author{text-align:center;margin-top:60px;margin-bottom:90px}.article .author .avatar{display:block;margin:0 auto 8px;height:64px;width:64px;border-radius:50%}.article .author .name{margin:0;font-size:18px;line-height:32px;text-align:center;font-weight:400}.article .author .desc{margin:0;padding:0 18px;color:#999;font-size:18px;line-height:32px}.article .night{background-color:#333;color:#999}.article .night blockquote{background-color:#222}.article .night .author .desc{color:#666}";
      }
      // The warning is logged only when the logger is enabled, and marks that no stored stylesheet
      // was found.
      if (Logger.isEnabled()) {
        Logger.getInstance().warn("use inner css");
      }
    }

    // The night class is written only when nightMode is true; otherwise the tag stays bare, so
    // false gives <article >. In the script, changeMode(2) adds the night class to the first
    // article element and any other argument removes it, where 2 matches
    // AppCompatDelegate.MODE_NIGHT_YES.
    String html =
        "<html>"
            + "<head>"
            + "<meta charset=\"utf-8\">"
            + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
            + "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1\"/>"
            + "<style type=\"text/css\">"
            + css
            + "</style>"
            + "</head>"
            + "<body id=\"main\" class=\"article\">"
            + "<article "
            + (nightMode ? "class=\"night\"" : "")
            + ">"
            + "<h1>" + escapeText(article.title) + "</h1>"
            + article.content
            + "<div class=\"author\">"
            + "<img class=\"avatar\" src=\"" + escapeText(authorAvatar) + "\" alt=\"" + escapeText(authorName) + "\"/>"
            + "<h4 class=\"name\">" + escapeText(authorName) + "</h4>"
            + "<p class=\"desc\">" + escapeText(authorIntro) + "</p>"
            + "</div>"
            + "</article>"
            + "</body>"
            + "<script type=\"text/javascript\">"
            + "function changeMode(e){if(2==e){var t=document.querySelector(\"article\");t.classList.add(\"night\")}"
            + "else{var t=document.querySelector(\"article\");t.classList.remove(\"night\")}}"
            + "</script>"
            + "</html>";
    return html;
  }

  /**
   * String.valueOf turns null into the text null before encoding, so htmlEncode never sees null.
   * Angle brackets, ampersands and quotes become entities, so a&b becomes a&amp;b.
   */
  private static String escapeText(String text)
  {
    return TextUtils.htmlEncode(String.valueOf(text));
  }
}
