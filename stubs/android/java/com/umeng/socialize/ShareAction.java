// Stand-in for the Umeng share SDK, which no registry serves: a share put together and opened on
// the share board. There is no board or platform app here: open() shares to the first platform on
// the board and reports it back to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        // The text is dropped here, whereas Umeng's ShareAction puts it into the content it
        // shares.
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        if (callback != null) {
            callback.onResult(displayList[0]);
        }
    }
}
