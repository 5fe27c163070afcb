/*
 * Animator listener that copies each animated float into the X and Y scale of the owner's
 * openingView.
 */
package fm.yue.android.view;

import android.animation.ValueAnimator;
import android.view.View;

class OpeningScaleListener implements ValueAnimator.AnimatorUpdateListener {

    final DragPageTransformer owner;

    OpeningScaleListener(DragPageTransformer owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        // The field is read into a local, so the null check and both setters act on the same view.
        View openingView = owner.openingView;
        // SecondaryAnimatorListener sets openingView to null on end or cancel, so any later frames
        // change nothing.
        if (openingView != null) {
            // The animator has to produce floats; an int animator would make this cast throw.
            float scale = (float) anim.getAnimatedValue();
            openingView.setScaleX(scale);
            openingView.setScaleY(scale);
        }
    }

}
