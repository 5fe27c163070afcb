package fm.yue.android.ui;

import android.content.DialogInterface;

import app.base.EventBusHelper;

import fm.yue.android.Navigator;
import fm.yue.android.event.PasswordChangeEvent;

class PassModifyDialogListener implements DialogInterface.OnClickListener {
    final PassModifyActivity activity;

    PassModifyDialogListener(PassModifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Login opens first, then PasswordChangeEvent closes screens that listen for it, then this screen
     * finishes.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.openLogin(activity.host);
        EventBusHelper.getBus().post(new PasswordChangeEvent());
        activity.finish();
    }
}
