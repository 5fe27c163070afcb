/*
 * Passes each emitted username text to LoginActivity's code view as the phone number.
 */
package fm.yue.android.ui;

import rx.functions.Action1;

class UsernameAction implements Action1
{
	final LoginActivity activity;
	
	UsernameAction(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void call(Object object)
	{
		setUsername((CharSequence) object);
	}
	
	public void setUsername(CharSequence username)
	{
		// A null emission fails on toString.
		activity.codeView.setPhone(username.toString());
	}
}
