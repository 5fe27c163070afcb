/*
 * Lays out one full-size content child plus drawer pages gravitated LEFT or RIGHT, and moves the
 * drawers with two ViewDragHelpers, one per screen edge, each tied to its own DrawerDragCallback.
 * A drawer's visible fraction lives in DrawerLayoutParams.weight; setDrawerOffset stores it and
 * forwards it to the DrawerListener and to the page transform. The layout is in state 1, 2 or 3. A
 * flat leftward swipe while open captures the right drawer, a tap toggles thumb mode, and
 * onDrawerReleased picks the next state, swaps drawer sides and starts scale animations.
 */
package fm.yue.android.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 拖拽Layout
 */
public class YueDragLayout extends ViewGroup {
    static final int[] LAYOUT_ATTRS = new int[]{android.R.attr.layout_gravity};
    private ViewDragHelper leftDragHelper;
    private ViewDragHelper rightDragHelper;
    private DrawerDragCallback leftEdgeCallback;
    private DrawerDragCallback rightEdgeCallback;
    private final boolean slidingEnabled = false;
    /**
     * Scale of a page at rest when it is not fully open; it also sizes contentRect, the area that
     * such a centred page covers.
     */
    private float restingScale = 0.7f;  //缩放比例
    private float openThreshold = 0.3f;  //weight减去settleEpsilon不大于这个值时，关闭左侧dragger。
    int edgeSize = 0;
    /**
     * Example for the open rule: a left drawer released at weight 0.31 gives 0.30, which is not
     * above 0.3, so it closes; at 0.32 it stays open.
     */
    private float settleEpsilon = 0.01f;
    Rect contentRect = new Rect();
    private int edgeOffset = 0;
    private boolean inLayout = false;    //初始化为false
    private boolean firstLayout = true;
    private float downX;
    private float downY;
    final int touchSlop;
    private ViewConfiguration viewConfig;
    private boolean tapPending;
    private PointF touchPoint = new PointF();
    private boolean interceptLocked;
    /**
     * Tangent of 20°, about 0.364; a swipe steeper than this does not start a right-drawer drag.
     */
    private float maxSlopeTan = 0;
    /**
     * Set once a swipe has captured the right drawer, so the capture happens once per gesture;
     * only up and cancel in onTouchEvent clear it.
     */
    private boolean dragStarted = false;
    /**
     * Limits cancelChildTouches to one cancel per gesture; cleared at down and cancel in
     * onTouchEvent.
     */
    private boolean cancelDispatched = false;
    int state = 1;  //1: 关闭, 2: 打开, 3: 缩略模式
    private DrawerListener dragListener;
    DrawerCallback pageTransform;
    OnLockChangeListener extModeListener;
    DrawerLockHelper thumbController;

    public YueDragLayout(Context context) {
        this(context, null);
    }

