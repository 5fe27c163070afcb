/*
 * Drives UserInfoActivity through its jobs: it shows the stored profile and then the fresh one,
 * edits rows through dialogs and saves them, uploads an avatar, and logs out. It also covers a
 * partial save with a server rejection, and the rules for a screen opened after register. signIn
 * creates the user through the API and then writes profile fields into the server's records under
 * the server's lock. loaded opens the screen and waits until the nickname row shows. Every opened
 * controller is recorded so @After can tear it down and unregister the Events listener. Dialog
 * helpers find the widgets of the latest dialog by framework ids and idle the main looper after
 * acting, so any work that was posted runs.
 */
package fm.yue.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import app.base.EventBusHelper;
import app.base.Ids;
import fm.yue.android.AppTestBase;
import fm.yue.android.Navigator;
import fm.yue.android.event.AvatarChangeEvent;
import fm.yue.android.event.LogoutEvent;
import fm.yue.android.event.PasswordChangeEvent;
import fm.yue.android.model.UserProfile;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.android.view.EditRowHolder;
import fm.yue.app.R;
import fm.yue.stub.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoTest extends AppTestBase {

    @Test
    public void showsStoredProfileThenFreshOneAndStoresIt() {
        signIn("13900000001", "Fresh", "0", "四川 成都", "1988-3-9");
        SettingsPrefs.getInstance().setLastUserProfile(
                "{\"nickname\":\"Cached\",\"gender\":\"1\",\"location\":\"浙江 杭州\",\"birthday\":\"1990-1-2\"}");
        final UserInfoActivity a;
        synchronized (server) { // the server answers nothing until the stored profile is on screen
            a = loaded("Cached");
            // Stored gender "1" shows as 男, and the fresh "0" below shows as 女.
            assertRows(a, "Cached", "男", "浙江 杭州", "1990-1-2");
        }
        waitFor("fresh profile", () -> "Fresh".equals(text(a.nicknameView)));
        assertRows(a, "Fresh", "女", "四川 成都", "1988-3-9");
        // The fresh profile replaces the stored one.
        assertEquals("四川 成都", storedProfile().location);
    }

    @Test
    public void editsAndSavesNicknameGenderCityAndBirthday() {
        StubServer.User u = signIn("13900000002", "Before", "1", "浙江 杭州", "1990-5-6");
        UserInfoActivity a = loaded("Before");
        // Before edit mode the gender row's edit view can't be clicked.
        assertFalse(a.genderView.getEditView().isClickable());
        a.mGenderGroup.performClick(); // a tap on a locked row lands on the row: edit mode
        // In edit mode the nickname row accepts typed text.
        assertEquals(InputType.TYPE_CLASS_TEXT, a.nicknameView.getEditView().getInputType() & InputType.TYPE_MASK_CLASS);
        a.nicknameView.getEditView().setText("After");
        tap(a.genderView.getEditView());
        // The second entry of the gender list; it is saved as "0", as the wait below checks.
        pickItem(1);
        assertEquals("女", text(a.genderView));

        tap(a.cityView.getEditView());
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker province = d.findViewById(R.id.province), city = d.findViewById(R.id.city);
        // Waits until the province picker has been filled from the server.
        waitFor("provinces", () -> province.getMaxValue() == 3);
        // Goes through the value-change listener, so the cities of that province load.
        userPicks(province, 2);
        waitFor("cities of the second province", () -> city.getMaxValue() == 2);
        city.setValue(2);
        confirm(d);
        assertEquals("广东 深圳", text(a.cityView));

        tap(a.birthdayView.getEditView()); // the pickers open on the row's date
        d = ShadowDialog.getLatestDialog();
        NumberPicker year = d.findViewById(R.id.year), month = d.findViewById(R.id.month), day = d.findViewById(R.id.day);
        // The year picker holds year - 1960 + 1, so 1990 is value 31; month and day hold their own
        // numbers.
        assertArrayEquals(new int[]{1990 - 1960 + 1, 5, 6}, new int[]{year.getValue(), month.getValue(), day.getValue()});
        // 1995 is value 36.
        year.setValue(1995 - 1960 + 1);
        month.setValue(7);
        day.setValue(15);
        confirm(d);
        assertEquals("1995-7-15", text(a.birthdayView));

        pressFinished(a);
        // Saving sends each field separately, so the test waits for the screen to finish and for
        // every field to land; the location is checked afterwards.
        waitFor("four updates", () -> a.isFinishing() && "0".equals(saved(u).gender)
                && "1995-7-15".equals(saved(u).birthday) && "After".equals(saved(u).nickname));
        assertEquals("广东 深圳", saved(u).location);
        assertEquals("修改完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesAvatarThroughPickAndUpload() {
        StubServer.User u = signIn("13900000003", "Ava", null, null, null);
        UserInfoActivity a = loaded("Ava");
        assertNull(u.avatar);
        a.mAvatar.performClick();
        pickItem(0); // camera
        waitFor("avatar upload", () -> events.avatarChanges == 1);
        // The server received image bytes and stored a new avatar URL for the user.
        assertTrue(saved(u).avatarBytes > 0);
        assertTrue(saved(u).avatar, saved(u).avatar.startsWith("http://srv.app.example/avatar/"));
        assertEquals(saved(u).avatar, storedProfile().avatar); // what the main screen reloads on AvatarChangeEvent
    }

    @Test
    public void logoutClearsTokenAndProfileAndCloses() {
        signIn("13900000004", "Leaving", null, null, null);
        UserInfoActivity a = loaded("Leaving");
        a.mLoginOut.performClick();
        // Logout clears both the token and the stored profile before the screen finishes.
        assertNull(SettingsPrefs.getInstance().getToken());
        assertNull(SettingsPrefs.getInstance().getLastUserProfile());
        assertEquals(1, events.logouts); // the main screen resets its avatar
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** No gender in the row sends none; a rejected field shows the server's message and keeps the screen. */
    @Test
    public void saveOfPartialProfileSkipsGenderAndShowsRejection() {
        signIn("13900000005", "Part", null, null, null);
        UserInfoActivity a = loaded("Part");
        a.mNicknameGroup.performClick();
        // The log size before saving, so sentSince(before) holds only the save's requests.
        int before = server.requests().size();
        pressFinished(a);
        waitFor("rejection toast", () -> "The location field is required".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("nickname and birthday sent", () -> sentSince(before).contains("PATCH /me/birthday")
                && sentSince(before).contains("PATCH /me/nickname"));
        // The gender row is empty, so no gender update is sent.
        assertFalse(sentSince(before).contains("PATCH /me/gender"));
        // A rejected field keeps the screen open.
        assertFalse(a.isFinishing());
    }

    /** Opened after register it hides logout; home opens password change; a password change elsewhere closes it. */
    @Test
    public void logoutHiddenAfterRegisterAndClosedByPasswordChange() {
        signIn("13900000006", "Rules", null, null, null);
        // A plain activity stands as the caller, so the intent built by Navigator can be captured.
        Activity register = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing false means the screen was opened after register, which hides logout.
        Navigator.openUserInfo(register, false);
        UserInfoActivity a = open(shadowOf(register).getNextStartedActivity());
        assertEquals(View.INVISIBLE, a.mLoginOut.getVisibility());
        a.findViewById(Ids.base_home_title).performClick();
        assertEquals(PassModifyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A password change posted on the bus closes the screen.
        EventBusHelper.getBus().post(new PasswordChangeEvent());
        assertTrue(a.isFinishing());
    }

    public static class Events {
        int avatarChanges, logouts;

        @Subscribe public void onAvatarChange(AvatarChangeEvent e) { avatarChanges++; }

        @Subscribe public void onLogout(LogoutEvent e) { logouts++; }
    }

    private final Events events = new Events();
    private final List<ActivityController<UserInfoActivity>> opened = new ArrayList<>();

    /** Set-up only: registers a user with this profile and stores its token as login does. */
    private StubServer.User signIn(String phone, String nickname, String gender, String location, String birthday) {
        try {
            // register throws a checked exception, which becomes an AssertionError so callers stay
            // unchecked.
            SettingsPrefs.getInstance().setToken(register(phone, "secret1"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Profile fields change under the server's lock, the same lock tests hold to delay the
        // server's replies.
        synchronized (server) {
            StubServer.User u = server.userByPhone(phone);
            u.nickname = nickname;
            u.gender = gender;
            u.location = location;
            u.birthday = birthday;
            return u;
        }
    }

    @Before
    public void listen() {
        // Registered before every test so that avatar and logout events are counted.
        EventBusHelper.register(events);
    }

    /** Screens and the listener leave the app's event bus, which outlives each test. */
    @After
    public void closeScreens() {
        // Destroying the screens lets them leave the bus, so they can't react to a later test's
        // events.
        for (ActivityController<UserInfoActivity> c : opened) c.pause().stop().destroy();
        EventBusHelper.unregister(events);
    }


    private static StubServer.User saved(StubServer.User u) {
        return server.userByPhone(u.phone);
    }

    private static List<String> sentSince(int index) {
        List<String> all = server.requests();
        return all.subList(index, all.size());
    }

    private static UserProfile storedProfile() {
        // Parses the stored profile JSON; a cleared profile leaves nothing to parse.
        return new Gson().fromJson(SettingsPrefs.getInstance().getLastUserProfile(), UserProfile.class);
    }

    private UserInfoActivity open(Intent intent) {
        // open(null) builds the screen with no intent extras.
        opened.add(Robolectric.buildActivity(UserInfoActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    private UserInfoActivity loaded(String nickname) {
        UserInfoActivity a = open(null);
        waitFor("profile", () -> nickname.equals(text(a.nicknameView)));
        return a;
    }

    private static void assertRows(UserInfoActivity a, String... rows) {
        assertArrayEquals(rows, new String[]{text(a.nicknameView), text(a.genderView), text(a.cityView), text(a.birthdayView)});
    }

    private static String text(EditRowHolder row) {
        return row.getText().toString();
    }

    private static void idle() {
        // Runs everything queued on the main looper at the current time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap reaches only a clickable view. */
    private static void tap(View v) {
        idle();
        // performClick works even on views that aren't clickable, so this assertion is what makes
        // it behave like a real tap.
        assertTrue("not clickable", v.isClickable());
        v.performClick();
        idle();
    }

    /** The toolbar's "finished" item, shown in edit mode. */
    private static void pressFinished(UserInfoActivity a) {
        idle();
        Menu menu = ((Toolbar) a.findViewById(Ids.base_toolbar)).getMenu();
        // The item reads "完成" only in edit mode, so this also checks the mode.
        assertEquals("完成", String.valueOf(menu.findItem(Ids.base_menu_next).getTitle()));
        menu.performIdentifierAction(Ids.base_menu_next, 0);
    }

    private static void pickItem(int index) {
        ViewGroup panel = ShadowDialog.getLatestDialog().findViewById(Ids.contentPanel);
        // The list dialog's ListView is the last child of its content panel.
        ListView list = (ListView) panel.getChildAt(panel.getChildCount() - 1);
        // The row view comes straight from the adapter, so the item click listener sees a real
        // row.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    private static void confirm(Dialog d) {
        // button1 is the positive button that applies the picked values.
        d.findViewById(Ids.button1).performClick();
        idle();
    }

    /** A user's turn of the picker: the value changes and its listener hears of it. */
    private static void userPicks(NumberPicker picker, int value) {
        // Unlike setValue, setValueInternal with true notifies the change listener, just as a
        // user's scroll of the picker does.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }
}
