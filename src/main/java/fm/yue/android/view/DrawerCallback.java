/*
 * Abstract hooks for a drawer's slide, open and close events, plus a query whether an animation is
 * running.
 */
package fm.yue.android.view;

import android.view.View;

public abstract class DrawerCallback {
    public abstract void onDrawerSlide(View drawerView, int state, int edge, float slideOffset);

    public abstract void onDrawerOpened(View drawerView);

    public abstract void onDrawerClosed(View drawerView);

    public abstract boolean isAnimating();
}
