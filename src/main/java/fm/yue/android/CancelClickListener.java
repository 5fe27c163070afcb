/*
 * Acts as the negative-button listener of UpdateChecker's update dialog and keeps that checker;
 * its onClick body is empty.
 */
package fm.yue.android;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final UpdateChecker subscriber;

    CancelClickListener(UpdateChecker checker) {

        this.subscriber = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
