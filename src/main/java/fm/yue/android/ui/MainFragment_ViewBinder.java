package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Binds a MainFragment's views by building a MainFragmentUnbinder from the finder and source.
 */
public final class MainFragment_ViewBinder implements butterknife.internal.ViewBinder<MainFragment> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, MainFragment target, Object source) {
    return new MainFragmentUnbinder<>(target, finder, source);
  }
}
