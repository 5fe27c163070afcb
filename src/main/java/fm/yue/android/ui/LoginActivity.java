/*
 * Login screen that switches between signing in and registering, using phone and password plus a
 * verification code row when registering. Opening it clears the stored token, refresh time and
 * last profile. Requests run without automatic retry, and LoginTokenSubscriber handles each
 * response before the login or register subscriber receives it on the main thread. The menu title
 * toggles the mode, and the home title opens password recovery only in login mode.
 */
package fm.yue.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.LoginTokenSubscriber;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.android.view.EditRowHolder;
import fm.yue.android.view.VerifyCodeView;
import fm.yue.app.R;
import app.base.ToolbarActivity;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends ToolbarActivity implements View.OnClickListener {

    private EditRowHolder phoneField, passField;
    VerifyCodeView codeView;
    @BindView(R.id.login)
    Button mLoginAction;
    @BindView(R.id.phone)
    ViewGroup mPhoneGroup;
    @BindView(R.id.password)
    ViewGroup mPassGroup;

    @BindView(R.id.user_info_panel)
    ViewGroup mUserInfoPanel;

    /**
     * Starts in login mode, and switchMode is the only place that changes it.
     */
    LoginMode mode = LoginMode.LOGIN;

    @Override
    protected void setupViews() {
        setContentView(R.layout.layout_login);
        ButterKnife.bind(this);
        codeView = new VerifyCodeView(this, mUserInfoPanel);
        phoneField = new EditRowHolder(mPhoneGroup);
        passField = new EditRowHolder(mPassGroup);
        mLoginAction.setOnClickListener(this);
        RxTextView.textChanges(phoneField.getEditView()).subscribe(new UsernameAction(LoginActivity.this));            // 监听输入事件
        RxTextView.textChanges(codeView.getEditView()).subscribe(new RegisterValidationAction(LoginActivity.this)); // 监听输入事件
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (new SwipeBackIndicator(this)).addSwipeIcon();
        setTitle("");
        setHomeTitle(getString(R.string.title_forget_passwd)); // 忘记密码
        setMenuTitle(getString(R.string.title_register));      // 注册按钮

        updateHomeTitleMargin();

        // 每次进入此页面，都需要重新登录
        SettingsPrefs.getInstance().setToken(null);
        SettingsPrefs.getInstance().setTokenRefreshed(0L);
        SettingsPrefs.getInstance().setLastUserProfile(null);
    }

    @Override
    public void onClick(View view) {
        if (view == mLoginAction) {
            if (mode == LoginMode.LOGIN) {
                // Field values are read when the button is clicked. The last observeOn decides the
                // thread, so LoginSubscriber runs on the main thread.
                ApiClient.getService().login(phoneField.getText().toString(), passField.getText().toString()).compose(lifecycle()).compose(RetryTransformer.forNoRetry()).doOnNext(LoginTokenSubscriber.create()).observeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginSubscriber(this));
            } else if (mode == LoginMode.REGISTER) {
                // Register sends phone, code and password in that order.
                ApiClient.getService().register(phoneField.getText().toString(), codeView.getText().toString(), passField.getText().toString()).compose(lifecycle()).compose(RetryTransformer.forNoRetry()) // 不进行自动重试
                        .doOnNext(LoginTokenSubscriber.create()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegisterSubscriber(this));
            }
        }
    }

    @Override
    public void onMenuNextClicked(int menuId) {
        super.onMenuNextClicked(menuId);
        if (mode == LoginMode.LOGIN) {  // 登录
            switchMode(LoginMode.REGISTER);
        } else {    // 注册
            switchMode(LoginMode.LOGIN);
        }
    }

    @Override
    public void onHomePressed() {
        // In register mode the home title is empty and pressing it does nothing.
        if (mode == LoginMode.LOGIN) {
            startActivity(new Intent(this, PassFoundActivity.class));   // 忘记密码
        }
    }

    private void switchMode(LoginMode mode) {
        // Switching to the current mode does nothing, so the code row is never inserted twice.
        if (this.mode != mode) {
            this.mode = mode;
            if (this.mode == LoginMode.LOGIN) {
                setHomeTitle(getString(R.string.title_forget_passwd));
                setMenuTitle(getString(R.string.title_register));
                // Login mode takes the code row out of the panel and enables the button again.
                codeView.removeFromParent();
                mLoginAction.setEnabled(true);
                mLoginAction.setText(R.string.action_login);    // 按钮动作换成了登录
            } else {
                setHomeTitle("");
                setMenuTitle(getString(R.string.action_login));
                mLoginAction.setText(R.string.action_register); // 按钮动作换成了注册
                // The row is removed first because addView fails on a view that already has a
                // parent.
                codeView.removeFromParent();
                View codeRow = codeView.getContainer();
                // With four children in the panel, the middle index is 2, so the code row goes
                // between the second and third rows.
                int middleIndex = mUserInfoPanel.getChildCount() / 2;
                mUserInfoPanel.addView(codeRow, middleIndex);
                // Clears any code left from an earlier time in register mode.
                codeView.setText("");
            }
        }
    }
}
