/*
 * Animates the scale of YueDragLayout's drawer pages in response to that layout's drawer
 * callbacks. Three ValueAnimators share a 300 ms duration: dragAnimator runs from 1 to 0.5 and is
 * scrubbed directly by drag progress, closingAnimator runs from 1 to 0.7, and openingAnimator runs
 * from 0.7 to 1. The page each animation targets is kept in closingView or openingView, and every
 * listener is built with this instance. reset clears the animating flag along with the remembered
 * state and direction.
 */
package fm.yue.android.view;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.Gravity;
import android.view.View;

public final class DragPageTransformer extends DrawerCallback {
    View closingView;
    View openingView;
    private ValueAnimator dragAnimator;
    private ValueAnimator closingAnimator;
    private ValueAnimator openingAnimator;
    private int lastState;
    private int lastDirection;
    private long animDuration = 300;
    private float shrinkRatio = 0.5f;
    private float dimRatio = 0.7f;
    boolean animating = false;
    private YueDragLayout dragLayout;

    public DragPageTransformer(YueDragLayout pager){
        this.dragLayout = pager;
        initAnimators();
    }

    final void reset() {
        animating = false;
        lastState = 0;
        lastDirection = 0;
    }

    private void initAnimators() {
        //main page scale in
        dragAnimator = ValueAnimator.ofFloat(1, shrinkRatio);
        dragAnimator.setDuration(animDuration);
        // One update listener and one lifecycle listener are shared by dragAnimator and
        // closingAnimator, so both feed the same target handling; openingAnimator gets its own
        // pair.
        ClosingScaleListener onScaling = new ClosingScaleListener(this);
        PrimaryAnimatorListener primaryAnimatorListener = new PrimaryAnimatorListener(this);
        dragAnimator.addUpdateListener(onScaling);
        dragAnimator.addListener(primaryAnimatorListener);
        dragAnimator.setInterpolator(new FactorInterpolator(this));

        //primary out
        closingAnimator = ValueAnimator.ofFloat(1, dimRatio);
        closingAnimator.setDuration(animDuration);
        closingAnimator.addUpdateListener(onScaling);
        closingAnimator.addListener(primaryAnimatorListener);

        //side page scale up
        openingAnimator = ValueAnimator.ofFloat(dimRatio, 1);
        openingAnimator.setDuration(animDuration);
        openingAnimator.addUpdateListener(new OpeningScaleListener(this));
        openingAnimator.addListener(new SecondaryAnimatorListener(this));

    }

    @Override
    public void onDrawerSlide(View drawerView, int state, int edge, float progress) {

        // Only right-edge drags of a drawer resolving to Gravity.RIGHT are handled, and only while
        // the layout is open (state 2) or in thumb mode (state 3); the page that is scrubbed is
        // the left drawer.
        if (state == 2 && edge == ViewDragHelper.EDGE_RIGHT) {
            //向左滑
            if (dragLayout.getDrawerGravity(drawerView) == Gravity.RIGHT) {
                if (closingView == null) {
                    closingView = dragLayout.findDrawerView(Gravity.LEFT);
                }
                // setCurrentPlayTime seeks without starting, so the page follows the finger:
                // progress 0.4 gives 120 ms. The cast truncates, so 0.999 gives 299, and only a
                // full drag reaches 300 and clears closingView, which forces a fresh lookup on the
                // next drag.
                final long dragTime = (long) (animDuration * progress);  //progress - 0 到 1;
                dragAnimator.setCurrentPlayTime(dragTime);
                //末端时清空
                if (dragTime == animDuration) {
                    closingView = null;
                }
                return;
            }
        } else if (state == 3 && edge == ViewDragHelper.EDGE_RIGHT) {
            //滑动开启
            if (dragLayout.getDrawerGravity(drawerView) == Gravity.RIGHT) {
                if (closingView == null) {
                    closingView = dragLayout.findDrawerView(Gravity.LEFT);
                }
                final long dragTime = (long) (animDuration * progress);  //progress - 0 到 1;
                dragAnimator.setCurrentPlayTime(dragTime);
                if (dragTime == animDuration) {
                    closingView = null;
                }
                return;
            }
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        float scaleY = ViewCompat.getScaleY(drawerView);
        // A page already at full height needs no animation.
        if(scaleY == 1) return;
        if (scaleY >= dimRatio) {   //中途Open需调整播放进度时，判断开始值
            // Seeks to the time linearly matching how far scaleY has already risen above dimRatio,
            // so the animation resumes instead of restarting: scaleY 0.85 gives 0.15 × 300 / 0.3 =
            // 150 ms.
            final int progressTime = Math.round((scaleY - dimRatio) * animDuration / (1 - dimRatio));
            openingAnimator.setCurrentPlayTime(progressTime);
        }
        openingView = drawerView;
        openingAnimator.start();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        float scaleY = ViewCompat.getScaleY(drawerView);
        // A page already at dimRatio counts as closed. Otherwise the seek uses the drop from full
        // scale: scaleY 0.91 gives 0.09 × 300 / 0.3 = 90 ms.
        if (scaleY == dimRatio) return;
        if(scaleY <= 1) {
            final long progressTime = (long) ((1 - scaleY) * animDuration / (1 - dimRatio));
            closingAnimator.setCurrentPlayTime(progressTime);
        }
        closingView = drawerView;
        closingAnimator.start();

    }

    /**
     * return {@link #animating}
     */
    @Override
    public boolean isAnimating() {
        return animating;
    }

}
