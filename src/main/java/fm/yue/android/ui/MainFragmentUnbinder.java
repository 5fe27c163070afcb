/*
 * Butter Knife binding for MainFragment. The constructor finds the avatar, favorites and
 * display-mode views in source and assigns them to the fragment's fields. unbind clears those
 * fields and its own target reference.
 */
package fm.yue.android.ui;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.app.R;

public class MainFragmentUnbinder<T extends MainFragment> implements Unbinder {
  protected T target;

  public MainFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail rather than leave a field null, so these ids must exist in the
    // inflated layout.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mFavor = finder.findRequiredView(source, R.id.favorites, "field 'mFavor'");
    target.mDisplayMode = finder.findRequiredView(source, R.id.display_mode, "field 'mDisplayMode'");
  }

  @Override
  public void unbind() {
    target.mAvatar = null;
    target.mFavor = null;
    target.mDisplayMode = null;
    target = null;
  }
}
