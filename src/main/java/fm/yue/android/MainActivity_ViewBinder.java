/*
 * Lets ButterKnife bind MainActivity by returning a MainActivityUnbinder built from the target,
 * finder and source.
 */
package fm.yue.android;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
    @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
        return new MainActivityUnbinder<>(target, finder, source);
    }
}
