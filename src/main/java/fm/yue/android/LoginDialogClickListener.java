/*
 * Dialog button handler that opens the login screen and, when finishAfter is true, then finishes
 * the activity that showed the dialog.
 */
package fm.yue.android;

import android.app.Activity;
import android.content.DialogInterface;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final boolean finishAfter;

    LoginDialogClickListener(Activity activity, boolean finishAfter) {
        this.activity = activity;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.openLogin(activity);
        if(finishAfter) {
            activity.finish();
        }
    }

}
