/*
 * Records the share with StatsTracker and opens the share board for an article. shareArticle wraps
 * the article in Observable.just and subscribes this action, so call runs at once on the calling
 * thread. The host activity has to pass its onActivityResult calls on to this object for the share
 * SDK to see results from other apps.
 */
package fm.yue.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import fm.yue.android.model.Article;
import fm.yue.android.stats.StatsTracker;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Shares an article on the Umeng share board; the listener hears how the share ended.
 */
public class ShareHelper implements Action1<Article> {
    private final Activity activity;
    private final UMShareListener listener;

    public ShareHelper(Activity activity, UMShareListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Subscription shareArticle(Article article) {
        // Observable.just delivers its value synchronously here, so the returned Subscription has
        // already completed when it comes back.
        return Observable.just(article).subscribe(this);
    }

    @Override
    public void call(Article article) {
        // The share is counted before the board opens, so a share that is started but cancelled is
        // still counted.
        StatsTracker.getInstance().trackShare(String.valueOf(article.articleId));
        // The board offers the three SHARE_MEDIA targets listed, with the article's title and
        // excerpt as the shared content.
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE)
                .withTitle(article.title)
                .withText(article.excerpt)
                .setCallback(listener)
                .open();
    }

    /**
     * Hands a result coming back from a platform's app on to the share SDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