    public YueDragLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public YueDragLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        viewConfig = ViewConfiguration.get(context);
        touchSlop = viewConfig.getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // Fling velocity floor of 400 dp per second, for example 1200 px/s at density 3.
        float minVel = 400.0f * density;
        rightEdgeCallback = new DrawerDragCallback(this, Gravity.RIGHT);
        leftEdgeCallback = new DrawerDragCallback(this, Gravity.LEFT);
        rightDragHelper = ViewDragHelper.create(this, 1f, rightEdgeCallback);
        rightDragHelper.setMinVelocity(minVel);
        // Each helper tracks only its own screen edge, so edge drags on either side reach a
        // separate callback.
        rightDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_RIGHT);
        leftDragHelper = ViewDragHelper.create(this, 1f, leftEdgeCallback);
        leftDragHelper.setMinVelocity(minVel);
        leftDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        rightEdgeCallback.setDragHelper(rightDragHelper);
        leftEdgeCallback.setDragHelper(leftDragHelper);
        // 20 dp, for example 60 px at density 3.
        edgeSize = Math.round(20.0f * density);
        setFocusableInTouchMode(true);
        maxSlopeTan = (float) Math.tan(Math.toRadians(20.0));
        thumbController = new DrawerLockHelper(this);
        // pageTransform has no initializer, so a DragPageTransformer is always installed here;
        // setPageTransform can replace it afterwards.
        if (pageTransform == null) {
            setPageTransform(new DragPageTransformer(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Outside the layout editor both dimensions must be exact. In the editor, AT_MOST keeps
        // the given size and UNSPECIFIED falls back to 300 px.
        if (widthSpecMode != MeasureSpec.EXACTLY || heightSpecMode != MeasureSpec.EXACTLY) {
            if (isInEditMode()) {
                if (widthSpecMode == MeasureSpec.AT_MOST) ;
                else if (widthSpecMode == MeasureSpec.UNSPECIFIED) {
                    widthSpecSize = 300;
                }
                if (heightSpecMode == MeasureSpec.AT_MOST) ;
                else if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
                    heightSpecSize = 300;
                }
            } else {
                throw new IllegalArgumentException("PagerLayout must be measured with MeasureSpec.EXACTLY.");
            }
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            DrawerLayoutParams layoutParams = (DrawerLayoutParams) child.getLayoutParams();
            // The content child is forced to exactly the layout's size minus its own margins.
            // Drawers get their requested width and height, with margins plus edgeOffset counted
            // as used space. Any other gravity is rejected.
            if (isContentView(child)) {
                int contentWidthSpec = MeasureSpec.makeMeasureSpec(
                        widthSpecSize - layoutParams.leftMargin - layoutParams.rightMargin, MeasureSpec.EXACTLY);
                int contentHeightSpec = MeasureSpec.makeMeasureSpec(
                        heightSpecSize - layoutParams.topMargin - layoutParams.bottomMargin, MeasureSpec.EXACTLY);
                child.measure(contentWidthSpec, contentHeightSpec);
            } else if (isDrawerView(child)) {
                final int drawerWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        edgeOffset + layoutParams.leftMargin + layoutParams.rightMargin,
                        layoutParams.width);
                final int drawerHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                        layoutParams.topMargin + layoutParams.bottomMargin,
                        layoutParams.height);
                child.measure(drawerWidthSpec, drawerHeightSpec);
            } else {
                throw new IllegalStateException(
                        "Child " + child + " at index " + i
                                + " does not have a valid layout_gravity"
                                + " - must be Gravity.LEFT, Gravity.RIGHT or Gravity.NO_GRAVITY");

            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        final int width = r - l;
        final int height = b - t;

        // Insets contentRect to the centred area covered by a page scaled by restingScale: width
        // 1080 with 0.7 gives round(0.3 × 1080 / 2) = 162, so left is 162 and right is 918.
        final float boundsRef = 1 - restingScale;

        final int paddingLeft = Math.round(boundsRef * width / 2);
        final int paddingTop = Math.round(boundsRef * height / 2);


        contentRect.left = paddingLeft;
        contentRect.top = paddingTop;
        contentRect.right = width - paddingLeft;
        contentRect.bottom = height - paddingTop;

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            DrawerLayoutParams layoutParams = ((DrawerLayoutParams) child.getLayoutParams());
            if (isContentView(child)) {
                child.layout(layoutParams.leftMargin, layoutParams.topMargin,
                        layoutParams.leftMargin + child.getMeasuredWidth(),
                        layoutParams.topMargin + child.getMeasuredHeight());
            } else {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                // Every drawer is placed from the right edge by its weight: weight 0 puts it at
                // width, off screen, and weight 1 puts it at width - childWidth.
                final int childLeft = (int) (width - childWidth * layoutParams.weight);//滚动的距离
                // Recomputing the weight from the truncated pixel position snaps it to a whole
                // pixel. With width and childWidth both 1080, weight 0.333 gives childLeft 720 and
                // then 0.3333…, which is stored and dispatched.
                float newOffset = computeOffset(width, childWidth, childLeft, false);
                final boolean changeOffset = newOffset != layoutParams.weight;

                final int topMargin = layoutParams.topMargin;
                child.layout(childLeft, topMargin, childLeft + childWidth,
                        topMargin + childHeight);
                if (changeOffset) {
                    setDrawerOffset(child, newOffset);
                }

                // A drawer with no visible fraction becomes INVISIBLE rather than GONE, so it is
                // still measured and laid out.
                final int newVisibility = layoutParams.weight > 0 ? View.VISIBLE : View.INVISIBLE;
                if (child.getVisibility() != newVisibility) {
                    child.setVisibility(newVisibility);
                }
                // Only the first layout after construction or attach snaps each drawer to
                // restingScale without animation.
                if (firstLayout) {
                    applyClosedTransform(child, false);
                }
            }
        }
        inLayout = false;
        firstLayout = false;
    }

    /**
     * Without isRightEdge this inverts the placement used in onLayout. With it, the travel is
     * stretched by contentRect.left on both sides: with left 162 and width and childWidth 1080,
     * childLeft 1242 gives 0 and childLeft -162 gives 1.
     */
    float computeOffset(int width, int childWidth, int childLeft, boolean isRightEdge) {
        float result;
        if (isRightEdge) {
            result = (float) (contentRect.left + width - childLeft) / (contentRect.left * 2 + childWidth);
        } else {
            result = (float) (width - childLeft) / (childWidth);
        }

        return result;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Re-arms the closed-transform snap for the next layout.
        firstLayout = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    /**
     * @see DrawerListener
     */
    public void setDragListener(DrawerListener listener) {
        this.dragListener = listener;
    }

    /**
     * @see fm.yue.android.view.OnLockChangeListener
     */
    public void setExtModeListener(OnLockChangeListener listener){
        this.extModeListener = listener;
    }
    /**
     * @see DrawerCallback
     */
    public void setPageTransform(DrawerCallback pageTransform) {
        this.pageTransform = pageTransform;
    }

    /**
     * Changes the current state, also send the updated state back to the
     * listener.
     */
    void setState(int state) {
        // Repeated states are ignored. extModeListener hears true on entering state 3 and false on
        // leaving it, and hears nothing for moves between states 1 and 2.
        if (this.state == state) {
            return;
        }
        int lastState = this.state;
        this.state = state;
        if(extModeListener != null){
            if(this.state  == 3){
                extModeListener.onLockChanged(true);
            }else if(lastState == 3){
                extModeListener.onLockChanged(false);
            }
        }
    }

    public int getState() {
        return state;
    }
    public boolean isInState(int state) {
        return this.state == state;
    }

    boolean isContentView(View child) {
        // Only an exact NO_GRAVITY marks the content child.
        return ((DrawerLayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY;
    }

    boolean isDrawerView(View child) {
        final int gravity = ((DrawerLayoutParams) child.getLayoutParams()).gravity;
        // Relative gravity is resolved with the child's own layout direction before testing for
        // either horizontal bit.
        final int absGrav = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(child));
        return (absGrav & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    void dispatchDragEvent(View drawerView, float slideOffset, int gravity) {
        // The side is converted to ViewDragHelper edge constants. The page transform also receives
        // the current state, which DragPageTransformer uses to decide whether to scrub.
        int drawerSide = gravity == Gravity.RIGHT ? ViewDragHelper.EDGE_RIGHT : ViewDragHelper.EDGE_LEFT;
        if (dragListener != null) {
            dragListener.onPanelSlide(drawerView, slideOffset, drawerSide);
        }
        if (pageTransform != null) {
            pageTransform.onDrawerSlide(drawerView, getState(), drawerSide, slideOffset);
        }
    }

    void dispatchDrawerOpened(View drawerView) {
        if (dragListener != null) {
            dragListener.onPagerOpened(drawerView);
        }
    }

    void dispatchDrawerClosed(View drawerView) {
        if (dragListener != null) {
            dragListener.onPagerClosed(drawerView);
        }
    }

    void dispatchStateChanged(int state) {
        if (dragListener != null) {
            dragListener.onPanelStateChanged(state);
        }
    }

    /**
     * Updates the slide offset of the drawer and notifies the listeners
     * unless the drawer is closing.
     */
    void setDrawerOffset(View drawerView, float slideOffset) {
        DrawerLayoutParams lp = (DrawerLayoutParams) drawerView.getLayoutParams();
        // An unchanged weight returns early, so listeners see only real changes. While isClosing
        // is set, the weight is still stored but nothing is dispatched.
        if (slideOffset == lp.weight) {
            return;
        }
        lp.weight = slideOffset;
        if (!lp.isClosing) {
            dispatchDragEvent(drawerView, slideOffset, getDrawerGravity(drawerView));
        }
    }

    /**
     * @return the current weight associated with the specified child view
     */
    float getDrawerOffset(View drawerView) {
        return ((DrawerLayoutParams) drawerView.getLayoutParams()).weight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean interceptForDrag = leftDragHelper.shouldInterceptTouchEvent(ev);
        // The non-short-circuit or makes sure both helpers see every event.
        interceptForDrag = interceptForDrag | rightDragHelper.shouldInterceptTouchEvent(ev);

        boolean interceptForTap = false;

        final int action = MotionEventCompat.getActionMasked(ev);
        float x = ev.getX();
        float y = ev.getY();

        switch (action & MotionEventCompat.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                touchPoint.set(downX,downY);
                tapPending = true; //初始化点击标志
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float dX = x - downX;
                final float dY = y - downY;
                final float absDx = Math.abs(dX);
                final float absDy = Math.abs(dY);
                // Any movement past touch slop on either axis turns the gesture from a tap into a
                // drag.
                if(absDx > touchSlop || absDy > touchSlop  ){
                    tapPending = false;
                }

                if (!dragStarted && dX < 0 && absDx > touchSlop && isInState(2) && !leftEdgeCallback.hasCapturedView() && !rightEdgeCallback.hasCapturedView()  ) {
                    //向左滑动超过touchSlop且足够平缓时，开始拖拽右侧页
                    float slopeTan = absDy / absDx;
                    // For dX -30 and dY 10 the tangent is 0.33, so the drag starts. For dY 12 it
                    // is 0.4 and this move is skipped; dragStarted stays false, so later moves are
                    // checked again.
                    if (slopeTan > maxSlopeTan) {
                        break;
                    }
                    //左滑弹出
                    int pointerId = MotionEventCompat.getPointerId(ev, 0);
                    dragStarted = true;
                    View dragger = findDrawerView(Gravity.RIGHT);
                    // Capturing the right drawer directly lets its helper drag it even though the
                    // touch did not start at the right edge; returning true then takes the gesture
                    // from the children.
                    rightDragHelper.captureChildView(dragger, pointerId);
                    interceptForDrag = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // A tap while open or in thumb mode toggles thumb mode and is intercepted, so the
                // children receive a cancel instead of the up.
                if (tapPending && state != 1) {
                    setThumbMode(true);
                    tapPending = false;
                    interceptForTap = true;
                } else {
                    tapPending = false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                tapPending = false;
                break;
        }

        if (interceptForDrag || interceptForTap || interceptForDrag | interceptForTap) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        // Both helpers process every event before the local logic, so their capture state is
        // current when the cases below check it.
        leftDragHelper.processTouchEvent(ev);
        rightDragHelper.processTouchEvent(ev);
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                touchPoint.set(downX,downY);

                interceptLocked = false;
                cancelDispatched = false;
                //点击flags初始化
                tapPending = true;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float dX = x - downX;
                final float dY = y - downY;
                final float absDx = Math.abs(dX);
                final float absDy = Math.abs(dY);

                if( absDx > touchSlop || absDy > touchSlop ){
                    tapPending = false;
                }

                //逻辑和onInterceptTouchEvent里的逻辑一致
                if (!dragStarted && dX < 0 && absDx > touchSlop && isInState(2) && !leftEdgeCallback.hasCapturedView() && !rightEdgeCallback.hasCapturedView()  ) {
                    float slopeTan = absDy / absDx;
                    if (slopeTan > maxSlopeTan) {
                        break;
                    }
                    //左滑弹出
                    int pointerId = MotionEventCompat.getPointerId(ev, 0);
                    dragStarted = true;
                    View dragger = findDrawerView(Gravity.RIGHT);
                    rightDragHelper.captureChildView(dragger, pointerId);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                boolean peekingOnly = true;
                final View touchedView = leftDragHelper.findTopChildUnder((int) x, (int) y);
                if (touchedView != null && isContentView(touchedView)) {
                    final float dX = x - downX;
                    final float dY = y - downY;
                    final int slop = leftDragHelper.getTouchSlop();
                    // 点击内容页且没有打开的页面时，关闭全部dragger
                    if ((dX * dX + dY * dY) < slop * slop && findOpenDrawer() == null) {
                        peekingOnly = false;
                    }

                }

                //放手，关闭dragger
                closeDrawers(peekingOnly);

                // A release that never moved past slop also toggles thumb mode.
                if (tapPending) {
                    setThumbMode(true);
                }

                interceptLocked = false;
                tapPending = false;
                dragStarted = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                closeDrawers(true);
                interceptLocked = false;
                cancelDispatched = false;
                tapPending = false;
                dragStarted = false;
                break;

            default:
                break;
        }
        // Always consuming keeps the rest of the gesture coming here after a down.
        return true;
    }

    @Override
    public void computeScroll() {
        // The non-short-circuit or advances both helpers on every frame; another frame is
        // scheduled while either one is still settling.
        if (rightDragHelper.continueSettling(true) | leftDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void settleDrawers() {
        // Acts only in state 2. Left drawers are handed to leftEdgeCallback.settleToEdge, right
        // drawers slide off the right edge, and each drawer's isOpening is cleared.
        if (state == 2) {
            final int childCount = getChildCount();
            boolean invalidate = false;
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                final DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
                if (isDrawerView(child)) {
                    final int childWidth = child.getWidth();
                    if (hasGravity(child, Gravity.LEFT)) {
                        invalidate = true;
                        if (isHelperIdle(leftDragHelper)) {
                            leftEdgeCallback.settleToEdge(-1);
                        }
                    } else {
                        if (isHelperIdle(rightDragHelper)) {
                            invalidate |= rightDragHelper.smoothSlideViewTo(child, getWidth(), child.getTop());
                        }
                    }
                    lp.isOpening = false;
                }
            }
            // Pending settles queued on either callback are dropped once the explicit slides are
            // set up.
            leftEdgeCallback.cancelSettle();
            rightEdgeCallback.cancelSettle();
            if (invalidate) {
                invalidate();
            }
        }
    }

    boolean isHelperIdle(ViewDragHelper helper) {
        // 以左侧helper的状态为准
        return leftDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE;
    }

    void closeDrawers(boolean peekingOnly) {
        final int childCount = getChildCount();
        boolean needsInvalidate = false;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final DrawerLayoutParams lp = (DrawerLayoutParams) child.getLayoutParams();
            // With peekingOnly, drawers not marked isOpening keep their place; the content child
            // is always skipped.
            if (!isDrawerView(child) || peekingOnly && !lp.isOpening) {
                continue;
            }

            final int childWidth = child.getWidth();
            if (hasGravity(child, Gravity.LEFT)) {
                // Left drawers leave through the left edge (x = -childWidth) and right drawers
                // through the right (x = layout width); a redraw is requested only if a slide
                // actually started.
                needsInvalidate |= leftDragHelper.smoothSlideViewTo(child, -childWidth, child.getTop());
            } else {
                needsInvalidate |= rightDragHelper.smoothSlideViewTo(child, getWidth(), child.getTop());
            }

            lp.isOpening = false;
        }

        leftEdgeCallback.cancelSettle();
        rightEdgeCallback.cancelSettle();
        if (needsInvalidate) {
            invalidate();
        }
    }

    View findOpenDrawer() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final DrawerLayoutParams childLp = ((DrawerLayoutParams) child.getLayoutParams());
            // The lowest bit of a child's openState marks it open. The first match wins, and null
            // means none is open.
            if ((childLp.openState & 1) == 1) {
                return child;
            }
        }
        return null;
    }

    void cancelChildTouches() {
        if (!cancelDispatched) {
            final long now = SystemClock.uptimeMillis();
            // One synthetic ACTION_CANCEL at (0, 0) goes to every child and is then recycled,
            // since it came from MotionEvent's pool.
            final MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).dispatchTouchEvent(cancelEvent);
            }
            cancelEvent.recycle();
            cancelDispatched = true;
        }
    }

    boolean hasGravity(View child, int gravity) {
        // Every bit of the requested gravity must be present in the child's resolved gravity.
        return (getDrawerGravity(child) & gravity) == gravity;
    }

    public void settleDrawer(int gravity, boolean simple) {
        // Any pending settle is cancelled first. simple posts the settle for later; otherwise the
        // captured view settles at once. Gravities other than LEFT or RIGHT are ignored.
        if (gravity == Gravity.RIGHT) {
            rightEdgeCallback.cancelSettle();
            if (!simple) {
                rightEdgeCallback.settleCapturedView(-1);
            } else {
                rightEdgeCallback.postSettle(-1);
            }
        } else if (gravity == Gravity.LEFT) {
            leftEdgeCallback.cancelSettle();
            if (!simple) {
                leftEdgeCallback.settleCapturedView(-1);
            } else {
                leftEdgeCallback.postSettle(-1);
            }
        }
    }

    public void resetPageTransform(View pagerView, boolean animated) {
        // Centre pivots keep the page centred while it scales. When animated, the transform's
        // onDrawerOpened grows the page back to full size; otherwise it snaps to 1.
        ViewCompat.setPivotX(pagerView, pagerView.getWidth() / 2.0f);
        ViewCompat.setPivotY(pagerView, pagerView.getHeight() / 2.0f);
        if (animated && pageTransform != null) {
            pageTransform.onDrawerOpened(pagerView);
        } else {
            ViewCompat.setScaleX(pagerView, 1.0f);
            ViewCompat.setScaleY(pagerView, 1.0f);
        }
    }

    public void applyClosedTransform(View pagerView, boolean animated) {
        // Mirrors resetPageTransform but heads toward restingScale; the animated path uses
        // onDrawerClosed, whose dimRatio of 0.7 equals restingScale.
        ViewCompat.setPivotX(pagerView, pagerView.getWidth() / 2.0f);
        ViewCompat.setPivotY(pagerView, pagerView.getHeight() / 2.0f);
        if (animated && pageTransform != null) {
            pageTransform.onDrawerClosed(pagerView);
        } else {
            float scaleRatio = restingScale;
            ViewCompat.setScaleX(pagerView, scaleRatio);
            ViewCompat.setScaleY(pagerView, scaleRatio);
        }
    }

    private void hideDrawer(View layerPage) {
        // Unlike setDrawerOffset, hideDrawer and updateDrawerOffset change the weight without
        // notifying listeners; they only request a redraw.
        final DrawerLayoutParams lp = (DrawerLayoutParams) layerPage.getLayoutParams();
        if (lp.weight != 0) {
            lp.weight = 0f;
            layerPage.setVisibility(View.INVISIBLE);
            invalidate();
        }
    }

    private void updateDrawerOffset(View drawerView, float newOffset) {
        DrawerLayoutParams lp = (DrawerLayoutParams) drawerView.getLayoutParams();
        if (lp.weight != newOffset) {
            lp.weight = newOffset;
            invalidate();
        }
    }

    void onDrawerReleased(ViewDragHelper dragHelper, int edgeGravity, int dragState, View releasedChild) {
        int edge = getDrawerGravity(releasedChild);
        int lastState = state;

        // Only a release whose helper has returned to STATE_IDLE changes anything, but the drag
        // state is always dispatched at the end.
        if (releasedChild != null && dragState == ViewDragHelper.STATE_IDLE) {
            final DrawerLayoutParams lp = (DrawerLayoutParams) releasedChild.getLayoutParams();
            if (edge == Gravity.RIGHT) {
                // A fully shown right drawer becomes the left one: sides are swapped, the other
                // drawer is hidden and snapped to rest, the layout turns open and is notified, and
                // the new page animates to full size.
                if (lp.weight == 1.0f ) {
                    View thisSideDrawer = switchDrawerSide(releasedChild);
                    if (thisSideDrawer != null) {
                        //隐藏对面的
                        hideDrawer(thisSideDrawer);
                        applyClosedTransform(thisSideDrawer,false);
                    }

                    //变更状态
                    setState(2);
                    dispatchDrawerOpened(releasedChild);
                    resetPageTransform(releasedChild, true);
                } else {
                    // A right drawer released short of full while the layout is open lets the
                    // current left page grow back to full size.
                    if (state == 2) {
                        resetPageTransform(findDrawerView(Gravity.LEFT), true);
                    }
                }
            } else if (edge == Gravity.LEFT) {
                // A drawer that is not kept open swaps sides with the other drawer, which is
                // hidden; the layout then closes, with the released page animating to rest.
                boolean isOpenMenu = lp.weight - settleEpsilon > openThreshold;
                if (!isOpenMenu) {
                    View thisSideDrawer = switchDrawerSide(releasedChild);
                    updateDrawerOffset(releasedChild, lp.weight);
                    if (thisSideDrawer != null) {
                        hideDrawer(thisSideDrawer);
                    }
                    setState(1);
                    dispatchDrawerClosed(releasedChild);
                    applyClosedTransform(releasedChild, true);
                }
                if (state == 2) {
                    //处于打开状态，还原主page
                    resetPageTransform(releasedChild, true);
                }
                if (lastState == 3 && state == 3) {
                    //从thumb开始拖动又退回，锁定拖动
                    thumbController.lock();
                }
            }
            // Cancelling the helper clears any leftover capture before the next gesture.
            if (dragHelper != null) {
                dragHelper.cancel();
            }
        }
        dispatchStateChanged(dragState);

    }

    /**
     * Toggles the thumb mode
     */
    public void enterThumbMode() {
        setThumbMode(true);
    }


    /**
     * Toggles drawer thumb mode according to the current state.
     */
    void setThumbMode(boolean isClosed) {
        // From the open state, the left page shrinks with animation, the right page snaps to rest,
        // a right settle is posted and the thumb controller is locked. From thumb mode, the left
        // page grows back and the right drawer settles to its edge. State 1 is left untouched.
        if (state == 2) {
            //在开启状态，直接变为缩略模式
            setState(3);
            applyClosedTransform(findDrawerView(Gravity.LEFT), true);
            applyClosedTransform(findDrawerView(Gravity.RIGHT), false);
            settleDrawer(Gravity.RIGHT,true);
            thumbController.forceLock();           //lock
        } else if (state == 3) {
            //进入开启状态
            setState(2);
            resetPageTransform(findDrawerView(Gravity.LEFT), true);
            applyClosedTransform(findDrawerView(Gravity.RIGHT), false);
            rightEdgeCallback.cancelSettle();
            rightEdgeCallback.settleToEdge(-1);
        }
    }

    //切换边栏方向，返回对面的边栏
    View switchDrawerSide(View fromView) {
        DrawerLayoutParams lp = (DrawerLayoutParams) fromView.getLayoutParams();
        // Swaps gravities with the drawer on the other side; null means the lookup found fromView
        // itself. When fromView becomes LEFT, the other drawer is removed and added again, so it
        // is last in child order and drawn on top.
        int newGravity = getDrawerGravity(fromView) == Gravity.RIGHT ? Gravity.LEFT : Gravity.RIGHT;
        View thisSideDrawer = findDrawerView(newGravity);
        if (thisSideDrawer == fromView) {
            return null;
        }
        DrawerLayoutParams tlp = (DrawerLayoutParams) thisSideDrawer.getLayoutParams();
        tlp.gravity = lp.gravity;
        lp.gravity = newGravity;
        //重新添加，置于最上层
        if (lp.gravity == Gravity.LEFT) {
            removeView(thisSideDrawer);
            addView(thisSideDrawer);
        }
        return thisSideDrawer;
    }

    public View findDrawerView(int absGrav) {
        // The requested gravity is resolved with this layout's direction and reduced to its
        // horizontal bits; the first child whose resolved gravity matches is returned, or null if
        // none does.
        final int gravity = GravityCompat.getAbsoluteGravity(absGrav, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final int childGravity = getDrawerGravity(child)
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (childGravity == gravity) {
                return child;
            }
        }
        return null;
    }

    int getDrawerGravity(View drawerView) {
        // Resolved with the layout's own direction, whereas isDrawerView uses each child's
        // direction.
        final int gravity = ((DrawerLayoutParams) drawerView.getLayoutParams()).gravity;
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new DrawerLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Existing params are copied into DrawerLayoutParams, keeping margins when the source has
        // them.
        return p instanceof DrawerLayoutParams
                ? new DrawerLayoutParams((DrawerLayoutParams) p)
                : p instanceof ViewGroup.MarginLayoutParams
                ? new DrawerLayoutParams((ViewGroup.MarginLayoutParams) p)
                : new DrawerLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other param types makes ViewGroup convert them through generateLayoutParams
        // when a child is added.
        return p instanceof DrawerLayoutParams
                && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerLayoutParams(getContext(), attrs);
    }

}
