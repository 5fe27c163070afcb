/*
 * Runs the main reading screen: a drag layout holding a main fragment and two ReadingFragment
 * pagers, left and right, whose view ids key pageMap and subscriptionMap. When a drawer opens, the
 * activity records the pager as current, checks the article's like state, loads a new article into
 * the right drawer and marks the current one read. When a drawer closes, it resets the current
 * pager and flushes pending reads. The like and share buttons act on getCurrentPage's article.
 * Event-bus callbacks re-enter thumb mode or run the theme switch: ScreenshotCapture, then
 * ThemeApplier, then OverlayFadeSubscriber.
 */
package fm.yue.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fm.yue.app.R;
import app.base.BaseActivity;
import app.base.EventBusHelper;
import app.base.ToolbarActivity;
import fm.yue.device.DeviceIdCache;
import fm.yue.ui.display.DisplayUtils;
import fm.yue.ui.display.ImageStateToggle;
import app.util.ViewFinder;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractFunc;
import fm.yue.android.api.ReadMarker;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.event.NightModeEvent;
import fm.yue.android.event.RefreshEvent;
import fm.yue.android.model.Article;
import fm.yue.android.stats.StatsTracker;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.android.ui.MainFragment;
import fm.yue.android.ui.ReadingFragment;
import fm.yue.android.ui.ShareHelper;
import fm.yue.android.view.DrawerListener;
import fm.yue.android.view.OnLockChangeListener;
import fm.yue.android.view.ReadingFrameLayout;
import fm.yue.android.view.YueDragLayout;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own listener for button clicks, share results, drawer callbacks and lock changes.
 */
