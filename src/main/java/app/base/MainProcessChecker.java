package app.base;

import android.util.Log;
import app.util.Logger;
import app.util.ProcessUtils;

public class MainProcessChecker extends android.support.multidex.MultiDexApplication {

    private int processState = 0;   // 0: 未检测 1: 主进程 -1: 其他进程

    // true when running in the main process (name without ':')
    public boolean isMainProcess() {
        // The lookup runs once; later calls reuse the cached state without reading the process
        // name again.
        if (processState == 0) {
            String process = ProcessUtils.getCurrentProcessName();
            Log.d(Logger.getInstance().getTag(), "Current process is " + process);
            processState = process.indexOf(':') >= 0 ? -1 : 1;
        }
        return processState == 1;
    }

}
