/*
 * Shows the avatar in MainFragment.mAvatar, like AvatarObserver, but extends ApiSubscriber, so
 * error and completion handling are inherited. Only onNext is overridden, to render each
 * UserProfile.
 */
package fm.yue.android.ui;

import android.text.TextUtils;

import fm.yue.android.api.ApiSubscriber;
import fm.yue.android.model.UserProfile;

import fm.yue.app.R;

class AvatarSubscriber extends ApiSubscriber {
    final MainFragment fragment;

    AvatarSubscriber(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        showAvatar((UserProfile) data);
    }

    public void showAvatar(UserProfile profile) {
        // A null or empty URL skips Picasso. Otherwise the image is resized to 64x64 and cropped
        // to a circle, with ic_avatar shown while it loads.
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
