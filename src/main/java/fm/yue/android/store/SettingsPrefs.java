/*
 * Singleton over the yue_setting preferences file, storing the auth token, its refresh time, the
 * last profile JSON, the night-mode flag and the last update-check time. Every accessor uses
 * preferences, which stays null until Initializer calls initialize. Writes go through apply, so
 * they reach memory at once and reach disk asynchronously.
 */
package fm.yue.android.store;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs
{

  public static SettingsPrefs getInstance()
  {
    return SettingsPrefsHolder.instance;
  }

  private SharedPreferences preferences;

  SettingsPrefs()
  {
  }

  void initialize(Context context)
  {
    preferences = context.getSharedPreferences("yue_setting", Context.MODE_PRIVATE);
  }

  public void setToken(String token)
  {
    preferences.edit().putString("token", token).apply();
  }

  public String getToken()
  {
    // Returns null when no token is stored; AuthInterceptor then sends requests without an
    // Authorization header.
    return preferences.getString("token", null);
  }

  public void setTokenRefreshed(long timestamp)
  {
    preferences.edit().putLong("token_refreshed", timestamp).apply();
  }

  public void setLastUserProfile(String userProfile)
  {
    preferences.edit().putString("last_user_profile", userProfile).apply();
  }

  public String getLastUserProfile()
  {
    return preferences.getString("last_user_profile", null);
  }

  public void setNightMode(boolean enabled)
  {
    preferences.edit().putBoolean("night_mode", enabled).apply();
  }

  public boolean isNightMode()
  {
    return preferences.getBoolean("night_mode", false);
  }

  public void setLastUpdateCheckTime(long timestamp)
  {
    preferences.edit().putLong("last_update_check_time", timestamp).apply();
  }

  public long getLastUpdateCheckTime()
  {
    return preferences.getLong("last_update_check_time", 0L);
  }
}
