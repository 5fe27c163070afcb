// Stand-in for the Umeng share SDK, which no registry serves: the listener a share reports its
// platform back to, as MainActivity and LikeActivity implement it.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable throwable);

    void onCancel(SHARE_MEDIA platform);
}
