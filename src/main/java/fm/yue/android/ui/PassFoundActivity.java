/*
 * Password recovery screen where the user enters phone, verification code and new password, and
 * one tap sends a reset request. setupViews puts the code row, with type 2, into the middle of the
 * panel at once and watches the phone and code fields. The request retries automatically, runs
 * PassFoundDisableAction on subscribe and sends its result to PassFoundSubscriber on the main
 * thread.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.view.EditRowHolder;
import fm.yue.android.view.VerifyCodeView;
import fm.yue.app.R;
import app.base.ToolbarActivity;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.android.schedulers.AndroidSchedulers;

public class PassFoundActivity extends ToolbarActivity implements View.OnClickListener {
    private EditRowHolder phoneField, passField;
    VerifyCodeView codeView;

    @BindView(R.id.phone)
    ViewGroup mPhoneGroup;

    @BindView(R.id.password)
    ViewGroup mPassGroup;

    @BindView(R.id.user_info_panel)
    ViewGroup mUserInfoPanel;

    @BindView(R.id.modify)
    View mModifyAction;

    @Override
    protected void setupViews() {
        setContentView(R.layout.layout_pass_forgot);
        ButterKnife.bind(this);
        codeView = new VerifyCodeView(this, mUserInfoPanel);
        codeView.setType(2);
        phoneField = new EditRowHolder(mPhoneGroup);
        passField = new EditRowHolder(mPassGroup);
        View codeRow = codeView.getContainer();
        // With two children, the middle index is 1, so the code row goes between them.
        int middleIndex = mUserInfoPanel.getChildCount() / 2;
        mUserInfoPanel.addView(codeRow, middleIndex);
        codeView.setText("");

        RxTextView.textChanges(phoneField.getEditView()).subscribe(new PassFoundPhoneWatcher(PassFoundActivity.this));
        RxTextView.textChanges(codeView.getEditView()).subscribe(new PassFoundButtonWatcher(PassFoundActivity.this));
        mModifyAction.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        setHomeTitle(getString(R.string.action_cancel)); // 取消（忘记密码）
        updateHomeTitleMargin();
    }

    @Override
    public void onClick(View view) {
        // Any click sends the request with the current field values, and only mModifyAction is
        // given this listener.
        String phoneNo = phoneField.getText().toString();
        String verfiyCode = codeView.getText().toString();
        String passwd = passField.getText().toString();

        // doOnSubscribe sits after observeOn, so PassFoundDisableAction runs on the subscribing
        // thread, which here is the main thread of the click.
        ApiClient.getService().resetPassword(phoneNo, verfiyCode, passwd).compose(RetryTransformer.forRetry()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PassFoundDisableAction(this)).subscribe(new PassFoundSubscriber(this));
    }
}
