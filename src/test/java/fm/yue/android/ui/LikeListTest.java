/*
 * Exercises the liked-articles screen: paging at the end of the list, swipe-opened row actions,
 * taps on rows, the empty view, the one-time guide, and an unlike retried after a token refresh.
 * Each test registers a fresh user through the server API with chosen likes and stores that user's
 * token. It then opens LikeActivity and waits until the first page has loaded. Gestures are real
 * MotionEvents dispatched to the RecyclerView, with main-looper time advanced and the list redrawn
 * after each event so work done while drawing takes effect. Counting page requests in the server
 * log shows how many pages were fetched.
 */
package fm.yue.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import fm.yue.android.AppTestBase;
import fm.yue.android.model.Article;
import fm.yue.android.store.FlagPrefs;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.app.R;
import z.hol.loadingstate.LoadingState;
import z.hol.loadingstate.view.SimpleViewWithLoadingState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The liked-articles list (LikeActivity) against the server stand-in. */
public class LikeListTest extends AppTestBase {

    /**
     * Makes phone numbers unique across the class's tests. The first call formats 501 as
     * "00000501", which gives "13900000501".
     */
    private static final AtomicInteger phones = new AtomicInteger(500);

    // ---- set-up only: a registered user with likes, its token stored as a login stores it ----

    /** Registers a new user who likes the given articles in order; returns the phone. */
    private static String loggedInUserLiking(long... ids) throws Exception {
        String phone = "139" + String.format("%08d", phones.incrementAndGet());
        String token = register(phone, "secret1");
        // Likes are added one request at a time in argument order, using the new user's token.
        for (long id : ids) call("PUT", "me/like/" + id, null, token);
        SettingsPrefs.getInstance().setToken(token);
        return phone;
    }

    private static LikeActivity open() {
        LikeActivity activity = Robolectric.buildActivity(LikeActivity.class).setup().get();
        // Returns once the loading layout leaves LOADING, whether for content or for the empty
        // state.
        waitFor("the first page", () -> activity.mLoading.getState() != LoadingState.LOADING);
        return activity;
    }

    private static ActionViewHolder row(LikeActivity activity, int position) {
        // Returns null for a position without a bound view holder; callers rely on the row being
        // laid out.
        return (ActionViewHolder) recycler(activity).findViewHolderForAdapterPosition(position);
    }

    private static RecyclerView recycler(LikeActivity activity) {
        // The loading layout's data view is the list itself.
        return (RecyclerView) activity.mLoading.getDataView();
    }

    /**
     * Searches depth-first for a visible TextView with exactly this text; visibility is checked
     * first, so a hidden parent hides its whole subtree.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(LikeActivity activity, int textRes) {
        return shows(activity.getWindow().getDecorView(), activity.getString(textRes));
    }

    private static void draw(RecyclerView list) {
        // The list must already be laid out, because a bitmap needs a nonzero width and height.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        // Every event of one gesture shares the same down time, and each gets the current time as
        // its event time.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
        draw(list);
    }

    /** Drags a finger over the list in 15 steps and lets go, as a user would. */
    private static void drag(RecyclerView list, float x, float y, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Fifteen moves, 16 ms apart; step i sits at x + dx*i/15, so dx = -150 moves the finger 10
        // px per step.
        for (int i = 1; i <= 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(list, down, MotionEvent.ACTION_MOVE, x + dx * i / 15, y + dy * i / 15);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        touch(list, down, MotionEvent.ACTION_UP, x + dx, y + dy);
        // Thirty 20 ms frames, about 600 ms in all, let settle animations run to their end.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            draw(list);
        }
    }

    /** Swipes the row toward the start, which opens its actions. */
    private static void swipeOpen(LikeActivity activity, int position) {
        RecyclerView list = recycler(activity);
        View item = row(activity, position).itemView;
        // Starts 20 px inside the right edge at the row's vertical centre and drags 150 px toward
        // the start.
        drag(list, list.getWidth() - 20, item.getTop() + item.getHeight() / 2f, -150, 0);
    }

