/*
 * Butter Knife view binder for UserInfoActivity. bind creates a UserInfoActivityBinding for the
 * target and source and returns it as the Unbinder.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoActivity_ViewBinder implements ViewBinder<UserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, UserInfoActivity target, Object source) {
    return new UserInfoActivityBinding<>(target, finder, source);
  }
}
