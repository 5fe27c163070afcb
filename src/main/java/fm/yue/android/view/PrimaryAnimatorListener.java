/*
 * Keeps DragPageTransformer's animating flag and closingView in step with an animation: start sets
 * animating, and end and cancel both clear closingView, then call reset.
 */
package fm.yue.android.view;

import android.animation.Animator;

class PrimaryAnimatorListener implements Animator.AnimatorListener {
    final DragPageTransformer owner;

    PrimaryAnimatorListener(DragPageTransformer owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.closingView = null;
        owner.reset();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel takes the same path as end, so an interrupted close still clears closingView.
        owner.closingView = null;
        owner.reset();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
