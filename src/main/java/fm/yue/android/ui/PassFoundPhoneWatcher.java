package fm.yue.android.ui;

import rx.functions.Action1;

class PassFoundPhoneWatcher implements Action1 {
    final PassFoundActivity activity;

    PassFoundPhoneWatcher(PassFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object text) {
        // Copies each phone-field change into codeView, keeping the two in sync.
        onInputChanged((CharSequence) text);
    }

    public void onInputChanged(CharSequence s) {
        activity.codeView.setPhone(s.toString());
    }
}
