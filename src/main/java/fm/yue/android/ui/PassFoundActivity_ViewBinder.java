package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a PassFoundActivity's views by building a PassFoundActivityUnbinder from the finder and
 * source.
 */
public final class PassFoundActivity_ViewBinder implements ViewBinder<PassFoundActivity> {
  @Override public Unbinder bind(Finder finder, PassFoundActivity target, Object source) {
    return new PassFoundActivityUnbinder<>(target, finder, source);
  }
}
