/*
 * Disables PassFoundActivity's modify button each time it is called.
 */
package fm.yue.android.ui;

import rx.functions.Action0;

class PassFoundDisableAction implements Action0 {
    final PassFoundActivity activity;

    PassFoundDisableAction(PassFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.mModifyAction.setEnabled(false);
    }
}
