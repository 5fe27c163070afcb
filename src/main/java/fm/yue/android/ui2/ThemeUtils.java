/*
 * Keeps the app's night mode in step with the flag stored in SettingsPrefs. toggleNightMode flips
 * the flag and the AppCompat mode and announces the change, while applyNightMode reapplies the
 * stored flag; tintTextViews recolors text views.
 */
package fm.yue.android.ui2;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fm.yue.android.event.NightModeEvent;
import fm.yue.android.store.SettingsPrefs;
import app.base.EventBusHelper;
import fm.yue.app.R;

public class ThemeUtils
{

  // Night mode values: 2 = night, 1 = day
  public static void toggleNightMode(AppCompatActivity activity)
  {
    // Every later step derives from this single read. A stored false sets the default to night,
    // stores true, sets the activity's local mode to night and posts true.
    boolean nightMode = SettingsPrefs.getInstance().isNightMode();
    if (!nightMode) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
    SettingsPrefs.getInstance().setNightMode(!nightMode);

    // A null activity skips only this step; the global mode, stored flag and event still change.
    if (activity != null) {
      activity.getDelegate().setLocalNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    }

    // Send event
    EventBusHelper.getBus().post(new NightModeEvent(!nightMode));
  }

  /**
   * Sets only the process-wide default from the stored flag; it changes no activity's local mode
   * and posts no event.
   */
  public static void applyNightMode()
  {
    boolean nightMode = SettingsPrefs.getInstance().isNightMode();
    if (nightMode) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    } else {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }
  }

  public static void tintTextViews(Context context, ViewGroup viewGroup)
  {
    // The color is resolved once. Only direct children are tinted, so text views in nested groups
    // keep their color, while TextView subclasses such as Button are tinted too.
    int color = android.support.v4.content.ContextCompat.getColor(context, R.color.textColor);
    int count = viewGroup.getChildCount();
    for (int i = 0; i < count; i++) {
      View child = viewGroup.getChildAt(i);
      if (child instanceof TextView) {
        ((TextView) child).setTextColor(color);
      }
    }
  }
}
