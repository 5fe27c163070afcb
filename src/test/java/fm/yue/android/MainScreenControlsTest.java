/*
 * Drives MainActivity through an ActivityController against the class's shared StubServer,
 * checking the update dialog, night mode, the back key and drag states, a rebuilt dialog's
 * listener and the logo's debug text. Because the server's request log spans all tests in the
 * class, request counts are taken before launching and compared as deltas. The drag and findText
 * helpers feed synthetic touches and search the window's view tree, while frames and waitFor from
 * the base class advance the main looper.
 */
package fm.yue.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.base.Ids;
import fm.yue.android.store.RenderPrefs;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.android.ui.ReadingFragment;
import fm.yue.app.R;
import fm.yue.ui.dialog.AlertDialogBuilder;
import fm.yue.ui.dialog.ThemedDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check, night switch, back key and tail drag, and the logo's debug info on the main screen. */
public class MainScreenControlsTest extends AppTestBase {

    /**
     * Replaced by each launch, so close tears down only the latest activity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void close() {
        // The event bus is static: a live activity from one test would hear the next test's events.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Counts log entries equal to the given "METHOD /path" text; any other method or path does not
     * count.
     */
    private static int count(String request) {
        return (int) server.requests().stream().filter(request::equals).count();
    }

    /**
     * Null when no fragment has that tag; r_left and r_right are the two reading pages.
     */
    private static ReadingFragment page(MainActivity a, String tag) {
        return (ReadingFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Draws frames as the host's renderer would, so the drag helpers' settling (computeScroll) runs. */
    private static void drag(View target, float x0, float y0, float x1, float y1) {
        // All events share downTime t; ten moves 16 ms apart each cover a tenth of the way, so
        // move 5 sits at the midpoint (x0+x1)/2.
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            target.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static TextView findText(View v, String prefix) {
        // Depth-first and the first match wins; hidden views count too, and the text only has to
        // start with prefix.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void updateCheckStoresCssAndOffersTheNewVersionOncePerTwelveHours() {
        // Lower bound for the stored check time, taken before launch.
        long before = System.currentTimeMillis();
        // Baseline, since earlier tests in this class may already have asked for the version.
        int asked = count("GET /version/android");
        MainActivity a = launch();
        // Waiting instead of asserting at once lets the version request finish and put up its
        // dialog.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(asked + 1, count("GET /version/android"));
        // The version reply also carries CSS, which ends up stored in RenderPrefs.
        assertTrue(RenderPrefs.getInstance().getCss().startsWith("body{font-size:17px"));
        assertTrue(SettingsPrefs.getInstance().getLastUpdateCheckTime() >= before);

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, a.getString(R.string.title_update)));
        assertNotNull(findText(dialog, "新版本：阅读进度同步"));
        // The button is found by its label and clicked; idling delivers any posted click handling
        // before the started intent is read.
        findText(dialog, a.getString(R.string.action_update)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://srv.app.example/download/yue-1.3.0.apk", open.getDataString());
        // Torn down here because the next launch replaces controller, and close destroys only the
        // latest one.
        controller.pause().stop().destroy();

        // A check 11 hours ago: the next start asks nothing.
        SettingsPrefs.getInstance().setLastUpdateCheckTime(System.currentTimeMillis() - 11 * 3600_000L);
        // The 11 h set above is 39,600,000 ms, under the 43,200,000 ms of twelve hours, so no new
        // check is due.
        int latest = count("GET /article/latest");
        MainActivity again = launch();
        // The article request shows that start-up requests went out, so an unchanged version count
        // afterwards means none was made.
        waitFor("the first article", () -> count("GET /article/latest") > latest
                && page(again, "r_right").getArticle() != null);
        assertEquals(asked + 1, count("GET /version/android"));
    }

    @Test
    public void nightSwitchStoresTheModeAndRestylesThePagesInPlace() {
        MainActivity a = launch();
        Object mainPage = a.getSupportFragmentManager().findFragmentByTag("pager_main");
        ViewGroup content = a.findViewById(android.R.id.content);

        a.findViewById(R.id.display_mode).performClick();
        // Taken right after the click and before any idling, while the overlay is content's second
        // child.
        Bitmap shown = ((BitmapDrawable) ((ImageView) content.getChildAt(1)).getDrawable()).getBitmap();
        // 500 ms lets the overlay's fade finish and its removal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The overlay showed a copy of the screen, not the drawing cache that is redrawn with the views.
        assertNotSame(content.getChildAt(0).getDrawingCache(), shown);

        assertTrue(SettingsPrefs.getInstance().isNightMode());
        // configChanges=uiMode: the same activity restyles itself instead of being recreated.
        assertSame(a, controller.get());
        assertFalse(a.isDestroyed());
        assertSame(mainPage, a.getSupportFragmentManager().findFragmentByTag("pager_main"));
        // Both reading pages are restyled by a JavaScript URL rather than by loading their page
        // again.
        for (String tag : new String[]{"r_left", "r_right"}) {
            WebView web = page(a, tag).getView().findViewById(R.id.web_view);
            assertEquals("javascript:changeMode(2)", shadowOf(web).getLastLoadedUrl());
        }
        assertEquals(0xff222222, ((ColorDrawable) a.getWindow().getDecorView().getBackground()).getColor());
        // The screenshot overlay has faded and is gone again.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void aDialogBuiltTwiceHandsTheNewDialogToItsListener() {
        MainActivity a = launch();
        // One-slot array so the lambda can record the dialog it was handed.
        DialogInterface[] clicked = new DialogInterface[1];
        AlertDialogBuilder builder = new AlertDialogBuilder(a).setMessage("m")
                .setPositiveButton(R.string.action_i_known, (dialog, which) -> clicked[0] = dialog);
        // The first dialog is built and discarded; show builds a second one, and the click must
        // reach the listener with that second one.
        builder.create();
        ThemedDialog second = builder.show();
        second.findViewById(Ids.button1).performClick();
        // Idle so that a click delivered through the main looper reaches the listener before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, clicked[0]);
        assertFalse(second.isShowing());
    }

    @Test
    public void backKeyAndTailDragMoveBetweenReadingAndThumbMode() {
        MainActivity a = launch();
        ReadingFragment right = page(a, "r_right");
        waitFor("the latest article", () -> right.getArticle() != null);
        // Lets layout and the opening animations settle before dragging.
        frames(a, 40);
        // Drag the peeking page across the screen: it opens (state 2).
        int w = a.mDragLayout.getWidth(), h = a.mDragLayout.getHeight();
        // From 50 px inside the right edge to x=10, along the vertical middle.
        drag(a.getWindow().getDecorView(), w - 50, h / 2f, 10, h / 2f);
        frames(a, 40);
        assertEquals(2, a.mDragLayout.getState());

        // A drag up at the page's tail posts RefreshEvent; the activity enters thumb mode (state 3).
        // (The host's WebView has no size here, so the gesture goes to the page's web view directly.)
        drag(right.getView().findViewById(R.id.web_view), 100, 300, 100, 150);
        frames(a, 40);
        assertEquals(3, a.mDragLayout.getState());

        // Back is consumed: in state 3 enterThumbMode toggles back to reading (2), in state 2 the drawers settle (1).
        assertTrue(back(a));
        frames(a, 40);
        assertEquals(2, a.mDragLayout.getState());
        assertTrue(back(a));
        frames(a, 40);
        assertEquals(1, a.mDragLayout.getState());
        assertFalse(a.isFinishing());

        // Closed: default handling, the activity finishes.
        back(a);
        // The result of this back press is ignored; with the layout closed, the activity is
        // expected to finish instead.
        assertTrue(a.isFinishing());
    }

    private static boolean back(MainActivity a) {
        // The down event's result tells whether the activity consumed back; the up event is sent
        // too so the key press completes.
        boolean down = a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return down;
    }

    @Test
    public void eighthTapOnTheLogoShowsTheDebugInfo() {
        MainActivity a = launch();
        View logo = a.findViewById(R.id.ic_yue);
        View root = a.getWindow().getDecorView();
        // Seven taps stay below the threshold; 100 ms of looper time then runs anything they
        // posted.
        for (int i = 0; i < 7; i++) logo.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(findText(root, "Yue!"));

        logo.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView info = findText(root, "Yue!");
        assertNotNull(info);
        // Only the prefix is fixed; the assertion message shows the whole text if it differs.
        assertTrue(info.getText().toString(), info.getText().toString().startsWith("Yue! vn:1.0.0 vc:1 "));
    }
}
