/*
 * Picasso transformation that draws the source through a clamped bitmap shader into a square
 * ARGB_8888 bitmap. It fills only a circle centred on the source, so the corners stay transparent.
 */
package fm.yue.android.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops an avatar to a circle, as wide as the shorter side of the image; Picasso holds no such
 * transformation.
 */
public class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // ARGB_8888 keeps an alpha channel, so pixels outside the circle stay transparent.
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // The circle is cut from the middle of the source.
        canvas.translate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
        // For a 200x100 source, size is 100 and the canvas shifts by (-50, 0). The radius-50
        // circle centred at (100, 50) of the source lands at (50, 50) of the result.
        canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, size / 2f, paint);
        // Picasso expects the source to be recycled when a new bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so changing the drawing also needs a new key.
        return "circle";
    }
}
