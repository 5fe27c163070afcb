/*
 * Sends named analytics events through MobclickAgent, using the application context stored by
 * init. Events with no data map go out as bare events, and the others carry their pairs.
 */
package fm.yue.android.stats;

import android.content.Context;

import java.util.Map;

public class StatsTracker {
    private Context context;

    /*** 单例支持 ***/
    public static StatsTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    protected StatsTracker() {
    }

    public void init(Context context) {
        // Only the first init stores a context, and later calls are ignored.
        if(this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    protected void track(String event, Map<String, String> data) {
        if(data == null) {
            com.umeng.analytics.MobclickAgent.onEvent(context, event);
        }else {
            com.umeng.analytics.MobclickAgent.onEvent(context, event, data);
        }
    }

    // 统计阅读文章
    public void trackReading(long articleId) {
        // The id is turned into a string, so 42 is sent as art_id=42.
        track("reading2", ArgsMap.toMap("art_id", articleId));
    }

    // 统计启动APP
    public void trackLaunch() {
        track("launch", null);
    }

    // 统计分享点击
    public void trackShare(String articleId) {
        track("share_click2", ArgsMap.toMap("art_id", articleId));
    }
}
