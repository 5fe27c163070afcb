package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a LoginActivity's views by building a LoginActivityBinding from the finder and source.
 */
public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivityBinding<>(target, finder, source);
  }
}
