/*
 * Fades four header views of MainFragment together, using the value of a float animator as their
 * alpha. The avatar is enabled only at 0.9 alpha or more, so a mostly faded avatar cannot be
 * tapped.
 */
package fm.yue.android.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class AvatarAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	final MainFragment fragment;
	
	AvatarAnimatorListener(MainFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override public void onAnimationUpdate(ValueAnimator valueAnimator)
	{
		// The animator must produce Float values, or the cast fails.
		float alpha = (Float) valueAnimator.getAnimatedValue();
		ViewCompat.setAlpha(fragment.yueIcon, alpha);
		ViewCompat.setAlpha(fragment.mAvatar, alpha);
		ViewCompat.setAlpha(fragment.mFavor, alpha);
		ViewCompat.setAlpha(fragment.mDisplayMode, alpha);
		if (alpha >= 0.9f)
			fragment.mAvatar.setEnabled(true);
		else
			fragment.mAvatar.setEnabled(false);
	}
}
