/*
 * Enables PassFoundActivity's modify button only when the emitted text has at least 4 characters.
 * Null or shorter text disables it.
 */
package fm.yue.android.ui;

import rx.functions.Action1;

class PassFoundButtonWatcher implements Action1 {
    final PassFoundActivity activity;

    PassFoundButtonWatcher(PassFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object code) {
        // Emitted values must be CharSequence, or this cast throws.
        updateModifyEnabled((CharSequence) code);
    }

    public void updateModifyEnabled(CharSequence s) {
        if (s != null) {
            int count = s.length();
            // Example: "123" disables the button and "1234" enables it.
            if (count < 4) {
                activity.mModifyAction.setEnabled(false);
            } else {
                activity.mModifyAction.setEnabled(true);
            }
        } else {
            activity.mModifyAction.setEnabled(false);
        }
    }
}
