package fm.yue.android;

import android.support.v4.view.ViewCompat;

import rx.Subscriber;

/**
 * Last stage of the theme switch: it fades the screenshot overlay so the restyled views show
 * through. onError does nothing.
 */
class OverlayFadeSubscriber extends Subscriber<PageViews> {

    final MainActivity activity;

    OverlayFadeSubscriber(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onNext(PageViews pageViews) {
        fadeOutOverlay(pageViews);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void fadeOutOverlay(final PageViews pageViews) {
        pageViews.backgroundImage.setDrawingCacheEnabled(false);

        // OverlayRemoveListener takes the overlay out of its container once the animation calls
        // back.
        ViewCompat.animate(pageViews.backgroundImage)
                .alpha(0.0F)
                .setDuration(200L)
                .setListener(new OverlayRemoveListener(this, pageViews));
    }
}
