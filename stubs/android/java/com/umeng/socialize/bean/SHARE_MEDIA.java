// Stand-in for the Umeng share SDK, which no registry serves: the share platforms, those
// MyApplication sets keys for.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's SHARE_MEDIA lists many more platforms, QQ and WEIXIN_CIRCLE among them; this stub
     * has only these three.
     */
    SINA, WEIXIN, QZONE
}
