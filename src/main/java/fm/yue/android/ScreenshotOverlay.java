/*
 * Plain holder of package-private view, drawable and color fields, with no methods or logic.
 */
package fm.yue.android;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

class ScreenshotOverlay {
    int backgroundColor;
    ViewGroup root;
    ViewGroup contentView;
    BitmapDrawable background;
    ImageView imageView;
}
