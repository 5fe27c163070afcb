/*
 * Butter Knife binding for PassModifyActivity. The constructor assigns the old-password and
 * new-password row groups and the modify button from source. unbind nulls those three fields and
 * drops the target.
 */
package fm.yue.android.ui;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.app.R;

public class PassModifyUnbinder<T extends PassModifyActivity> implements Unbinder {
  protected T target;

  public PassModifyUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Both groups are type-checked as ViewGroup; the modify button only needs to be a View.
    target.mOldPassGroup = finder.findRequiredViewAsType(source, R.id.old_pass, "field 'mOldPassGroup'", ViewGroup.class);
    target.mPassGroup = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassGroup'", ViewGroup.class);
    target.mModifyAction = finder.findRequiredView(source, R.id.modify, "field 'mModifyAction'");
  }

  @Override
  public void unbind() {
    target.mOldPassGroup = null;
    target.mPassGroup = null;
    target.mModifyAction = null;
    target = null;
  }
}
