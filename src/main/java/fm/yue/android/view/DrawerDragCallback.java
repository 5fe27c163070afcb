/*
 * Drives one side's drawer of YueDragLayout through a ViewDragHelper: it picks which child may be
 * captured, bounds its horizontal motion and chooses where it settles on release. setDragHelper
 * must run first, since many methods use dragHelper without a null check. A settle started by
 * code, either postSettle's delayed settleCapturedView or settleToEdge, marks the drawer's
 * DrawerLayoutParams with isOpening or isClosing; onViewDragStateChanged reads these to skip
 * layout.onDrawerReleased, and onViewCaptured clears them. While the left drawer moves in state 3,
 * onViewPositionChanged shifts the right drawer with it.
 */
package fm.yue.android.view;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.Gravity;
import android.view.View;

class DrawerDragCallback extends ViewDragHelper.Callback {

    private ViewDragHelper dragHelper;

    /**
     * One runnable reused by every postSettle; its position is the value passed to
     * settleCapturedView, and onViewDragStateChanged also reads it as the pointer id when
     * recapturing an opening drawer.
     */
    private final DelayedSettleRunnable settleRunnable = new DelayedSettleRunnable(this);

    private final int edgeGravity;

    final YueDragLayout layout;

    public DrawerDragCallback(YueDragLayout layout, int edgeGravity) {
        this.layout = layout;
        this.edgeGravity = edgeGravity;
    }

