package fm.yue.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {

    public int gravity = Gravity.NO_GRAVITY;
    int openState;
    float weight;

    /**
     * Set while a drawer is settled by code, so onViewDragStateChanged skips the normal release handling.
     */
    boolean isOpening;
    boolean isClosing;

    public DrawerLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);

        // Only layout_gravity is read, at index 0; margins come from the superclass.
        final TypedArray a = c.obtainStyledAttributes(attrs, YueDragLayout.LAYOUT_ATTRS);
        this.gravity = a.getInt(0, Gravity.NO_GRAVITY);
        a.recycle();
    }

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Copies gravity only; openState, weight and both settle flags start at their defaults.
     */
    public DrawerLayoutParams(DrawerLayoutParams source) {
        super(source);
        this.gravity = source.gravity;
    }

    public DrawerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public DrawerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

}
