/*
 * Counts down the resend wait for VerifyCodeView, writing the remaining seconds into the send
 * button each tick and re-enabling it with the send label on finish.
 */
package fm.yue.android.view;

import android.os.CountDownTimer;

import fm.yue.app.R;

class ResendCountDownTimer extends CountDownTimer {

    final VerifyCodeView owner;

    ResendCountDownTimer(VerifyCodeView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59999 ms remaining shows 59.
        owner.sendButton.setText(owner.sendButton.getResources().getString(R.string.wait_for_resend, millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish() {
        owner.sendButton.setEnabled(true);
        owner.sendButton.setText(R.string.send);
    }
}
