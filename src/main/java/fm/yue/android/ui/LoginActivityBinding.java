/*
 * View binding for LoginActivity. On creation it looks up the user info panel, the phone and
 * password groups and the login button by id and stores them in the activity's fields; on unbind
 * it nulls them. A missing view or one of the wrong type fails the lookup, with the field named in
 * the message.
 */
package fm.yue.android.ui;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.app.R;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder
{
	protected T target;
	
	public LoginActivityBinding(T target, Finder finder, Object source)
	{
		this.target = target;
		
		target.mUserInfoPanel = finder.findRequiredViewAsType(source, R.id.user_info_panel, "field 'mUserInfoPanel'", ViewGroup.class);
		target.mPhoneGroup = finder.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneGroup'", ViewGroup.class);
		target.mPassGroup = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassGroup'", ViewGroup.class);
		target.mLoginAction = finder.findRequiredViewAsType(source, R.id.login, "field 'mLoginAction'", Button.class);
	}
	
	@Override
	public void unbind()
	{
		// Clearing the fields and the target leaves the binding holding no references to the
		// activity or its views.
		target.mUserInfoPanel = null;
		target.mPhoneGroup = null;
		target.mPassGroup = null;
		target.mLoginAction = null;
		target = null;
	}
}
