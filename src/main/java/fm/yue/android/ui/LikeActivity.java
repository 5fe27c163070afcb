/*
 * Lists the user's liked articles, loaded ten per page, with swipe gestures and per-row unlike and
 * share actions. setupViews binds the views and hooks up the scroll listener and the toolbar like
 * icon. onCreate colours the action bar, creates the swipe helper, starts the first page load and
 * prepares sharing. Each page passes through paginationAction and DataExtractFunc on its way to
 * LikeListSubscriber. showArticles builds the list on the first result and afterwards appends or
 * replaces items. isLoadingPage reports whether a page request is still in flight.
 */
package fm.yue.android.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractFunc;
import fm.yue.android.api.PageCounter;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.model.Article;
import fm.yue.android.store.FlagPrefs;
import fm.yue.app.R;
import app.base.ToolbarActivity;
import app.util.Logger;
import app.util.ViewFinder;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class LikeActivity extends ToolbarActivity implements UMShareListener, OnItemEventListener {
    /**
     * Stays null until the first page is shown. showGuideOrEmpty and loadNextPage treat null the
     * same as an empty list.
     */
    ArticleAdapter adapter;
    @BindView(R.id.base_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list)
    SimpleViewWithLoadingState mLoading;
    private RecyclerView recyclerView;
    private ImageView likeIcon;
    private a.a.c_2 swipeHelper;
    private ShareHelper shareHelper;

    /**
     * Tracks which page to request next. Each loadNextPage call asks it for nextPage.
     */
    PageCounter paginator = new PageCounter();
    boolean lastLoadedTipShown = false;
    int endReachedCount = 0;

    @Override
    protected void setupViews() {
        setContentView(R.layout.layout_like);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);

        // The loading-state wrapper holds the list as its data view. The cast assumes the layout
        // puts a RecyclerView there.
        recyclerView = (RecyclerView) mLoading.getDataView();
        recyclerView.addOnScrollListener(new LikeScrollListener(this));

        likeIcon = ViewFinder.findView(mToolbar, R.id.like_icon);
        likeIcon.setOnClickListener(new LikeActivityClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("");
        ActionBar actionbar = getSupportActionBar();
        int color = ContextCompat.getColor(this, R.color.bg_like_list);
        // getSupportActionBar can return null, so the colour is applied only when a bar exists.
        if (actionbar != null) {
            actionbar.setBackgroundDrawable(new ColorDrawable(color));
        }

        swipeHelper = new a.a.c_2(new a.a.l(ItemTouchHelper.START | ItemTouchHelper.END));

        // The swipe helper is created before this first load, so it exists when showArticles
        // attaches it to the list.
        loadNextPage();

        // [share]
        shareHelper = new ShareHelper(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is also passed to shareHelper, which is set at the end of onCreate.
        shareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Only a successful share gets a message; cancel and error stay silent.
        Snackbar.make(mLoading, R.string.tip_share_success, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onItemChecked(int position, boolean longPressed) {
        if (longPressed) {
            swipeHelper.a();// 如果长按
        }

        // Returns longPressed, so only a long press counts as handled.
        return longPressed;
    }

    @Override
    public void onItemClick(int position, int action, View anchor) {
        // The cast assumes every adapter item is an Article.
        Article article = (Article) adapter.getItem(position);
        // Action 1 unlikes and 2 shares; any other action is ignored.
        switch (action) {
            case 1:
                unlikeArticle(article, position);
                break;
            case 2:
                swipeHelper.a();// 如果点击
                shareHelper.shareArticle(article);
                break;
        }
    }

    private void unlikeArticle(Article article, int position) {
        // The request is tied to the activity lifecycle, so it ends with the screen.
        // The row goes once: a retry after a token refresh resubscribes only what is above the retry.
        ApiClient.getService().unlikeArticle(article.articleId).compose(lifecycle()).compose(RetryTransformer.forRetry()).doOnSubscribe(new UnlikedRowRemoveAction(this, position)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.computation()).subscribe(new UnlikeSubscriber(this));
    }

    /**
     * On the first call this creates the adapter, layout manager, divider and swipe attachment.
     * Later calls add the page to the end when append is true, or replace all rows when it is
     * false. Each path ends the loading state and then runs the empty or guide check.
     */
    void showArticles(List<Article> articles, boolean append) {
        mLoading.finishLoading();
        if (adapter == null) {
            adapter = new ArticleAdapter(host, articles);
            recyclerView.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecoration());
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
            swipeHelper.a(recyclerView);
            swipeHelper.a(true);
        } else if (append) {
            adapter.addItems(articles);
        } else {
            adapter.setItems(articles);
        }

        showGuideOrEmpty();
    }

    /**
     * With no rows it shows the empty state. Otherwise, the first time likes load, it clears the
     * flag before showing an indefinite guide snackbar, so later calls skip it.
     */
    final void showGuideOrEmpty() {
        if (adapter == null || adapter.isEmpty()) {
            mLoading.showEmpty();
        } else if (FlagPrefs.getInstance().isFirstLoadLikes()) {
            FlagPrefs.getInstance().setFirstLoadLikes(false);
            Snackbar snackbar = Snackbar.make(mLoading, R.string.tip_ctrl_guide_for_likes, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.action_i_known, new SnackbarDismissListener(this, snackbar));
            snackbar.show();
        }
    }

    final void loadNextPage() {
        // The full loading state appears only while no rows are shown. Later pages load behind the
        // rows already listed.
        if (adapter == null || adapter.isEmpty()) {
            mLoading.showLoading();
        }

        // Created once and reused for every page request.
        if (paginationAction == null) {
            paginationAction = new PaginationAction(this);
        }

        if (!paginator.hasNext()) {
            if (Logger.isEnabled()) {
                Logger.getInstance().debug("没有更多可加载的内容了");
            }
        }

        // Asks for ten items per page and ties the request to the activity lifecycle. The
        // subscription is kept so isLoadingPage can check it, and results reach LikeListSubscriber
        // on the main thread.
        loadSubscription = ApiClient.getService().getLikedArticles(paginator.nextPage(), 10).compose(lifecycle()).compose(RetryTransformer.forRetry()).doOnNext(paginationAction).map(new DataExtractFunc()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LikeListSubscriber(this));
    }

    private Subscription loadSubscription;

    /**
     * False before the first load. True from the moment a page request is subscribed until it
     * completes, fails or is unsubscribed.
     */
    public boolean isLoadingPage() {
        return loadSubscription != null && !loadSubscription.isUnsubscribed();
    }

    private PaginationAction paginationAction = null;
}
