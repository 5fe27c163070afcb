/*
 * Persists a profile as JSON in SettingsPrefs and can be passed directly wherever an Rx Action1 is
 * accepted; LocalProfileAction reads it back.
 */
package fm.yue.android.store;

import fm.yue.android.model.UserProfile;
import z.hol.json.JsonUtils;

/**
 * Saves user profile text in shared preferences.
 */
public class ProfileSaver implements rx.functions.Action1<UserProfile>
{
  @Override public void call(UserProfile userProfile)
  {
    saveProfile(userProfile);
  }

  public void saveProfile(UserProfile userProfile)
  {
    if (userProfile != null) {
      String userProfileText = JsonUtils.getInstance().toJson(userProfile);
      SettingsPrefs.getInstance().setLastUserProfile(userProfileText);
    } else {
      // Storing null removes the key, so a later profile load reports an error.
      SettingsPrefs.getInstance().setLastUserProfile(null);
    }
  }
}
