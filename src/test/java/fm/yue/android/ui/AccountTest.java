/*
 * Drives the account screens (login, register, password recovery, password change and the profile
 * screen) under Robolectric against the test server from AppTestBase. Each test types into the
 * screens' rows, clicks buttons, and then waits for a toast, a started screen, a dialog or a
 * server request. Every test uses its own phone number, so users registered on the shared static
 * server never collide. Request logs are sliced with since(mark), where mark is taken just before
 * an action, so only the requests that action caused are checked. The helpers hold the layout and
 * token-format assumptions that all the tests share.
 */
package fm.yue.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.base.EventBusHelper;
import app.base.Ids;
import fm.yue.android.AppTestBase;
import fm.yue.android.event.LoginEvent;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, register, password recovery and change, token refresh and error toasts through the real screens. */
public class AccountTest extends AppTestBase {

    /** Counts the login notice (LoginEvent) on which the main screen reloads its avatar. */
    public static class LoginNotices {
        /**
         * Number of LoginEvent deliveries since this listener was registered; the login test
         * expects exactly one.
         */
        int got;

        /**
         * Otto calls this once for each posted LoginEvent while the instance is registered on the
         * bus.
         */
        @Subscribe
        public void onLogin(LoginEvent event) {
            got++;
        }
    }

    @Test
    public void login() throws Exception {
        // The account is created directly through the server API, so the screen only has to log
        // in.
        register("13800000001", "secret1");
        LoginNotices notices = new LoginNotices();
        // Registered before the click so the event posted on success is counted, and unregistered
        // in finally because the bus outlives the test.
        EventBusHelper.getBus().register(notices);
        try {
            LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
            row(a, R.id.phone).setText("13800000001");
            row(a, R.id.password).setText("secret1");
            a.findViewById(R.id.login).performClick();

            // On the login path the profile screen is started with showLogout set to true.
            assertTrue(opens(a, UserInfoActivity.class).getBooleanExtra("showLogout", true));
            // The stored token must belong to this phone's user, checked by the id embedded in it.
            assertTokenOf("13800000001");
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertEquals(1, notices.got);
            assertTrue(a.isFinishing());
        } finally {
            EventBusHelper.getBus().unregister(notices);
        }
    }

    @Test
    public void registerWithRequestedCode() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("注册", menu(a).getMenu().findItem(Ids.base_menu_next).getTitle().toString());
        switchMode(a);
        Button action = a.findViewById(R.id.login);
        assertEquals("注册", action.getText().toString());
        // In register mode the action button stays disabled until a verification code is typed.
        assertFalse("register waits for the code", action.isEnabled());

        row(a, R.id.phone).setText("13800000002");
        Button send = a.findViewById(R.id.verify);
        send.performClick();
        // The send button turns into a countdown whose text is digits followed by the resend
        // suffix, and it stays disabled while it runs.
        waitFor("countdown", () -> send.getText().toString().matches("\\d+秒后重发"));
        assertFalse(send.isEnabled());
        // The code is read from the server's own record, because no message is ever delivered.
        waitFor("code issued", () -> server.lastCode("13800000002") != null);

        ((EditText) a.findViewById(R.id.eh_edit)).setText(server.lastCode("13800000002"));
        // Typing the code into the code field is what enables the register button.
        assertTrue(action.isEnabled());
        row(a, R.id.password).setText("secret2");
        action.performClick();

