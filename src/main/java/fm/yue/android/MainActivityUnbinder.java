/*
 * Binds MainActivity's view fields from the layout when constructed and nulls them again in
 * unbind.
 */
package fm.yue.android;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import fm.yue.android.view.ReadingFrameLayout;
import fm.yue.android.view.YueDragLayout;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses Finder's required-view methods, so construction fails if an id is absent
     * from source. The quoted field name is passed for that failure's message, and the AsType
     * variants also check the view's class.
     */
    public MainActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mDragLayout = finder.findRequiredViewAsType(source, fm.yue.app.R.id.dragger, "field 'mDragLayout'", YueDragLayout.class);
        target.mMainPage = finder.findRequiredViewAsType(source, fm.yue.app.R.id.page_main, "field 'mMainPage'", FrameLayout.class);
        target.mLeftPage = finder.findRequiredViewAsType(source, fm.yue.app.R.id.page_left, "field 'mLeftPage'", ReadingFrameLayout.class);
        target.mRightPage = finder.findRequiredViewAsType(source, fm.yue.app.R.id.page_right, "field 'mRightPage'", ReadingFrameLayout.class);
        target.mBottom = finder.findRequiredView(source, fm.yue.app.R.id.bottom, "field 'mBottom'");
        target.mLike = finder.findRequiredView(source, fm.yue.app.R.id.like, "field 'mLike'");
        target.mShare = finder.findRequiredView(source, fm.yue.app.R.id.share, "field 'mShare'");
        target.mMainBack = finder.findRequiredViewAsType(source, fm.yue.app.R.id.main_background, "field 'mMainBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        target.mDragLayout = null;
        target.mMainPage = null;
        target.mLeftPage = null;
        target.mRightPage = null;
        target.mBottom = null;
        target.mLike = null;
        target.mShare = null;
        target.mMainBack = null;
        target = null;
    }

}
