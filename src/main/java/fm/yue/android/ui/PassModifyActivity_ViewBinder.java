package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a PassModifyActivity's views by building a PassModifyUnbinder from the finder and source.
 */
public final class PassModifyActivity_ViewBinder implements ViewBinder<PassModifyActivity> {
  @Override public Unbinder bind(Finder finder, PassModifyActivity target, Object source) {
    return new PassModifyUnbinder<>(target, finder, source);
  }
}
