/*
 * Shows a user's avatar in MainFragment's mAvatar. For each emitted UserProfile with a non-empty
 * avatar URL, the fragment's Picasso loads the image as a 64x64 circle. An empty URL or a stream
 * error shows the ic_avatar mipmap instead.
 */
package fm.yue.android.ui;

import android.text.TextUtils;

import fm.yue.android.model.UserProfile;

import fm.yue.app.R;

import rx.Subscriber;

class AvatarObserver extends Subscriber {
    final MainFragment fragment;

    AvatarObserver(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        // Emitted items must be UserProfile, or this cast throws ClassCastException.
        showAvatar((UserProfile) data);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the default avatar is shown, just as for a profile with no avatar URL.
        fragment.mAvatar.setImageResource(R.mipmap.ic_avatar);
    }

    public void showAvatar(UserProfile profile) {
        // TextUtils.isEmpty treats null and "" alike, so either one gets the default icon.
        if (!TextUtils.isEmpty(profile.avatar)) {
            fragment.picasso.load(profile.avatar).resize(64, 64)
                    .transform(new CircleTransformation())
                    .placeholder(R.mipmap.ic_avatar)
                    .into(fragment.mAvatar);
        } else {
            fragment.mAvatar.setImageResource(R.mipmap.ic_avatar);
        }
    }
}
