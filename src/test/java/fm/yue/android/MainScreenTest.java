/*
 * Exercises the main screen and the single-article screen end to end against the shared
 * StubServer. start launches a fresh MainActivity, waits for the latest article in r_right and
 * runs frames; openPager then drags that page open, and later steps read the activity field that
 * start set. Likes use a token from register or a made-up one, read marks are checked through the
 * server's readMarks log, and SingleReadActivity is opened with the intent Navigator produces.
 */
package fm.yue.android;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import app.base.MainProcessChecker;
import fm.yue.android.api.ReadMarker;
import fm.yue.android.model.Article;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.android.ui.LoginActivity;
import fm.yue.android.ui.ReadingFragment;
import fm.yue.android.ui.SingleReadActivity;
import fm.yue.android.view.YueDragLayout;
import fm.yue.app.R;
import fm.yue.device.DeviceIdCache;
import fm.yue.stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs: start, reading a page, like/unlike, share; and the single-article screen. */
public class MainScreenTest extends AppTestBase {

    /**
     * The article id the tests expect GET /article/latest to deliver into r_right.
     */
    private static final long LATEST = 104;

    /**
     * Set by start and replaced on each call; page, dragLayout and likeIcon read from it.
     */
    private MainActivity activity;

    @Test
    public void startLoadsLatestThenRandomIntoOtherPage() {
        start();
        assertTrue(((MainProcessChecker) RuntimeEnvironment.getApplication()).isMainProcess());
        // r_right holds the latest article as soon as start returns.
        assertEquals(LATEST, page("r_right").getArticle().articleId);
        assertTrue(server.requests().contains("GET /article/latest"));

        openPager();
        // The other page is awaited after opening, then checked to come from the random endpoint.
        waitFor("an article in the other page", () -> page("r_left").getArticle() != null);
        assertTrue(server.requests().contains("GET /article/random"));
        // Opening the pager leaves the latest article in place.
        assertEquals(LATEST, page("r_right").getArticle().articleId);
    }

    @Test
    public void readingShowsHtmlAndSendsReadMarkOnClose() throws Exception {
        // An earlier session on this device read half of the latest article.
        String device = DeviceIdCache.getDeviceId(RuntimeEnvironment.getApplication());
        // Seeds progress 0.5 on the server, under the same device id the app sends, before the app
        // starts.
        call("POST", "article/" + LATEST + "/read", "device_id=" + device + "&scrolled=1&progress=0.5", null);
        start();
        Article article = page("r_right").getArticle();
        assertEquals(0.5f, article.progress, 0f);
        // The HTML handed to loadDataWithBaseURL, which must hold the title heading and the body.
        String html = shadowOf((WebView) page("r_right").getView().findViewById(R.id.web_view))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h1>" + article.title + "</h1>"));
        assertTrue(html.contains(article.content));

        openPager();
        // Marks are indexed from here, so the first new mark is get(before).
        int before = server.readMarks().size();
        drag(2, dragLayout().getWidth() - 2); // closes the page from the left edge
        assertEquals(1, dragLayout().getState());
        // The mark is sent asynchronously after the page closes.
        waitFor("the read mark", () -> server.readMarks().size() > before);
        StubServer.ReadMark mark = server.readMarks().get(before);
        assertEquals(LATEST, mark.articleId);
        assertEquals(device, mark.deviceId);
        // This session's mark reports scrolled 0 while keeping the seeded 0.5 progress.
        assertEquals(0, mark.scrolled);
        assertEquals(0.5f, mark.progress, 0f);

        // Opening and closing the same page again sends no second mark.
        openPager();
        drag(2, dragLayout().getWidth() - 2);
        // Extra frames give a second mark the chance to appear before the count is checked.
        frames(activity, 60);
        assertEquals(before + 1, server.readMarks().size());
    }

    @Test
    public void aReadMarkThatFailedIsSentAgain() {
        Article unknown = new Article();
        unknown.articleId = 999;
        ReadMarker marker = ReadMarker.getInstance();
        marker.markRead(unknown, true, 1f);
        // The server refuses the mark; later submits of the same article try again.
        waitFor("a second try", () -> {
            // Called on every poll, so each pass can retry; two posts mean the first send plus at
            // least one retry.
            marker.submitPending();
            return server.requests().stream().filter("POST /article/999/read"::equals).count() >= 2;
        });
        // ReadMarker is a singleton, so the pending mark is cleared to keep it out of later tests.
        marker.clear();
    }

    @Test
    public void likeWithoutTokenAsksForLogin() {
        start();
        openPager();
        activity.findViewById(R.id.like).performClick();
        // Without a token the click starts LoginActivity, shows the login tip and leaves the icon
        // unliked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.tip_like_needs_login), ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_like, likeIcon());
    }

