package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Each bind call creates a new LikeActivityBinding for this target and source.
 */
public final class LikeActivity_ViewBinder implements butterknife.a.e<LikeActivity> {
  @Override public Unbinder a(butterknife.a.a_2 finder, LikeActivity target, Object source) {
    return new LikeActivityBinding<>(target, finder, source);
  }
}
