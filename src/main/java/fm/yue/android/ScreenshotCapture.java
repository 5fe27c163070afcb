/*
 * Starts the theme switch by drawing the activity layout into a bitmap copy and laying it over the
 * content root as a full-size ImageView. It then emits one ScreenshotOverlay holding the root,
 * content view, image, drawable and background colour, and completes. ThemeApplier and
 * OverlayFadeSubscriber work on that overlay.
 */
package fm.yue.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import fm.yue.android.store.SettingsPrefs;
import fm.yue.android.view.DrawerLayoutParams;
import rx.Observable;
import rx.Subscriber;

class ScreenshotCapture implements Observable.OnSubscribe {

    final MainActivity activity;

    ScreenshotCapture(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe hands over an untyped subscriber, which is cast to the overlay
        // subscriber type.
        captureScreenshot((Subscriber<? super ScreenshotOverlay>) o);
    }

    public void captureScreenshot(final Subscriber<? super ScreenshotOverlay> subscriber) {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // Child 0 of the content root is the activity's own layout; the overlay is added after it.
        ViewGroup contentView = (ViewGroup) root.getChildAt(0);
        contentView.setDrawingCacheEnabled(true);
        contentView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // One of two opaque colours, chosen by the night-mode setting read when the capture is
        // taken.
        int backgroundColor = SettingsPrefs.getInstance().isNightMode() ? 0xffdddddd : 0xff222222;
        contentView.setDrawingCacheBackgroundColor(backgroundColor);

        // A copy: the drawing cache itself is redrawn whenever the views change.
        Bitmap cacheBitmap = contentView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);

        //copy a screen shot for front layer
        ImageView imageView = new ImageView(activity.host);
        // MATCH_PARENT both ways, so the screenshot covers the whole root.
        imageView.setLayoutParams(new DrawerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), cacheBitmap);
        imageView.setImageDrawable(drawable);

        // An unsubscribed caller gets no overlay added and no events, although the bitmap has
        // already been made.
        if (!subscriber.isUnsubscribed()) {
            root.addView(imageView);
            ScreenshotOverlay overlay = new ScreenshotOverlay();
            overlay.root = root;
            overlay.contentView = contentView;
            overlay.imageView = imageView;
            overlay.background = drawable;
            overlay.backgroundColor = backgroundColor;
            // Emits exactly one overlay and then completes.
            subscriber.onNext(overlay);
            subscriber.onCompleted();
        }
    }
}
