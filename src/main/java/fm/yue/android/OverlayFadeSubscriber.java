package fm.yue.android;

import android.support.v4.view.ViewCompat;
import android.view.ViewGroup;

import rx.Subscriber;

/**
 * Last stage of the theme switch: it fades the screenshot overlay so the restyled views show
 * through. onError takes the overlay away at once.
 */
class OverlayFadeSubscriber extends Subscriber<ScreenshotOverlay> {

    final MainActivity activity;

    OverlayFadeSubscriber(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onNext(ScreenshotOverlay overlay) {
        fadeOutOverlay(overlay);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The overlay, if it was added, is the content root's child after the activity layout.
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        root.removeViews(1, root.getChildCount() - 1);
    }

    public void fadeOutOverlay(final ScreenshotOverlay overlay) {
        overlay.imageView.setDrawingCacheEnabled(false);

        // OverlayRemoveListener takes the overlay out of its container once the animation calls
        // back.
        ViewCompat.animate(overlay.imageView)
                .alpha(0.0F)
                .setDuration(200L)
                .setListener(new OverlayRemoveListener(this, overlay));
    }
}
