// Stand-in for the Umeng share SDK, which no registry serves: the platform keys MyApplication sets,
// kept per platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<SHARE_MEDIA, String[]> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static void setSinaWeibo(String key, String secret) {
        configs.put(SHARE_MEDIA.SINA, new String[]{key, secret});
    }

    public static void setWeixin(String id, String secret) {
        configs.put(SHARE_MEDIA.WEIXIN, new String[]{id, secret});
    }

    public static void setQQZone(String id, String key) {
        configs.put(SHARE_MEDIA.QZONE, new String[]{id, key});
    }
}
