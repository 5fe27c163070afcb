package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Each bind call creates a new PassFoundActivityUnbinder for this target and source.
 */
public final class PassFoundActivity_ViewBinder implements butterknife.a.e<PassFoundActivity> {
  @Override public Unbinder a(butterknife.a.a_2 finder, PassFoundActivity target, Object source) {
    return new PassFoundActivityUnbinder<>(target, finder, source);
  }
}
