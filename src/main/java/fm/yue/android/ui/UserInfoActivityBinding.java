/*
 * View binding for UserInfoActivity. On creation it looks up the user info panel, the nickname,
 * gender, city and birthday groups, the avatar image and the logout button by id, and assigns each
 * to the activity field of the same role. On unbind it nulls every one of those fields and drops
 * the target. A missing view or one of the wrong type fails the lookup, and the message names the
 * field so the broken binding is easy to trace.
 */
package fm.yue.android.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.app.R;

public class UserInfoActivityBinding<T extends UserInfoActivity> implements Unbinder
{
	protected T target;
	
	public UserInfoActivityBinding(T target, Finder finder, Object source)
	{
		this.target = target;
		
		target.mUserInfoPanel = finder.findRequiredViewAsType(source, R.id.user_info_panel, "field 'mUserInfoPanel'", ViewGroup.class);
		target.mNicknameGroup = finder.findRequiredViewAsType(source, R.id.nickname, "field 'mNicknameGroup'", ViewGroup.class);
		target.mGenderGroup = finder.findRequiredViewAsType(source, R.id.gender, "field 'mGenderGroup'", ViewGroup.class);
		target.mCityGroup = finder.findRequiredViewAsType(source, R.id.city, "field 'mCityGroup'", ViewGroup.class);
		target.mBirthdayGroup = finder.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthdayGroup'", ViewGroup.class);
		target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
		target.mLoginOut = finder.findRequiredViewAsType(source, R.id.login_out, "field 'mLoginOut'", Button.class);
	}
	
	@Override
	public void unbind()
	{
		// Clearing the fields and the target leaves the binding holding no references to the
		// activity or its views.
		target.mUserInfoPanel = null;
		target.mNicknameGroup = null;
		target.mGenderGroup = null;
		target.mCityGroup = null;
		target.mBirthdayGroup = null;
		target.mAvatar = null;
		target.mLoginOut = null;
		target = null;
	}
}
