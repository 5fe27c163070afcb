package fm.yue.android.view;

import android.animation.Animator;

/**
 * Keeps DragPageTransformer's animating flag and openingView in step with an animation: start sets
 * animating, and end and cancel both clear openingView, then call reset.
 */
class SecondaryAnimatorListener implements Animator.AnimatorListener {
    final DragPageTransformer owner;

    SecondaryAnimatorListener(DragPageTransformer owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.openingView = null;
        owner.reset();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel takes the same path as end, so an interrupted open still clears openingView.
        owner.openingView = null;
        owner.reset();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
