/*
 * Binds all three preference singletons to their files; call it before any of them is read or
 * written.
 */
package fm.yue.android.store;

import android.content.Context;

public final class Initializer
{
  public static void initPreferences(Context context)
  {
    SettingsPrefs.getInstance().initialize(context);
    FlagPrefs.getInstance().initialize(context);
    RenderPrefs.getInstance().initialize(context);
  }
}
