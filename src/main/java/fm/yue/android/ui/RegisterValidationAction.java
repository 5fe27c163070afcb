/*
 * Enables the login button as the verification code text changes, but only while LoginActivity is
 * in REGISTER mode.
 */
package fm.yue.android.ui;

import rx.functions.Action1;

class RegisterValidationAction implements Action1
{
	final LoginActivity activity;
	
	RegisterValidationAction(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override public void call(Object object)
	{
		updateLoginButton((CharSequence) object);
	}
	
	public void updateLoginButton(CharSequence code)
	{
		if (activity.mode == LoginMode.REGISTER)
		{
			// A null code or one shorter than 4 characters disables the button; in LOGIN mode the
			// button is left as it is.
			if (code == null || code.length() < 4)
				activity.mLoginAction.setEnabled(false);
			else
				activity.mLoginAction.setEnabled(true);
		}
	}
}
