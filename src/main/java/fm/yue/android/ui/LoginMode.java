package fm.yue.android.ui;

/**
 * In REGISTER mode the login button is enabled only when the verification code is long enough.
 */
enum LoginMode
{
	LOGIN,
	REGISTER
}