    public void setDragHelper(ViewDragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    public boolean hasCapturedView() {
        return dragHelper.getCapturedView() != null;
    }

    public void cancelSettle() {
        layout.removeCallbacks(settleRunnable);
    }

    /**
     * Overwrites the shared position before posting, so if two posts are pending both settle with
     * the latest value; cancelSettle removes them.
     */
    public void postSettle(int extra) {
        settleRunnable.position = extra;
        layout.postDelayed(settleRunnable, 100);
    }

    final void settleCapturedView(int extra) {
        boolean toEdge = false;
        int endEdgeLeftPosition = 0;
        int endEdgeOffset = dragHelper.getEdgeSize();
        final int gravity = edgeGravity;
        toEdge = gravity == Gravity.LEFT;
        View endDrawerView;
        // The left target uses the helper's edge size and the right target uses layout.edgeSize.
        // Left: edge size 20 and drawer width 300 give 20 - 300 = -280. Right: width 1080,
        // contentRect.left 30 and edgeSize 20 give 1080 - 60 + 20 = 1040.
        if (toEdge) {
            endDrawerView = layout.findDrawerView(Gravity.LEFT);
            endEdgeLeftPosition = endEdgeOffset + (endDrawerView != null ? -endDrawerView.getWidth() : 0);
        } else {
            endDrawerView = layout.findDrawerView(Gravity.RIGHT);
            endEdgeLeftPosition = layout.getWidth() - ((layout.contentRect.left << 1)) + layout.edgeSize;
        }
        // Slides only a drawer that has not reached its target, left of it on the left side or
        // right of it on the right side; otherwise the flags stay as they were and nothing moves.
        if (endDrawerView != null && ((toEdge && endDrawerView.getLeft() < endEdgeLeftPosition)
                || (!toEdge && endDrawerView.getLeft() > endEdgeLeftPosition))) {
            final DrawerLayoutParams lp = (DrawerLayoutParams) endDrawerView
                    .getLayoutParams();
            dragHelper.smoothSlideViewTo(endDrawerView, endEdgeLeftPosition,
                    endDrawerView.getTop());
            // -1 flags a close; any other value flags an open, which onViewDragStateChanged then handles itself.
            if (extra != -1) {
                lp.isOpening = true;
                lp.isClosing = false;
            } else {
                lp.isOpening = false;
                lp.isClosing = true;
            }
            layout.invalidate();
            layout.cancelChildTouches();
        }
    }

    /**
     * 释放抽屉
     */
    public void settleToEdge(int directionFlag) {
        dragHelper.getEdgeSize();
        // Targets differ from settleCapturedView: the left drawer slides to width - 2 *
        // contentRect.left + edgeSize, and the right drawer to the layout width, with its left
        // edge at the layout's right side.
        final boolean toEdge = edgeGravity == Gravity.LEFT;
        View endDrawerView;
        int endEdgeLeftPosition = 0;
        boolean isClose = false;
        if (toEdge) {
            endDrawerView = layout.findDrawerView(Gravity.LEFT);
            endEdgeLeftPosition = layout.getWidth()
                    - (layout.contentRect.left << 1)
                    + layout.edgeSize;
        } else {
            endDrawerView = layout.findDrawerView(Gravity.RIGHT);
            endEdgeLeftPosition = layout.getWidth();
            // isClose is true only on the right side, so a directionFlag of -1 on the left drawer
            // clears both flags and its release handling is dispatched as usual.
            isClose = true;
        }
        if (endDrawerView != null) {
            final DrawerLayoutParams lp = (DrawerLayoutParams) endDrawerView
                    .getLayoutParams();
            if (directionFlag != -1) {
                lp.isOpening = true;
                lp.isClosing = false;
            } else {
                lp.isOpening = false;
                lp.isClosing = isClose;
            }
            // A drawer that is not closing is captured first, with directionFlag passed as the
            // pointer id; a closing right drawer is slid without that call.
            if (!lp.isClosing) {
                dragHelper.captureChildView(endDrawerView, directionFlag);
            }
            dragHelper.smoothSlideViewTo(endDrawerView, endEdgeLeftPosition,
                    endDrawerView.getTop());
            layout.invalidate();
            layout.cancelChildTouches();
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        boolean viewCaptured = false;
        // No capture while pageTransform is animating; the left drawer is captured only in state 3,
        // and the right one in any state but 2.
        if ((layout.pageTransform == null || !layout.pageTransform.isAnimating()) && layout.getDrawerGravity(child) == edgeGravity) {
            if (layout.state == 3 && edgeGravity == Gravity.LEFT) {
                viewCaptured = true;
            } else if (edgeGravity == Gravity.RIGHT && layout.state != 2) {
                viewCaptured = true;
            }
        }
        return viewCaptured;
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        // A nonzero range lets ViewDragHelper count horizontal motion past touch slop on drawer
        // children; e.g. width 300 with contentRect.left 30 gives 360. Non-drawers get 0.
        int offset = 0;
        if (layout.isDrawerView(child)) {
            offset = child.getWidth() + layout.contentRect.left + layout.contentRect.left;
        }
        return offset;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        final View openingDrawer = dragHelper.getCapturedView();
        // A drawer that is being settled programmatically handles its own release.
        boolean dispatchRelease = true;
        if (openingDrawer != null) {
            final DrawerLayoutParams lp = (DrawerLayoutParams) openingDrawer
                    .getLayoutParams();
            if (lp.isOpening) {
                dispatchRelease = false;
                // captureChildView calls onViewCaptured, which clears isOpening, so later state
                // changes for this drawer reach layout.onDrawerReleased.
                dragHelper.captureChildView(openingDrawer, settleRunnable.position);
            } else if (lp.isClosing) {
                dispatchRelease = false;
            }
        }
        if (dispatchRelease) {
            layout.onDrawerReleased(dragHelper, edgeGravity, state, openingDrawer);
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        final int childWidth = changedView.getWidth();
        final int parentWidth = layout.getWidth();
        if (layout.hasGravity(changedView, Gravity.LEFT) && layout.state == 3) {
            final View thumbDrawerView = layout.findDrawerView(Gravity.RIGHT);
            int thumbLeft = thumbDrawerView.getLeft();

            // Same resting position the right drawer gets in settleCapturedView: width minus twice
            // contentRect.left plus edgeSize.
            int targetOffset = parentWidth
                    - (layout.contentRect.left + layout.contentRect.left) + layout.edgeSize;
            if (dx > 0) {
                ViewCompat.offsetLeftAndRight(thumbDrawerView, dx);
                layout.thumbController.unlock();
            } else if (thumbLeft + dx > targetOffset) {
                ViewCompat.offsetLeftAndRight(thumbDrawerView, dx);
            } else {
                // The leftward move stops at targetOffset, e.g. left 1050, target 1020, dx -50
                // gives max(-50, -30) = -30; a drawer at or left of the target goes back to it.
                ViewCompat.offsetLeftAndRight(thumbDrawerView, Math.max(dx, targetOffset - thumbLeft));
            }
        }
        final float offset = layout.computeOffset(parentWidth, childWidth, left, false);
        layout.setDrawerOffset(changedView, offset);
        // Only an offset of exactly 0 hides the drawer; any other offset shows it.
        changedView.setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
        layout.invalidate();
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        final DrawerLayoutParams lp = (DrawerLayoutParams) capturedChild
                .getLayoutParams();
        // Clears both flags, so onViewDragStateChanged dispatches releases for this drawer again.
        lp.isOpening = false;
        lp.isClosing = false;
        int gravity = layout.getDrawerGravity(capturedChild);
        if (gravity == Gravity.LEFT) {
            layout.applyClosedTransform(capturedChild, true);
        } else if (gravity == Gravity.RIGHT && layout.state == 2) {
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        final int edgeWidth = layout.getWidth();
        float offset = layout.getDrawerOffset(releasedChild);

        final int childWidth = releasedChild.getWidth();
        final int doubledLeftPadding = layout.contentRect.left << 1;

        // && binds tighter than ||, so the left drawer goes to width - 2 * contentRect.left +
        // edgeSize when flung right or released still at offset 0.5 or less, otherwise to width -
        // childWidth. With width 1080, contentRect.left 30, edgeSize 20 and child 300 that is 1040
        // or 780.
        int targetLeft = 0;
        if (layout.hasGravity(releasedChild, Gravity.LEFT)) {
            targetLeft = xvel > 0
                    || xvel == 0
                    && offset <= .5f
                    ? edgeWidth - doubledLeftPadding + layout.edgeSize
                    : edgeWidth - childWidth;
        } else if (layout.state == 2) {
            // In state 2 the right drawer settles fully in at width - childWidth (780 in the
            // example) when flung left or released still past offset 0.5, otherwise at 1080, past
            // the right side.
            targetLeft = xvel < 0
                    || xvel == 0
                    && offset > .5f
                    ? edgeWidth - childWidth
                    : edgeWidth;
        } else {
            // In other states the fallback is 1040, the spot settleCapturedView uses, instead of
            // the layout width.
            targetLeft = xvel < 0
                    || xvel == 0
                    && offset > .5f
                    ? edgeWidth - childWidth
                    : edgeWidth - doubledLeftPadding + layout.edgeSize;
        }
        moveView(releasedChild, targetLeft);
    }

    void moveView(View releasedChild, int targetLeft) {
        final DrawerLayoutParams lp = (DrawerLayoutParams) releasedChild
                .getLayoutParams();
        if (lp.isOpening) {
            lp.isOpening = false;
        }
        // ViewDragHelper.settleCapturedViewAt throws IllegalStateException unless called during
        // onViewReleased, so moveView works only from that callback.
        dragHelper.settleCapturedViewAt(targetLeft, releasedChild.getTop());
        layout.invalidate();
    }

    @Override
    public void onEdgeTouched(int edgeFlags, int pointerId) {
        // flag 1: left edge
        if ((edgeFlags & ViewDragHelper.EDGE_LEFT) == ViewDragHelper.EDGE_LEFT && layout.state == 1) {
        }
    }

    @Override
    public boolean onEdgeLock(int edgeFlags) {
        return false; // No edge tracking currently.
    }

    @Override
    public void onEdgeDragStarted(int edgeFlags, final int pointerId) {
        // flag 1: left edge
        final int result = (edgeFlags & ViewDragHelper.EDGE_LEFT) == ViewDragHelper.EDGE_LEFT ? layout.state == 2 ? Gravity.LEFT : 0 : Gravity.RIGHT;
        if (result > 0) {
            final View toCapture = layout.findDrawerView(result);
            if (toCapture != null && toCapture != dragHelper.getCapturedView()) {
                dragHelper.captureChildView(toCapture, pointerId);
            }
        }
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int targetLeft = 0;
        if (layout.hasGravity(child, Gravity.LEFT)) {
            // In state 3 a leftward move of the left drawer follows left only while its current
            // left exceeds touchSlop; otherwise it holds its current position.
            if (layout.state == 3 && dx < 0) {
                final int leftTargetPos = child.getLeft();
                if (leftTargetPos > layout.touchSlop) {
                    targetLeft = left;
                } else {
                    targetLeft = leftTargetPos;
                }
            } else {
                // Other left-drawer moves are capped at the layout width, with no lower bound.
                targetLeft = Math.min(left, layout.getWidth());
            }
        } else {
            final int width = layout.getWidth();
            // The right drawer stays within width - childWidth and width, e.g. 780 to 1080 for
            // width 1080 and child 300, so a requested 700 becomes 780.
            targetLeft = Math.max(
                    width - child.getWidth(),
                    Math.min(left, width));
        }
        return targetLeft;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // no vertical clamping needed
        return child.getTop();
    }
}
