/*
 * Singleton over the yue_render preferences file, holding one stylesheet string. getCss returns
 * null until setCss runs, and HtmlBuilder then uses its built-in CSS; initialize must run before
 * either accessor.
 */
package fm.yue.android.store;

import android.content.Context;
import android.content.SharedPreferences;

public class RenderPrefs
{

  public static RenderPrefs getInstance()
  {
    return RenderPrefsHolder.instance;
  }

  private SharedPreferences preferences;

  RenderPrefs()
  {
  }

  void initialize(Context context)
  {
    preferences = context.getSharedPreferences("yue_render", Context.MODE_PRIVATE);
  }

  public void setCss(String css)
  {
    preferences.edit().putString("css", css).apply();
  }

  public String getCss()
  {
    return preferences.getString("css", null);
  }
}
