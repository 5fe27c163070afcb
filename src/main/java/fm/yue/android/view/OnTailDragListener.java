/*
 * Single-method callback. ReadingFragment treats a negative dy as an upward drag.
 */
package fm.yue.android.view;

/**
 * Receives the vertical distance of a drag once it passes the drag threshold.
 */
public interface OnTailDragListener {
    void onTailDrag(int dy);
}
