/*
 * Restyles MainActivity for a NightModeEvent while the screenshot overlay covers the screen. It
 * resets the window background, both reading pages, the main fragment and the like/share buttons,
 * then returns the same overlay for the fade stage.
 */
package fm.yue.android;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import fm.yue.app.R;
import fm.yue.android.ui2.ThemeUtils;
import fm.yue.android.event.NightModeEvent;
import rx.functions.Func1;

class ThemeApplier implements Func1 {

    final MainActivity activity;
    final NightModeEvent themeEvent;

    ThemeApplier(MainActivity activity, NightModeEvent themeEvent) {

        this.activity = activity;
        this.themeEvent = themeEvent;
    }

    @Override
    public Object call(Object o) {
        return applyTheme((ScreenshotOverlay) o);
    }

    public ScreenshotOverlay applyTheme(final ScreenshotOverlay overlay) {
        //perform some extra style operations

        int color = ContextCompat.getColor(activity.host, R.color.windowBackground);
        // The colour comes from the windowBackground resource after the theme change.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(color));

        // Both the frame layouts and their fragments receive the event's nightMode flag.
        activity.mLeftPage.resetReadingBgColor(themeEvent.nightMode);
        activity.mRightPage.resetReadingBgColor(themeEvent.nightMode);

        activity.mainFragment.onDrawerStateChanged(themeEvent.nightMode);
        activity.leftPage.applyTheme(themeEvent.nightMode);
        activity.rightPage.applyTheme(themeEvent.nightMode);

        //change style and render
        Drawable likeDrawable = ContextCompat.getDrawable(activity.host, R.drawable.bg_button_white);
        // Each button gets its own drawable instance, so they don't share drawable state.
        activity.mLike.setBackground(likeDrawable);
        Drawable shareDrawable = ContextCompat.getDrawable(activity.host, R.drawable.bg_button_white);
        activity.mShare.setBackground(shareDrawable);

        // Both buttons must be ViewGroups; otherwise this cast throws.
        ThemeUtils.tintTextViews(activity.host, (ViewGroup) activity.mLike);
        ThemeUtils.tintTextViews(activity.host, (ViewGroup) activity.mShare);

        // Passes the window background colour on to the next stage in backgroundColor.
        overlay.backgroundColor = color;

        return overlay;
    }
}
