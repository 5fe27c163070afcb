/*
 * Binds a LikeActivity's views by building a LikeActivityBinding from the finder and source.
 */
package fm.yue.android.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeActivity_ViewBinder implements ViewBinder<LikeActivity> {
  @Override public Unbinder bind(Finder finder, LikeActivity target, Object source) {
    return new LikeActivityBinding<>(target, finder, source);
  }
}
