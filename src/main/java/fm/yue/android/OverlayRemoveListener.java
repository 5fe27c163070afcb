package fm.yue.android;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class OverlayRemoveListener implements ViewPropertyAnimatorListener {

    final OverlayFadeSubscriber subscriber;
    final PageViews holder;

    OverlayRemoveListener(OverlayFadeSubscriber subscriber, PageViews holder) {

        this.subscriber = subscriber;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        // Removes the screenshot from the root container that ScreenshotCapture added it to.
        holder.leftContainer.removeView(holder.backgroundImage);
    }

    @Override
    public void onAnimationCancel(View view) {

    }
}
