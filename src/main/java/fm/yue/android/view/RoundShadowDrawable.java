/*
 * Fills its bounds with a set color, rounded when the scaled corner radius is at least 1, and
 * paints a radial-gradient stroke ring on the outer edge when bordered is true. The effective
 * radius is radius * scale, and scale starts at 0, so until setScale gives a positive value it
 * draws a plain rectangle. onBoundsChange rebuilds the rect and gradient for each new size, and
 * getOutline reports the same rounded shape for elevation shadows.
 */
package fm.yue.android.view;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;

import fm.yue.ui.display.DisplayUtils;

public class RoundShadowDrawable extends Drawable {

    private final Paint paint;

    private int color;
    private float radius;
    private int strokeWidth;
    private boolean bordered = false;

    private RectF rect = new RectF();
    private RectF innerRect = new RectF();
    private Shader shader;
    private float scale = 0f;

    public RoundShadowDrawable(int color, float radius) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.color = color;
        this.radius = radius;
        // 10 dp in pixels; it is both the ring width and the total inset of the fill when
        // bordered.
        strokeWidth = DisplayUtils.dpToPx(10f);
        paint.setStrokeWidth(strokeWidth);
        // Replaced in onBoundsChange once real bounds are known.
        shader = new RadialGradient(strokeWidth / 2, strokeWidth / 2, strokeWidth, 0x22222222, 0x00555555, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = getCornerRadius();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Shader cleared so the fill uses the plain color; the border pass sets it again.
        paint.setShader(null);
        if (radius >= 1) {
            if (bordered) {
                // The fill is inset by half the stroke on each side, e.g. stroke 30 shrinks a
                // 200-wide rect to 170, meeting the inner half of the stroke drawn on rect's edge.
                int innerBorderHalf = strokeWidth >> 1;
                innerRect.set(rect.left + innerBorderHalf,
                        rect.top + innerBorderHalf,
                        rect.right - innerBorderHalf,
                        rect.bottom - innerBorderHalf);
            } else {
                innerRect.set(rect);
            }

            canvas.drawRoundRect(innerRect, radius, radius, paint);

            if (bordered) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setShader(shader);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        } else {
            // shadow with radius < 1 will not show.
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        float halfWidth = rect.width() / 2;
        // First gradient stop is (halfWidth - strokeWidth) / halfWidth, e.g. width 200 and stroke 30 give
        // (100 - 30) / 100 = 0.7.
        shader = new RadialGradient(rect.width() / 2, rect.height() / 2, rect.width(), new int[]{0x22222222, 0x00444444}, new float[]{(halfWidth - strokeWidth) / halfWidth, 1f}, Shader.TileMode.CLAMP);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getCornerRadius());
        outline.setAlpha(1f);
    }

    public float getCornerRadius() {
        // Zero until setScale is called; e.g. radius 12 with scale 0.5 gives 6.
        return radius * scale;
    }

    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            invalidateSelf();
        }
    }

    public void setScale(float scale) {
        if (this.scale != scale) {
            this.scale = scale;
            invalidateSelf();
        }
    }
}
