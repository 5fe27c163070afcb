/*
 * Sets up the app at every process start: it loads default preferences, starts the display helpers
 * and logging, and applies night mode. Then, only in the main process, it starts the analytics SDK
 * and stats tracker and registers the share platform keys. Logger.init runs before initThirdParty,
 * which reads Logger.isEnabled.
 */
package fm.yue.android.server;

import com.umeng.socialize.PlatformConfig;

import fm.yue.android.stats.StatsTracker;
import fm.yue.android.store.Initializer;
import fm.yue.android.ui2.ThemeUtils;
import app.base.MainProcessChecker;
import fm.yue.ui.display.DisplayUtils;
import app.util.Logger;

public class MyApplication extends MainProcessChecker {
    @Override
    public void onCreate() {
        super.onCreate();

        // Setup default values
        Initializer.initPreferences(this);

        // UI toolkits, System
        DisplayUtils.init(this);
        Logger.init(false, "yuefm");
        ThemeUtils.applyNightMode();

        com.a.a.a_2.a(this);

        // Third-party setup and platform keys only run in the main process.
        if (isMainProcess()) {
            initThirdParty();
            configPlatforms();
        }
    }

    public void initThirdParty() {
        // [Umeng] SDK setup
        com.umeng.b.a_2.a().a(this);
        // Only when logging is enabled does the analytics SDK get debug mode and lose its own
        // uncaught-exception capture; otherwise both keep the SDK defaults.
        if(Logger.isEnabled()) {
            com.umeng.analytics.MobclickAgent.setDebugMode(true);
            com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(false);
        }

        // [stats] Umeng data stats
        StatsTracker.getInstance().init(this);
    }

    public void configPlatforms() {
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
