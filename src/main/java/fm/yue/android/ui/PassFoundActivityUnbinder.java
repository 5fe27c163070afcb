/*
 * Butter Knife binding for PassFoundActivity. The constructor assigns the user info panel, the
 * phone and password row groups, and the modify button from source. unbind nulls all four fields
 * and the target.
 */
package fm.yue.android.ui;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.app.R;

public class PassFoundActivityUnbinder<T extends PassFoundActivity> implements Unbinder {
  protected T target;

  public PassFoundActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The panel and both groups are type-checked as ViewGroup, while mModifyAction is taken as a
    // plain View.
    target.mUserInfoPanel = finder.findRequiredViewAsType(source, R.id.user_info_panel, "field 'mUserInfoPanel'", ViewGroup.class);
    target.mPhoneGroup = finder.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneGroup'", ViewGroup.class);
    target.mPassGroup = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassGroup'", ViewGroup.class);
    target.mModifyAction = finder.findRequiredView(source, R.id.modify, "field 'mModifyAction'");
  }

  @Override
  public void unbind() {
    target.mUserInfoPanel = null;
    target.mPhoneGroup = null;
    target.mPassGroup = null;
    target.mModifyAction = null;
    // After unbind, neither this object nor the activity holds these views.
    target = null;
  }
}