    @Test
    public void likeThenUnlike() throws Exception {
        String phone = "13800000001";
        // The token from register is stored so the app's calls are made as this phone's user.
        SettingsPrefs.getInstance().setToken(register(phone, "secret1"));
        start();
        openPager();
        waitFor("the like check", () -> server.requests().contains("GET /me/isliked/" + LATEST));
        activity.findViewById(R.id.like).performClick();
        waitFor("the like", () -> server.likesOf(phone).contains(LATEST));
        assertEquals(R.mipmap.ic_liked, likeIcon());

        // A fresh main screen shows the stored like on the opened page, and unlikes it.
        start();
        openPager();
        waitFor("the liked icon", () -> likeIcon() == R.mipmap.ic_liked);
        activity.findViewById(R.id.like).performClick();
        waitFor("the unlike", () -> !server.likesOf(phone).contains(LATEST));
        assertEquals(R.mipmap.ic_like, likeIcon());
    }

    @Test
    public void likeRefusedByServerTurnsIconBack() {
        // A token the server does not know, so the like request fails.
        SettingsPrefs.getInstance().setToken("tok-unknown");
        start();
        openPager();
        // The random article loaded into the page underneath must not count as the one being read.
        waitFor("the other page", () -> page("r_left").getArticle() != null);
        activity.findViewById(R.id.like).performClick();
        // The icon flips to liked at once, before any reply.
        assertEquals(R.mipmap.ic_liked, likeIcon());
        waitFor("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // After the error toast the icon is back to unliked.
        assertEquals(R.mipmap.ic_like, likeIcon());
    }

    @Test
    public void shareShowsSuccessSnackbar() {
        start();
        openPager();
        activity.findViewById(R.id.share).performClick();
        String tip = activity.getString(R.string.tip_share_success);
        // Matches exact text among shown views only, so a hidden copy of the tip would not pass.
        waitFor("the snackbar", () -> findText(activity.getWindow().getDecorView(), tip) != null);
    }

    @Test
    public void singleReadLoadsArticleById() {
        SingleReadActivity single = openArticle(102);
        // Looked up once; waitFor then polls this same fragment for its article.
        ReadingFragment page = (ReadingFragment) single.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor("the article", () -> page.getArticle() != null);
        assertEquals(102, page.getArticle().articleId);
        String html = shadowOf((WebView) page.getView().findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(page.getArticle().title));
    }

    @Test
    public void singleReadWithoutOrUnknownId() {
        // An intent that carries no article id at all.
        SingleReadActivity missing = Robolectric.buildActivity(SingleReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleReadActivity.class)).setup().get();
        assertEquals(missing.getString(R.string.tip_unkown_article), ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());

        // An unknown id ends with the ls__error state view made visible.
        SingleReadActivity unknown = openArticle(999);
        View error = unknown.findViewById(R.id.ls__error);
        waitFor("the error view", () -> error.getVisibility() == View.VISIBLE);
    }

    // ---- the host's part: launching, frames and a finger on the drag layout ----

    private void start() {
        // setup runs the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 30 frames after the article arrives let layout and drawing settle before any drag.
        waitFor("the latest article", () -> page("r_right").getArticle() != null);
        frames(activity, 30);
    }

    /** Opens the single-article screen as the app's own screens do, through Navigator. */
    private static SingleReadActivity openArticle(long id) {
        // A throwaway activity that only serves as the caller whose started intent is captured.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openArticle(caller, id);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(SingleReadActivity.class, intent).setup().get();
    }

    private ReadingFragment page(String tag) {
        return (ReadingFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private YueDragLayout dragLayout() {
        return activity.findViewById(R.id.dragger);
    }

    /** Draws the window every 16 ms, which drives the views' scroll animations as a device's frames do. */
    /** A finger moving horizontally across the middle of the drag layout. */
    private void drag(float fromX, float toX) {
        // Twenty moves, each after one frame, across the layout's vertical middle; going from
        // width-2 to 2, move 10 sits at the midpoint.
        YueDragLayout layout = dragLayout();
        float y = layout.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 20; i++) {
            frames(activity, 1);
            float x = fromX + (toX - fromX) * i / 20f;
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        // 60 more frames let the layout settle into its final state before callers read it.
        frames(activity, 60);
    }

    /** Drags the peeking page in from the right edge. */
    private void openPager() {
        // From 2 px inside the right edge to x=2; state 2 is the open page.
        drag(dragLayout().getWidth() - 2, 2);
        assertEquals(2, dragLayout().getState());
    }

    private int likeIcon() {
        ImageView icon = activity.findViewById(R.id.like_icon);
        // The resource id the drawable was created from, compared with the mipmap ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static View findText(View view, String text) {
        // Needs exact text and isShown, unlike the prefix search in MainScreenControlsTest.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
