package fm.yue.android;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

class PageViews {
    int pageIndex;
    ViewGroup leftContainer;
    ViewGroup rightContainer;
    BitmapDrawable background;
    ImageView backgroundImage;
}
