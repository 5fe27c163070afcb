/*
 * Extends ObservableWebView to report a vertical drag once per gesture. The down point is recorded
 * when a touch starts, and the first move whose vertical distance reaches three touch slops fires
 * OnTailDragListener with that signed distance. All events are otherwise passed on to the
 * superclass unchanged.
 */
package fm.yue.android.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 可监听竖直拖拽的WebView
 */
public class YObservableWebView extends com.github.ksoichiro.android.observablescrollview.ObservableWebView {
    /**
     * Point where current touch event started.
     */
    private PointF touchDownPoint = new PointF();
    /**
     * Latches once the listener has fired, so later moves in the same gesture are ignored; it is
     * cleared on down, up and cancel.
     */
    private boolean dragging = false;

    private float touchSlop, dragThreshold;
    private OnTailDragListener tailDragListener;

    public YObservableWebView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public YObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public YObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        // Calculate the scaled touch slope
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The threshold to start drag is larger, 3 * touchSlop
        dragThreshold = 3 * touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // onTouchEvent measures dy from this point, so it relies on this intercept pass
                // having seen the ACTION_DOWN.
                touchDownPoint.set(ev.getX(), ev.getY());
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(
            MotionEvent ev)
    {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
              if (!dragging) {
                  // dy is signed and negative for an upward move. With a touch slop of 8 px the
                  // threshold is 24 px, so a move of -30 px reports -30, while -20 px reports
                  // nothing.
                  float dy = ev.getY() - touchDownPoint.y;
                  if (Math.abs(dy) >= dragThreshold) {
                      dragging = true;
                      if (tailDragListener != null) {
                          tailDragListener.onTailDrag((int) dy);
                      }
                  }
              }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public OnTailDragListener getTailDragListener() {
        return tailDragListener;
    }

    public void setTailDragListener(OnTailDragListener listener) {
        this.tailDragListener = listener;
    }


}
