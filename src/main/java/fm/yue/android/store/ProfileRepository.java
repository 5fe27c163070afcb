/*
 * Wraps LocalProfileAction in an Observable that subscribes on the io scheduler, so reading and
 * parsing the stored profile runs off the caller's thread.
 */
package fm.yue.android.store;

import fm.yue.android.model.UserProfile;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class ProfileRepository
{

  public static Observable<UserProfile> loadProfile()
  {
    return Observable.create(new LocalProfileAction())
        .subscribeOn(Schedulers.io());
  }
}
