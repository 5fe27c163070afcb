package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Each bind call creates a new LoginActivityBinding for this target and source.
 */
public final class LoginActivity_ViewBinder implements butterknife.a.e<LoginActivity> {
  @Override public Unbinder a(butterknife.a.a_2 finder, LoginActivity target, Object source) {
    return new LoginActivityBinding<>(target, finder, source);
  }
}
