/*
 * Makes the activity's bottom bar VISIBLE both when a show animation starts and when it ends, so
 * the bar is on screen while it animates in.
 */
package fm.yue.android;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class BottomShowListener implements ViewPropertyAnimatorListener {
    final MainActivity activity;

    BottomShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View v) {
        activity.mBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View v) {
        activity.mBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(View v) {

    }

}
