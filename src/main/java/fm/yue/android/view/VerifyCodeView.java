/*
 * Adds a send button to an inflated edit row that requests a verification code for the stored
 * phone. A click with a phone of at least 8 characters disables the button, starts a 60-second
 * countdown ticking each second and subscribes SendCodeSubscriber on the main thread. An API error
 * or removal from the parent calls resetTimer, which cancels the countdown and restores the
 * button.
 */
package fm.yue.android.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import app.util.ViewFinder;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.model.Code;
import fm.yue.app.R;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class VerifyCodeView extends EditRowHolder implements View.OnClickListener {

    private String phone;
    /**
     * 2 requests generateChangeCode; any other value, including the default 1, requests
     * generateCode.
     */
    private int type = 1;

    Button sendButton;
    private CountDownTimer countDownTimer;

    public VerifyCodeView(Context ctx, ViewGroup parent) {
        super(ctx, parent, R.layout.inc_ver_code);

        sendButton = ViewFinder.findView(container, R.id.verify);
        sendButton.setOnClickListener(this);
        countDownTimer = new ResendCountDownTimer(this, 60 * 1000L, 1000L);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        //保护性限制
        if (sendButton == view) {
            // A null, empty or shorter phone, e.g. 1234567, gets the error toast and no request.
            if (!TextUtils.isEmpty(phone) && phone.length() >= 8) {
                sendButton.setEnabled(false);
                // The countdown starts before the request is made, so the button shows the wait at
                // once.
                countDownTimer.start();
                requestVerifyCode().compose(RetryTransformer.forRetry()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendCodeSubscriber(this));
            } else {
                Toast.makeText(sendButton.getContext(), R.string.tip_phone_verify_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    final void resetTimer() {
        countDownTimer.cancel();
        sendButton.setEnabled(true);
        sendButton.setText(R.string.send);
    }

    @Override
    public boolean removeFromParent() {
        boolean ret = super.removeFromParent();
        // Restores the button even when the row had no parent to leave.
        resetTimer();
        return ret;
    }

    public Observable<Code> requestVerifyCode() {
        return type == 2 ?
                ApiClient.getService().generateChangeCode(phone) :
                ApiClient.getService().generateCode(phone);
    }
}