    /** Drags the list up until its last row shows. */
    private static void scrollToEnd(LikeActivity activity) {
        RecyclerView list = recycler(activity);
        // The i == 0 test forces at least one drag even when the last row already shows; the loop
        // then stops once the last adapter position has a view holder.
        for (int i = 0; i == 0 || list.findViewHolderForAdapterPosition(activity.adapter.getItemCount() - 1) == null; i++) {
            // Fails after ten drags, so a list that never reaches its end can't loop forever.
            assertTrue("the end of the list is reached", i < 10);
            // Drags from 10 px above the bottom to 10 px below the top, nearly the list's full
            // height.
            drag(list, list.getWidth() / 2f, list.getHeight() - 10, 0, 20 - list.getHeight());
            waitFor("the list to settle", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    private static long likedPageRequests() {
        // Every page request logs the same method and path, so this count is the number of pages
        // fetched so far.
        return server.requests().stream().filter(r -> r.equals("GET /me/liked_articles")).count();
    }

    // ---- jobs ----

    @Test
    public void loadsTheNextPageAtTheEnd() throws Exception {
        // Eleven likes while the first page holds ten, so one more row needs a second page; the
        // newest like comes first.
        loggedInUserLiking(91, 92, 93, 94, 95, 96, 97, 101, 102, 103, 104);
        long before = likedPageRequests();
        LikeActivity activity = open();
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals("母亲的厨房", row(activity, 0).text.getText().toString());
        scrollToEnd(activity);
        waitFor("the second page", () -> activity.adapter.getItemCount() == 11);
        assertEquals("短章1", ((Article) activity.adapter.getItem(10)).title);
        // Exactly two page requests: the first page and the second.
        assertEquals(before + 2, likedPageRequests());
    }

    @Test
    public void unlikesAndSharesFromARowsActions() throws Exception {
        String phone = loggedInUserLiking(101, 102, 103);
        LikeActivity activity = open();
        swipeOpen(activity, 0);
        assertTrue(row(activity, 0).isOpen());
        row(activity, 0).actionPanel1.performClick();
        // actionPanel1 unlikes; the newest like, 103, sits in row 0 and leaves the server.
        waitFor("the unlike", () -> !server.likesOf(phone).contains(103L));
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("老街的书店", row(activity, 0).text.getText().toString());

        swipeOpen(activity, 1);
        // actionPanel2 shares; after 500 ms the success tip shows and the row has closed.
        row(activity, 1).actionPanel2.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shows(activity, R.string.tip_share_success));
        assertFalse(row(activity, 1).isOpen());
    }

    @Test
    public void opensAnArticleFromItsRow() throws Exception {
        loggedInUserLiking(101, 102);
        LikeActivity activity = open();
        row(activity, 1).content.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleReadActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 is article 101, because the list puts the most recent like first.
        assertEquals(101L, started.getLongExtra("articleId", -1));
    }

    @Test
    public void showsTheEmptyViewAndTheGuideOnce() throws Exception {
        // A user without likes gets the empty state and its label.
        loggedInUserLiking();
        LikeActivity empty = open();
        assertEquals(LoadingState.EMPTY, empty.mLoading.getState());
        assertTrue(shows(empty, R.string.label_empty));

        loggedInUserLiking(102);
        LikeActivity first = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The guide shows on the first load that has content, and the first-load flag is cleared.
        assertTrue(shows(first, R.string.tip_ctrl_guide_for_likes));
        assertFalse(FlagPrefs.getInstance().isFirstLoadLikes());
        // Reopening the screen finds the flag cleared, so no guide appears.
        LikeActivity again = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shows(again, R.string.tip_ctrl_guide_for_likes));
    }

    // ---- rules ----

    @Test
    public void afterTheLastPageNothingMoreLoadsAndATipSaysSo() throws Exception {
        loggedInUserLiking(91, 92, 93, 94, 95, 96, 97, 101, 102, 103, 104);
        long before = likedPageRequests();
        LikeActivity activity = open();
        scrollToEnd(activity);
        waitFor("the second page", () -> activity.adapter.getItemCount() == 11);
        // Scrolling again after the last page must not add a page request.
        scrollToEnd(activity);
        scrollToEnd(activity);
        waitFor("no page loading", () -> !activity.isLoadingPage());
        assertEquals(before + 2, likedPageRequests());
        // The end tip includes the total count of 11.
        assertTrue(shows(activity.getWindow().getDecorView(), "已加载全部11篇文章"));
    }

    @Test
    public void aTapOnAnOpenRowClosesItInsteadOfOpeningTheArticle() throws Exception {
        loggedInUserLiking(101, 102);
        LikeActivity activity = open();
        swipeOpen(activity, 0);
        // A tap on an open row's content only closes the row, and no article screen is started.
        row(activity, 0).content.performClick();
        assertFalse(row(activity, 0).isOpen());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnlikeRetriedAfterATokenRefreshRemovesOneRow() throws Exception {
        String phone = loggedInUserLiking(101, 102, 103);
        LikeActivity activity = open();
        int seen = server.requests().size();
        // Tokens expire only after the first page has loaded, so the unlike itself is what gets
        // refused and retried.
        server.expireTokens();
        swipeOpen(activity, 0);
        row(activity, 0).actionPanel1.performClick();
        // The retry is subscribed (and would remove a row) before its request reaches the server.
        waitFor("the retried unlike", () -> server.requests().subList(seen, server.requests().size())
                .stream().filter(r -> r.equals("DELETE /me/like/103")).count() == 2);
        // Only 103 is gone on the server, and exactly one row left the list.
        assertEquals(Set.of(101L, 102L), server.likesOf(phone));
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void aFailedLoadEndsInTheEmptyView() {
        // No login: the list request and the token refresh both answer 401.
        LikeActivity activity = open();
        assertEquals(LoadingState.EMPTY, activity.mLoading.getState());
    }

    @Test
    public void theListsPartsKeepTheirItemsAndDropExtraViews() {
        Context context = RuntimeEnvironment.getApplication();
        List<Article> articles = new ArrayList<>(Arrays.asList(new Article(), new Article()));
        ArticleAdapter adapter = new ArticleAdapter(context, articles);
        adapter.setItems(articles); // the same list again, after changing it in place
        assertEquals(2, adapter.getItemCount());
        ArticleAdapter none = new ArticleAdapter(context, null);
        none.setItems(articles);
        assertEquals(2, none.getItemCount());

        // Inflated with plain children, the layout keeps the first as its data view and drops the others.
        SimpleViewWithLoadingState layout = new SimpleViewWithLoadingState(context);
        View first = new View(context), second = new View(context), third = new View(context);
        layout.addView(first);
        layout.addView(second);
        layout.addView(third);
        // onFinishInflate is invoked reflectively, because adding views in code never triggers it.
        ReflectionHelpers.callInstanceMethod(layout, "onFinishInflate");
        assertSame(first, layout.getDataView());
        assertEquals(1, layout.getChildCount());
    }
}