public class MainActivity extends ToolbarActivity implements View.OnClickListener, UMShareListener,
        DrawerListener, OnLockChangeListener {

    @BindView(R.id.page_main)
    FrameLayout mMainPage;

    @BindView(R.id.page_left)
    ReadingFrameLayout mLeftPage;

    @BindView(R.id.page_right)
    ReadingFrameLayout mRightPage;

    @BindView(R.id.main_background)
    ImageView mMainBack;

    @BindView(R.id.bottom)
    View mBottom;

    @BindView(R.id.dragger)
    YueDragLayout mDragLayout;

    @BindView(R.id.like)
    View mLike;

    @BindView(R.id.share)
    View mShare;

    /**
     * State 0 shows ic_like and state 1 shows ic_liked; onClick reads this to decide between like
     * and unlike.
     */
    ImageStateToggle likeToggle;

    /**
     * Keeps the article id of the last like-status request, so checkFavorite skips a repeat
     * request for the same id.
     */
    private FavoriteCheckSubscriber favoriteCheckSubscriber;

    /**
     * The like or unlike request now running; toggleLike unsubscribes it before starting another.
     */
    private Subscriber<Void> likeSubscription;

    @Override
    protected void setupViews() {
        setContentView(R.layout.layout_main);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        mDragLayout.setDragListener(this);
        mDragLayout.setExtModeListener(this);

        //initialize bottom bar
        mBottom.post(new HideBottomRunnable(this));
        mLike.setOnClickListener(this);
        mShare.setOnClickListener(this);
        ImageView likeIcon = ViewFinder.findView(mLike, R.id.like_icon);
        // Passing true makes the toggle swap the icon's image resource; the toggle starts at state
        // 0.
        likeToggle = new ImageStateToggle(likeIcon, new int[]{R.mipmap.ic_like, R.mipmap.ic_liked}, true);

        // dpToPx throws unless DisplayUtils.init ran first. The side pages sit at 8dp above the
        // 0dp main page, and the buttons sit at 4dp.
        ViewCompat.setElevation(mDragLayout, DisplayUtils.dpToPx(0));
        ViewCompat.setElevation(mMainPage, DisplayUtils.dpToPx(0));
        ViewCompat.setElevation(mLeftPage, DisplayUtils.dpToPx(8));
        ViewCompat.setElevation(mRightPage, DisplayUtils.dpToPx(8));
        ViewCompat.setElevation(mLike, DisplayUtils.dpToPx(4));
        ViewCompat.setElevation(mShare, DisplayUtils.dpToPx(4));
    }

    MainFragment mainFragment;
    ReadingFragment leftPage;
    ReadingFragment rightPage;
    private ShareHelper shareManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatsTracker.getInstance().trackLaunch();

        // Registration lets onDragOnTail and onThemeChanged receive bus events; onDestroy
        // unregisters the activity.
        EventBusHelper.register(this);
        // The device id goes to ReadMarker before any drawer callback can mark an article read.
        ReadMarker.getInstance().setDeviceId(DeviceIdCache.getDeviceId(this));

        mainFragment = new MainFragment();
        mainFragment.setDragLayout(mDragLayout);
        leftPage = new ReadingFragment();
        rightPage = new ReadingFragment();
        // The keys are the drawer containers' view ids, the same values that v.getId() returns in
        // the drawer callbacks.
        pageMap.put(R.id.page_left, leftPage);
        pageMap.put(R.id.page_right, rightPage);

        // Both pagers start with no load, so the first loadPagerArticle has nothing to cancel.
        subscriptionMap.put(R.id.page_left, null);
        subscriptionMap.put(R.id.page_right, null);

        FragmentTransaction
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.page_main, mainFragment, "pager_main");
        fragmentTransaction.add(R.id.page_left, leftPage, "r_left");
        fragmentTransaction.add(R.id.page_right, rightPage, "r_right");
        fragmentTransaction.commit();

        checkForUpdate();

        Picasso.with(this)//
                .load(R.mipmap.bg_main)//
                .resize(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight())//
                .centerCrop()//
                .into(mMainBack);

        shareManager = new ShareHelper(this, this);
    }

    private void checkForUpdate() {
        // Checks at most once per 43,200,000 ms (12 hours). For example, a last check 5 hours ago
        // gives 18,000,000, which is below the limit, so nothing runs. Math.abs also counts a
        // stored time lying in the future by its distance.
        if (Math.abs(System.currentTimeMillis() - SettingsPrefs.getInstance().getLastUpdateCheckTime())
                >= 43200000L) {
            BaseActivity activity = this.host;
            // Starts on a computation thread and runs VersionRequestFunc, DataExtractFunc and
            // VersionCheckAction in that order. UpdateChecker then receives the result on the main
            // thread, where it can show a dialog.
            Observable.create(new VersionCodeOnSubscribe(this, activity))
                    .subscribeOn(Schedulers.computation())
                    .flatMap(new VersionRequestFunc(this, activity))
                    .map(new DataExtractFunc())
                    .doOnNext(new VersionCheckAction(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UpdateChecker(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Flushes read marks still pending when the screen goes away, as onPagerClosed does.
        ReadMarker.getInstance().submitPending();
    }

    @Override
    public void onClick(View v) {
        // Like and share act only when a current page has an article. Like flips the icon state,
        // so state 1 leads to an unlike and state 0 to a like.
        if (v == mLike) {
            ReadingFragment page = getCurrentPage();
            if (page != null) {
                Article article = page.getArticle();
                if (article != null) {
                    toggleLike(likeToggle.getState() != 1, article);
                }
            }
        } else if (v == mShare) {
            ReadingFragment page = getCurrentPage();
            if (page != null) {
                Article article = page.getArticle();
                if (article != null) {
                    shareArticle(article);
                }
            }
        }
    }

    private Subscription shareArticle(Article article) {
        return shareManager.shareArticle(article);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows that return through activity results reach shareManager only through this
        // call.
        shareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Only a successful share shows feedback; onError and onCancel have empty bodies.
        Snackbar.make(mBottom, R.string.tip_share_success, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in drag state 2 settles the drawers and in state 3 enters thumb mode, and both
        // consume the key. Any other state gets the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int state = mDragLayout.getState();
            if (state == 2) {
                mDragLayout.settleDrawers();
                return true;
            } else if (state == 3) {
                mDragLayout.enterThumbMode();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onPagerClosed clears this flag, so the next onPagerOpened skips the detach, reload and read
     * mark and only sets the flag back; the open after that does the full work.
     */
    private boolean pagerOpenEnabled = true;
    /**
     * 当前阅读的page id
     */
    int currentPagerId = -1;
    Article currentArticle = null;

    /**
     * 阅读单元关闭
     */
    @Override
    public void onPagerClosed(View v) {
        // A current pager id of -1 makes getCurrentPage fall back to the left drawer.
        pagerOpenEnabled = false;
        currentPagerId = -1;
        ReadMarker.getInstance().submitPending();

        ReadingFragment page = pageMap.get(v.getId());
        if (page != null) {
            page.onPagerClosed(v);
        }
    }

    /**
     * 阅读单元开启
     */
    @Override
    public void onPagerOpened(View v) {
        currentPagerId = v.getId();
        // Must follow the assignment above, so that getCurrentPage resolves to the pager just
        // opened.
        currentArticle = getCurrentArticle();//get current article in current pager for comparison
        if (pagerOpenEnabled) {
            int oppositePagerId = getOppositePagerId(currentPagerId);

            // The opposite id is -1 only for a view that is neither pager; for the two pagers, the
            // other page's article is detached before a new one loads.
            if (oppositePagerId != -1) {
                ReadingFragment pageFragment = pageMap.get(oppositePagerId);
                pageFragment.detachArticle();
            }

            // The opened pager drops to z 0 and the other is raised 4dp above it.
            ViewCompat.setTranslationZ(getPagerView(currentPagerId), 0);
            ViewCompat.setTranslationZ(getPagerView(oppositePagerId), DisplayUtils.dpToPx(4));

            if (currentArticle != null) {
                checkFavorite(currentArticle.articleId);
            }
            //load an article into the pager on the other side
            loadPagerArticle();

            if (currentArticle != null) {
                // The article is marked with its saved progress after the next load has started.
                ReadMarker.getInstance().markRead(currentArticle, false, currentArticle.progress);
            }
        } else {
            pagerOpenEnabled = true;
        }
        // 10dp lifts the open pager above the 8dp set in setupViews.
        ViewCompat.setElevation(v, DisplayUtils.dpToPx(10));

        // The fragment is told about the open in both branches, even when the reload was skipped.
        ReadingFragment page = pageMap.get(currentPagerId);
        if (page != null) {
            page.onPagerOpened(v);
        }

        if (currentArticle != null) {
            StatsTracker.getInstance().trackReading(currentArticle.articleId);
        }
    }

    @Override
    public void onPanelStateChanged(int panelState) {
    }

    @Override
    public void onPanelSlide(View v, float offset, int side) {
        mainFragment.onPanelSlide(v, offset, side);
    }

    /**
     * Set only here and cleared on the first loadPagerArticle, so later loads ask for a random
     * article.
     */
    private boolean firstLoad = true;

    /**
     * Fills the right drawer (Gravity.RIGHT). Any earlier load for that pager is
     * unsubscribed so a late response cannot overwrite the page.
     */
    public void loadPagerArticle() {
        View currentPager = mDragLayout.findDrawerView(Gravity.RIGHT);
        if (currentPager != null) {
            int pagerId = currentPager.getId();
            ReadingFragment page = pageMap.get(pagerId);
            ArticleLoadSubscriber existingSub = subscriptionMap.get(pagerId);
            // Cancelling the earlier load stops a slow response from replacing the article of the
            // newer request.
            if (existingSub != null) {
                //unsubscribe last subscription if not finished
                existingSub.unsubscribe();
            }

            ArticleLoadSubscriber articleLoadSubscriber = new ArticleLoadSubscriber(this, page, pagerId);
            // Stored before subscribing, so a call that comes in before this load finishes can
            // cancel it.
            subscriptionMap.put(pagerId, articleLoadSubscriber);
            page.showLoading();

            Observable request;
            // Only the first call uses getLatestArticle. firstLoad flips before the response
            // arrives.
            if (!firstLoad) {
                request = ApiClient.getService().getRandomArticle(DeviceIdCache.getDeviceId(this));
            } else {
                request = ApiClient.getService().getLatestArticle(DeviceIdCache.getDeviceId(this));
                firstLoad = false;
                articleLoadSubscriber.isFirstLoad = true;
            }
            // The same chain is used for the latest and random requests: lifecycle, retry, data
            // extraction, then delivery on the main thread to the page's subscriber.
            request.compose(lifecycle())
                    .compose(RetryTransformer.forRetry())
                    .map(new DataExtractFunc())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(articleLoadSubscriber);
        }
    }

    /**
     * Maps page_left to page_right and back; any other id gives -1.
     */
    private int getOppositePagerId(int pagerId) {
        switch (pagerId) {
            case R.id.page_left:
                return R.id.page_right;
            case R.id.page_right:
                return R.id.page_left;
            default:
                return -1;
        }
    }

    /**
     * Returns null for any id other than the two pagers, including -1.
     */
    private ReadingFrameLayout getPagerView(int pagerId) {
        if (pagerId == R.id.page_left) {
            return mLeftPage;
        } else if (pagerId == R.id.page_right) {
            return mRightPage;
        } else {
            return null;
        }
    }

    /**
     * Prefers the open pager. Otherwise falls back to the left drawer (Gravity.LEFT). Returns
     * null when neither resolves.
     */
    private ReadingFragment getCurrentPage() {
        ReadingFragment fragment = null;
        if (currentPagerId != -1) {
            fragment = pageMap.get(currentPagerId);
        } else {
            View view = mDragLayout.findDrawerView(Gravity.LEFT);
            if (view != null) {
                int pagerId = view.getId();
                fragment = pageMap.get(pagerId);
            }
        }
        return fragment;
    }

    /**
     * Get article in current visited pager
     */
    private Article getCurrentArticle() {
        ReadingFragment page = getCurrentPage();
        return page != null ? page.getArticle() : null;
    }

    /**
     * A map of page and pager drawer:
     */
    private SparseArrayCompat<ReadingFragment> pageMap = new SparseArrayCompat<>(4);
    /**
     * Holds one entry per pager id: the latest ArticleLoadSubscriber for that drawer.
     */
    SparseArrayCompat<ArticleLoadSubscriber> subscriptionMap = new SparseArrayCompat<>(3);

    @Override
    public void onLockChanged(boolean locked) {
        // Locking slides the bottom bar up to translation 0 over 300 ms, and unlocking slides it
        // down by its height. Each animation runs only when the bar isn't already at its target.
        if (locked) {
            if (ViewCompat.getTranslationY(mBottom) != 0.0F) {
                ViewCompat.animate(mBottom)//
                        .setDuration(300L)//
                        .translationY(0.0F)//
                        .setListener(new BottomShowListener(this))//
                        .start();
            }
        } else {
            if (ViewCompat.getTranslationY(mBottom) != mBottom.getHeight()) {
                ViewCompat.animate(mBottom)//
                        .setDuration(300L)//
                        .translationY(mBottom.getHeight())//
                        .setListener(new BottomHideListener(this))//
                        .start();
            }
        }
    }

    void checkFavorite(long id) {
        // Example: if the request for id 7 is the latest one, another call with 7 does nothing,
        // while a call with 9 cancels 7's subscriber and requests 9. A finished subscriber is
        // kept, so the same id is never requested twice in a row.
        if (favoriteCheckSubscriber != null && favoriteCheckSubscriber.articleId != id) {
            favoriteCheckSubscriber.unsubscribe();
        }
        if (favoriteCheckSubscriber == null || favoriteCheckSubscriber.articleId != id) {
            favoriteCheckSubscriber = new FavoriteCheckSubscriber(this, id);
            ApiClient.getService().isArticleLiked(id)
                    .compose(lifecycle())
                    .compose(RetryTransformer.forRetry())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(favoriteCheckSubscriber);
        }
    }

    private void toggleLike(boolean on, Article article) {
        // With no stored token, the login screen opens and a tip shows; the icon and the request
        // stay untouched.
        if (TextUtils.isEmpty(SettingsPrefs.getInstance().getToken())) {
            Navigator.openLogin(host);
            showToastRes(R.string.tip_like_needs_login);
        } else {
            if (likeSubscription != null) {
                likeSubscription.unsubscribe();
            }
            if (on) {
                // The icon changes before the server answers, and the LikeSubscriber or
                // UnlikeSubscriber then handles the response.
                likeToggle.setState(1);
                likeSubscription = new LikeSubscriber(this, article);
                ApiClient.getService().likeArticle(article.articleId)
                        .compose(lifecycle())
                        .compose(RetryTransformer.forRetry())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(likeSubscription);
            } else {
                likeToggle.setState(0);
                likeSubscription = new UnlikeSubscriber(this, article);
                ApiClient.getService().unlikeArticle(article.articleId)
                        .compose(lifecycle())
                        .compose(RetryTransformer.forRetry())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(likeSubscription);
            }
        }
    }

    @Subscribe
    public void onDragOnTail(RefreshEvent event) {
        // Guards against a bus event arriving before the views are bound.
        if (mDragLayout != null) {
            mDragLayout.enterThumbMode();
        }
    }

    @Subscribe
    public void onThemeChanged(NightModeEvent event) {
        // observeOn comes before map, so ThemeApplier restyles the views on the main thread while
        // the screenshot covers them.
        Observable.create(new ScreenshotCapture(this))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ThemeApplier(this, event))
                .subscribe(new OverlayFadeSubscriber(this));
    }
}
