package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Each bind call creates a new PassModifyUnbinder for this target and source.
 */
public final class PassModifyActivity_ViewBinder implements butterknife.a.e<PassModifyActivity> {
  @Override public Unbinder a(butterknife.a.a_2 finder, PassModifyActivity target, Object source) {
    // Returns the unbinder for the PassModifyActivity bindings.
    return new PassModifyUnbinder<>(target, finder, source);
  }
}