        // getBooleanExtra defaults to true here, so this passes only if the register path
        // explicitly puts false.
        assertFalse(opens(a, UserInfoActivity.class).getBooleanExtra("showLogout", true));
        assertTokenOf("13800000002");
    }

    @Test
    public void passwordRecoveryWithResetCode() throws Exception {
        register("13800000003", "old-pass");
        PassFoundActivity a = Robolectric.buildActivity(PassFoundActivity.class).setup().get();
        row(a, R.id.phone).setText("13800000003");
        // The size of the request log before the click, so since(mark) holds only the requests the
        // click made.
        int mark = server.requests().size();
        a.findViewById(R.id.verify).performClick();
        // Recovery must use the reset-code endpoint, not the one the register screen uses.
        waitFor("reset code issued", () -> since(mark).contains("POST /password/change_code"));

        ((EditText) a.findViewById(R.id.eh_edit)).setText(server.lastCode("13800000003"));
        row(a, R.id.password).setText("new-pass");
        a.findViewById(R.id.modify).performClick();
        // The recovery screen finishes itself once the server accepts the new password.
        waitFor("recovered", a::isFinishing);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Proves the new password works by logging in directly and finding a token field in the
        // reply.
        assertTrue(call("POST", "login", "phone=13800000003&password=new-pass", null).contains("\"token\""));
    }

    @Test
    public void passwordChangeThenRelogin() throws Exception {
        // The token is stored as a login would store it, so the change request is authenticated.
        SettingsPrefs.getInstance().setToken(register("13800000004", "old-pass"));
        PassModifyActivity a = Robolectric.buildActivity(PassModifyActivity.class).setup().get();
        row(a, R.id.old_pass).setText("old-pass");
        row(a, R.id.password).setText("new-pass");
        a.findViewById(R.id.modify).performClick();
        waitFor("relogin dialog", () -> ShadowDialog.getLatestDialog() != null);

        // The server already holds the new password by the time the relogin dialog shows.
        assertEquals("new-pass", server.userByPhone("13800000004").password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("密码已修改，请重新登录", ((TextView) dialog.findViewById(Ids.message)).getText().toString());
        // button1 is the dialog's positive button; it leads to the login screen and closes this
        // one.
        dialog.findViewById(Ids.button1).performClick();
        opens(a, LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        String old = register("13800000005", "secret5");
        SettingsPrefs.getInstance().setToken(old);
        // Makes the stored token rejected, so the screen's first profile call fails and must
        // trigger a refresh.
        server.expireTokens();
        int mark = server.requests().size();
        Robolectric.buildActivity(UserInfoActivity.class).setup();
        waitFor("profile loaded", () -> SettingsPrefs.getInstance().getLastUserProfile() != null);

        List<String> seen = since(mark);
        // The refresh request's position in the log; the profile request must appear at or after
        // it to count as a retry.
        int refresh = seen.indexOf("GET /me/refreshToken");
        assertTrue("token refreshed: " + seen, refresh >= 0);
        assertTrue("profile asked again", seen.subList(refresh, seen.size()).contains("GET /me/profile"));
        // The refresh replaced the token, and the new token still belongs to the same user.
        assertNotEquals(old, SettingsPrefs.getInstance().getToken());
        assertTokenOf("13800000005");
    }

    @Test
    public void loginErrorsShowTheServersMessage() throws Exception {
        register("13800000006", "secret6");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        row(a, R.id.phone).setText("13800000006");
        row(a, R.id.password).setText("wrong");
        a.findViewById(R.id.login).performClick();
        // The toast carries the server's own error message.
        waitForToast("Wrong password");
        // A failed login stores no token; entering the login screen had already cleared any old
        // one.
        assertNull(SettingsPrefs.getInstance().getToken());
        assertFalse(a.isFinishing());

        // A refusal whose body can't be read, or that has no message, gets the generic toast.
        new LoginSubscriber(a).onApiError(null);
        assertEquals(a.getString(R.string.error_server_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedRefreshSendsUserToLogin() {
        // A token the server doesn't know, so both the profile call and the refresh are refused.
        SettingsPrefs.getInstance().setToken("tok-unknown");
        int mark = server.requests().size();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A refused refresh ends with the login screen started and this screen finishing.
        opens(a, LoginActivity.class);
        assertTrue(since(mark).contains("GET /me/refreshToken"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginScreenModes() {
        SettingsPrefs.getInstance().setToken("tok-old");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull("entering login drops the old token", SettingsPrefs.getInstance().getToken());
        TextView home = a.findViewById(Ids.base_home_title);
        // In login mode the toolbar's home title works as a link to password recovery.
        assertEquals("忘记密码", home.getText().toString());
        home.performClick();
        opens(a, PassFoundActivity.class);

        switchMode(a);
        home.performClick();
        // In register mode the same tap starts nothing.
        assertNull("no recovery from register mode", shadowOf(a).getNextStartedActivity());

        // A second switch returns to login mode: the code row is gone, and the action button is
        // enabled without a code.
        switchMode(a);
        Button action = a.findViewById(R.id.login);
        assertEquals("登录", action.getText().toString());
        assertTrue(action.isEnabled());
        assertNull("code row removed", a.findViewById(R.id.verify));
        assertEquals("注册", menu(a).getMenu().findItem(Ids.base_menu_next).getTitle().toString());
    }

    @Test
    public void registerRefusals() throws Exception {
        register("13800000007", "secret7");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        switchMode(a);
        Button send = a.findViewById(R.id.verify);
        // A four-digit number fails the local check, so only a toast appears and nothing is sent.
        row(a, R.id.phone).setText("1380");
        int mark = server.requests().size();
        send.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("no request for a short number", List.of(), since(mark));

        row(a, R.id.phone).setText("13800000007");
        send.performClick();
        // The server refuses a phone that is already registered; the countdown is reset so the
        // button can send again.
        waitForToast("The phone has already been registered");
        assertTrue("countdown reset", send.isEnabled());
        assertEquals("发送", send.getText().toString());

        row(a, R.id.phone).setText("13800000008");
        send.performClick();
        waitFor("code issued", () -> server.lastCode("13800000008") != null);
        String code = server.lastCode("13800000008");
        ((EditText) a.findViewById(R.id.eh_edit)).setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        row(a, R.id.password).setText("secret8");
        a.findViewById(R.id.login).performClick();
        waitForToast("Wrong verification code");
        // The wrong code left no user behind on the server.
        assertNull(server.userByPhone("13800000008"));
        // Advances the main looper 61 seconds so the resend countdown started by the third send
        // runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue("send again after the countdown", send.isEnabled());
        assertEquals("发送", send.getText().toString());
    }

    @Test
    public void passwordChangeRefusals() throws Exception {
        SettingsPrefs.getInstance().setToken(register("13800000009", "old-pass"));
        PassModifyActivity a = Robolectric.buildActivity(PassModifyActivity.class).setup().get();
        row(a, R.id.password).setText("new-pass");
        int mark = server.requests().size();
        a.findViewById(R.id.modify).performClick();
        // A missing old password is caught locally: a toast, and no request.
        assertEquals("请输入旧密码和新密码", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing sent without the old password", List.of(), since(mark));

        row(a, R.id.old_pass).setText("bad-pass");
        a.findViewById(R.id.modify).performClick();
        waitForToast("Wrong old password");
        // After the server refuses, the button is enabled again and the server keeps the old
        // password.
        assertTrue(a.findViewById(R.id.modify).isEnabled());
        assertEquals("old-pass", server.userByPhone("13800000009").password);
    }

    @Test
    public void wrongResetCodeIsRefused() throws Exception {
        register("13800000010", "old-pass");
        PassFoundActivity a = Robolectric.buildActivity(PassFoundActivity.class).setup().get();
        row(a, R.id.phone).setText("13800000010");
        ((EditText) a.findViewById(R.id.eh_edit)).setText("0000");
        row(a, R.id.password).setText("new-pass");
        a.findViewById(R.id.modify).performClick();
        waitForToast("Wrong verification code");
        assertTrue(a.findViewById(R.id.modify).isEnabled());
        assertEquals("old-pass", server.userByPhone("13800000010").password);
    }

    // ---- helpers ----

    private static EditText row(Activity a, int id) {
        // Each input row is a ViewGroup whose second child is its EditText; reordering a row's
        // children breaks this cast.
        return (EditText) ((ViewGroup) a.findViewById(id)).getChildAt(1);
    }

    private static Toolbar menu(Activity a) {
        // The toolbar holding the next item that switches between login and register.
        return a.findViewById(Ids.base_toolbar);
    }

    private static void switchMode(Activity a) {
        // performIdentifierAction returns true only when the item exists and is handled, so a
        // missing item fails here.
        assertTrue(menu(a).getMenu().performIdentifierAction(Ids.base_menu_next, 0));
    }

    private static Intent opens(Activity a, Class<?> screen) {
        // Waits because some screens start only after an asynchronous server reply;
        // getNextStartedActivity consumes the intent, so a later call sees the next one.
        waitFor(screen.getSimpleName() + " opened", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void waitForToast(String message) {
        // String.valueOf turns "no toast yet" (null) into the text "null", so contains never
        // throws while waiting.
        waitFor("toast " + message, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(message));
    }

    private static List<String> since(int mark) {
        List<String> all = server.requests();
        // The requests logged from mark to the end, which are those sent after mark was taken.
        return all.subList(mark, all.size());
    }

    private static void assertTokenOf(String phone) {
        String token = SettingsPrefs.getInstance().getToken();
        // The token must start with "tok-", the user's id and a dash, and it is passed as the
        // failure message so a wrong token is shown.
        assertTrue(token, token != null && token.startsWith("tok-" + server.userByPhone(phone).id + "-"));
    }


}
