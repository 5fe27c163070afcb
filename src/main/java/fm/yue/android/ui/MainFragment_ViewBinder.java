package fm.yue.android.ui;

import butterknife.Unbinder;

/**
 * Each bind call creates a new MainFragmentUnbinder for this target and source.
 */
public final class MainFragment_ViewBinder implements butterknife.a.e<MainFragment> {
  @Override public Unbinder a(butterknife.a.a_2 finder, MainFragment target, Object source) {
    return new MainFragmentUnbinder<>(target, finder, source);
  }
}
