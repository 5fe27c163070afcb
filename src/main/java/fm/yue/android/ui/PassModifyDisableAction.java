/*
 * Disables PassModifyActivity's modify button whenever it is called.
 */
package fm.yue.android.ui;

import rx.functions.Action0;

class PassModifyDisableAction implements Action0 {
    final PassModifyActivity activity;

    PassModifyDisableAction(PassModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.mModifyAction.setEnabled(false);
    }
}
