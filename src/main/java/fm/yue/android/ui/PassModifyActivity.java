/*
 * Password change screen with old and new password fields. A tap shows an error toast if either
 * field is empty. Otherwise it sends a change request with automatic retry, runs
 * PassModifyDisableAction on subscribe and delivers the result to PassModifySubscriber on the main
 * thread. showRelogin puts up a non-cancelable alert whose OK button is handled by
 * PassModifyDialogListener.
 */
package fm.yue.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.view.EditRowHolder;
import fm.yue.app.R;
import app.base.ToolbarActivity;
import fm.yue.ui.dialog.AlertDialogBuilder;

import rx.android.schedulers.AndroidSchedulers;

public class PassModifyActivity extends ToolbarActivity implements View.OnClickListener {
    private EditRowHolder oldPassField, newPassField;

    @BindView(R.id.old_pass)
    ViewGroup mOldPassGroup;

    @BindView(R.id.password)
    ViewGroup mPassGroup;

    @BindView(R.id.modify)
    View mModifyAction;

    @Override
    protected void setupViews() {
        setContentView(R.layout.layout_pass_modify);
        ButterKnife.bind(this);
        oldPassField = new EditRowHolder(mOldPassGroup);
        newPassField = new EditRowHolder(mPassGroup);
        mModifyAction.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.title_passwd_modify);
        setHomeTitle(getString(R.string.action_cancel)); // 取消
        updateHomeTitleMargin();
    }

    @Override
    public void onClick(View view) {
        String oldPasswd = oldPassField.getText().toString();
        String newPasswd = newPassField.getText().toString();
        // Only null or zero-length text is rejected here, so spaces-only input passes on to the
        // request.
        if (TextUtils.isEmpty(oldPasswd) || TextUtils.isEmpty(newPasswd)) {
            showToastRes(R.string.tip_passwd_verfiy_error);
        } else {
            ApiClient.getService().changePassword(oldPasswd, newPasswd).compose(RetryTransformer.forRetry()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new PassModifyDisableAction(this)).subscribe(new PassModifySubscriber(this));
        }
    }

    final void showRelogin() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(host);
        dialog.setTitle(R.string.title_alert);
        dialog.setMessage(R.string.msg_passwd_modify_need_relogin);
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.btn_ok, new PassModifyDialogListener(this));
        dialog.show();
    }
}
