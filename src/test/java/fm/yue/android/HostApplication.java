/*
 * Gives the shadowed process the JVM's real pid, and does so before super.onCreate so the app's
 * start-up already sees it.
 */
package fm.yue.android;

import org.robolectric.shadows.ShadowProcess;

import fm.yue.android.server.MyApplication;

/**
 * The host's part before the app starts: a device gives the app a pid whose /proc entry names its
 * process, where Robolectric's pid is 0.
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        super.onCreate();
    }
}
