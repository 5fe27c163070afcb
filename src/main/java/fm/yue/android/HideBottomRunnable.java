/*
 * Runnable posted from setupViews that hides the bottom bar after layout, so that getHeight
 * returns a real size.
 */
package fm.yue.android;

import android.support.v4.view.ViewCompat;
import android.view.View;

class HideBottomRunnable implements Runnable {

    final MainActivity activity;

    HideBottomRunnable(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mBottom.setVisibility(View.GONE);
        // Leaves the bar shifted down by its own height, the resting offset that onLockChanged
        // compares against.
        ViewCompat.setTranslationY(activity.mBottom, activity.mBottom.getHeight());
    }
}
