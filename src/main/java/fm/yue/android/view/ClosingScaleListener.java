/*
 * Animator listener that applies each animated value as both the X and Y scale of the owner's
 * closingView.
 */
package fm.yue.android.view;

import android.animation.ValueAnimator;
import android.view.View;

class ClosingScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final DragPageTransformer owner;

    ClosingScaleListener(DragPageTransformer owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Both scales follow the animated value. Updates are dropped while closingView is null.
        View view = owner.closingView;
        if (view != null) {
            // The animator has to produce floats; an int animator would make this cast throw.
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        }

    }
}
