/*
 * The article field is the state the other methods share: loadArticle sets it and detachArticle
 * clears it. updateLoadingState, onPagerClosed and onPagerOpened choose the error, empty or page
 * view by whether it is set. initViews has to run before any of them, because it assigns
 * loadingLayout and webView, which they use without null checks. Scroll progress is recorded only
 * while an article is held.
 */
package fm.yue.android.ui;

import android.graphics.Color;
import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import fm.yue.android.api.ReadMarker;
import fm.yue.android.event.RefreshEvent;
import fm.yue.android.model.Article;
import fm.yue.android.ui2.HtmlBuilder;
import fm.yue.android.view.OnTailDragListener;
import fm.yue.android.view.YObservableWebView;
import fm.yue.app.R;
import app.base.BaseFragment;
import app.base.EventBusHelper;
import app.util.ViewFinder;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

/**
 * One reading page: shows an article as the page HtmlBuilder builds for it. Scrolling records the
 * reading progress for the read mark, and a drag past the page's tail posts a RefreshEvent.
 */
public class ReadingFragment extends BaseFragment implements ObservableScrollViewCallbacks, OnTailDragListener {

    private SimpleViewWithLoadingState loadingLayout;
    private YObservableWebView webView;
    private Article article;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reading;
    }

    @Override
    protected void initViews() {
        // The root of fragment_reading is itself the loading-state container, so this cast depends
        // on that layout's root type.
        loadingLayout = (SimpleViewWithLoadingState) getContentView();
        webView = ViewFinder.findView(loadingLayout, R.id.web_view);
        // The page's changeMode script switches night mode, see applyTheme.
        webView.getSettings().setJavaScriptEnabled(true);
        // Transparent, so the pager's background shows behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // This fragment serves as both the scroll callback and the tail drag listener of the web
        // view.
        webView.setScrollViewCallbacks(this);
        webView.setTailDragListener(this);
    }

    /**
     * Null before loadArticle and after detachArticle.
     */
    public Article getArticle() {
        return article;
    }

    public void loadArticle(Article article) {
        this.article = article;
        // The HTML is loaded as UTF-8 data with a null base URL, so relative links in it have no
        // page address to resolve against.
        webView.loadDataWithBaseURL(null, HtmlBuilder.buildHtml(article), "text/html", "utf-8", null);
        // Loading ends as soon as the load is started, not when the web view finishes rendering.
        loadingLayout.finishLoading();
    }

    /**
     * Lets go of the article, so the next loaded one takes its place.
     */
    public void detachArticle() {
        // The web view keeps the old page on screen; only the state checks that read article see
        // the change.
        article = null;
    }

    public void showLoading() {
        loadingLayout.showLoading();
    }

    /**
     * After a failed load: the error view when the page holds no article, the page otherwise.
     */
    public void updateLoadingState() {
        if (article == null) {
            loadingLayout.showError();
        } else {
            loadingLayout.finishLoading();
        }
    }

    /**
     * Called when this page's pager closes. A page left without an article shows the empty view.
     */
    public void onPagerClosed(View v) {
        if (article == null) {
            loadingLayout.showEmpty();
        }
    }

    /**
     * Called when this page's pager opens. A page holding its article shows it.
     */
    public void onPagerOpened(View v) {
        if (article != null) {
            loadingLayout.finishLoading();
        }
    }

    public void applyTheme(boolean nightMode) {
        // 2 = night and 1 = day, as ThemeUtils stores them and the page's changeMode reads them.
        webView.loadUrl("javascript:changeMode(" + (nightMode ? 2 : 1) + ")");
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Progress runs from 0 at the top to 1 at the tail.
        float range = webView.getContentHeight() * webView.getScale() - webView.getHeight();
        // Example: content 2000 px at scale 1.5 in a 1000 px view gives a range of 2000, and
        // scrollY 500 gives progress 0.25. A page no taller than its view has a range of 0 or less
        // and is skipped, which also avoids dividing by zero.
        if (article != null && range > 0) {
            // The cap at 1 covers scroll offsets past the computed range.
            article.progress = Math.min(1f, scrollY / range);
            // Each scroll event marks the article read again with the latest progress.
            ReadMarker.getInstance().markRead(article, true, article.progress);
        }
    }

    /**
     * Required by ObservableScrollViewCallbacks; touch-down needs no handling here.
     */
    @Override
    public void onDownMotionEvent() {
    }

    /**
     * Required by ObservableScrollViewCallbacks; the end of a touch needs no handling here.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void onTailDrag(int dy) {
        // A drag up (negative dy) while the page cannot scroll further down is a drag past its tail.
        if (dy < 0 && !webView.canScrollVertically(1)) {
            EventBusHelper.getBus().post(new RefreshEvent());
        }
    }
}
