/*
 * Removes the theme-switch screenshot image from its root once its fade-out animation ends, using
 * the root and image stored in the ScreenshotOverlay. The start and cancel callbacks have empty
 * bodies.
 */
package fm.yue.android;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class OverlayRemoveListener implements ViewPropertyAnimatorListener {

    final OverlayFadeSubscriber subscriber;
    final ScreenshotOverlay overlay;

    OverlayRemoveListener(OverlayFadeSubscriber subscriber, ScreenshotOverlay overlay) {

        this.subscriber = subscriber;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        // Runs on the main thread, where ViewCompat animator callbacks arrive.
        overlay.root.removeView(overlay.imageView);
    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
