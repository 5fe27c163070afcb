/*
 * Handles the reply to a verification-code request for VerifyCodeView: a success shows a toast,
 * and an API error shows the error text and calls resetTimer so the button can be pressed again at
 * once.
 */
package fm.yue.android.view;

import android.text.TextUtils;
import android.widget.Toast;

import app.util.Logger;
import fm.yue.android.api.ApiError;
import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.Code;
import fm.yue.app.R;

class SendCodeSubscriber extends ApiSubscriber {

    final VerifyCodeView owner;

    SendCodeSubscriber(VerifyCodeView owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // Casts each item to Code; any other type throws ClassCastException.
        showResult((Code) o);
    }

    @Override
    public void onApiError(ApiError error) {
        Toast.makeText(owner.sendButton.getContext(), error.toString(), Toast.LENGTH_SHORT).show();
        owner.resetTimer();
    }

    public void showResult(Code code) {
        // A missing or empty code gets the generic sent tip; a returned code is toasted only when
        // Logger is enabled, otherwise nothing shows.
        if (code == null || TextUtils.isEmpty(code.code)) {
            Toast.makeText(owner.sendButton.getContext(), R.string.tip_code_sended, Toast.LENGTH_SHORT).show();
        } else if (Logger.isEnabled()) {
            // log出结果
            Toast.makeText(owner.sendButton.getContext(), "code:" + code, Toast.LENGTH_SHORT).show();
        }
    }

}
