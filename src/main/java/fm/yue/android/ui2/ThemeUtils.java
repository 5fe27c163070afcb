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
  public static void toggleNightMode(AppCompatActivity delegate)
  {
    // nightMode holds the old state, and every value below is for the new state. For example, old
    // false gives 2, stores true and posts true.
    boolean nightMode = SettingsPrefs.getInstance().isNightMode();
    if (!nightMode) {
      AppCompatDelegate.setDefaultNightMode(2);
    } else {
      AppCompatDelegate.setDefaultNightMode(1);
    }
    SettingsPrefs.getInstance().setNightMode(!nightMode);

    // A null delegate skips only this step; the global mode, stored flag and event still change.
    if (delegate != null) {
      delegate.getDelegate().setLocalNightMode(nightMode ? 1 : 2);
    }

    // Send event
    EventBusHelper.getBus().post(new NightModeEvent(!nightMode));
  }

  public static void applyNightMode()
  {
    boolean nightMode = SettingsPrefs.getInstance().isNightMode();
    if (nightMode) {
      AppCompatDelegate.setDefaultNightMode(2);
    } else {
      AppCompatDelegate.setDefaultNightMode(1);
    }
  }

  /**
   * Recolors direct TextView children only; TextViews inside nested groups keep their color.
   */
  public static void tintTextViews(Context context, ViewGroup viewGroup)
  {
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
