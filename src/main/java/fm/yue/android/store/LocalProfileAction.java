/*
 * Emits the profile last saved by ProfileSaver. It reads the stored JSON from SettingsPrefs and
 * parses it, then sends the profile followed by completion, or sends an error when nothing usable
 * is stored.
 */
package fm.yue.android.store;

import android.text.TextUtils;

import fm.yue.android.model.UserProfile;
import rx.Observable;
import rx.Subscriber;
import z.hol.json.JsonUtils;

class LocalProfileAction implements Observable.OnSubscribe
{

  /**
   * This is a raw OnSubscribe, so the subscriber arrives as Object and is cast here.
   */
  @Override public void call(Object o)
  {
    emitLocalProfile((Subscriber<? super UserProfile>) o);
  }

  public void emitLocalProfile(Subscriber<? super UserProfile> subscriber)
  {
    // An already unsubscribed subscriber gets nothing, not even an error.
    if (!subscriber.isUnsubscribed()) {
      String localProfileText = SettingsPrefs.getInstance().getLastUserProfile();
      if (!TextUtils.isEmpty(localProfileText)) {
        UserProfile userProfile = JsonUtils.fromJson(localProfileText, UserProfile.class);
        if (userProfile != null) {
          subscriber.onNext(userProfile);
          subscriber.onCompleted();
          return;
        }
      }
      subscriber.onError(new RuntimeException("No local profile found"));
    }
  }
}
