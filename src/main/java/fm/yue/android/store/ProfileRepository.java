package fm.yue.android.store;

import fm.yue.android.model.UserProfile;
import rx.q;
import rx.schedulers.Schedulers;

public final class ProfileRepository
{

  /**
   * Emits the saved profile once, or an error when none is stored or it parses to null.
   */
  public static q<UserProfile> loadProfile()
  {
    return q.a(new LocalProfileAction())
        .b(Schedulers.io());
  }
}
