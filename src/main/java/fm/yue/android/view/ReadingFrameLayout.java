/*
 * Hosts the reading page in a FrameLayout whose background is a RoundShadowDrawable tinted with
 * bg_pager and rounded by radius_size, lifted by 5 dp of elevation outside the layout editor.
 * Below a horizontal scale of 0.95 it intercepts every touch before its children see it and clips
 * their drawing, inset by clip_bound on each side. setScaleX keeps the drawable's own scale in
 * step with the view's.
 */
package fm.yue.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import fm.yue.app.R;
import fm.yue.ui.display.DisplayUtils;

/**
 * 阅读页容器，缩小时裁剪子View
 */
public class ReadingFrameLayout extends FrameLayout {
    private float clipBound;

    private RoundShadowDrawable background;
    public ReadingFrameLayout(Context context) {
        this(context, null);
    }

    public ReadingFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ReadingFrameLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        Resources resource = getResources();
        float radius = resource.getDimensionPixelOffset(R.dimen.radius_size);
        clipBound = resource.getDimensionPixelOffset(R.dimen.clip_bound);
        background = new RoundShadowDrawable(ContextCompat.getColor(context, R.color.bg_pager),radius);
        setBackground(background);
        setWillNotDraw(false); //允许执行onDraw()
        if(!isInEditMode()){
            ViewCompat.setElevation(this,DisplayUtils.dpToPx(5.0f));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float scale = getScaleX();
        return scale < 0.95f;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float scale = getScaleX();
        // Save and restoreToCount bound the clip to this one child, so it does not leak into later
        // drawing.
        int saved = canvas.save();
        if(scale < 0.95f){
            canvas.clipRect(clipBound,clipBound,(this.getWidth()-clipBound),(this.getHeight()-clipBound));
        }
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saved);
        return more;

    }

    @Override
    public void setScaleX(float scaleX) {
        super.setScaleX(scaleX);
        if(background != null){
            // Maps the shrink onto the drawable: scaleX 1 gives 0, 0.9 gives 0.5, 0.8 gives 1, and
            // smaller scales go past 1. The null check covers calls made before the constructor
            // has assigned background.
            float scale = (1 - scaleX) / 0.2f;
            background.setScale(scale);
        }
    }

    public void setReadingBgColor(int color){
        if(background != null) background.setColor(color);
    }

    public void resetReadingBgColor(boolean immediately){
        // Puts back the default bg_pager tint.
        setReadingBgColor(ContextCompat.getColor(getContext(), R.color.bg_pager));
    }
}
