/*
 * Click handler that dismisses the Snackbar it was built with; the click does not use the stored
 * activity.
 */
package fm.yue.android.ui;

import android.support.design.widget.Snackbar;
import android.view.View;

class SnackbarDismissListener implements View.OnClickListener
{
	final LikeActivity activity;
	final Snackbar snackbar;
	
	SnackbarDismissListener(LikeActivity activity, Snackbar snackbar)
	{
		this.activity = activity;
		this.snackbar = snackbar;
	}
	
	@Override public void onClick(View view)
	{
		snackbar.dismiss();
	}
}
