/*
 * Singleton over the yue_flags preferences file, holding the first_load_likes flag, which reads
 * true until it is set. initialize must run first (Initializer does this), because preferences
 * stays null until then and every getter and setter dereferences it.
 */
package fm.yue.android.store;

import android.content.Context;
import android.content.SharedPreferences;

public class FlagPrefs
{

  public static FlagPrefs getInstance()
  {
    return FlagPrefsHolder.instance;
  }

  private SharedPreferences preferences;

  FlagPrefs()
  {
  }

  void initialize(Context context)
  {
    preferences = context.getSharedPreferences("yue_flags", Context.MODE_PRIVATE);
  }

  public void setFirstLoadLikes(boolean flag)
  {
    preferences.edit().putBoolean("first_load_likes", flag).apply();
  }

  public boolean isFirstLoadLikes()
  {
    return preferences.getBoolean("first_load_likes", true);
  }
}
