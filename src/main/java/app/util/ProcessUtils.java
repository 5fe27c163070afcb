/*
 * Finds a process name by reading the /proc cmdline entry for a pid, either given or the caller's
 * own; returns null when the read fails.
 */
package app.util;

import java.io.File;
import java.io.IOException;

import z.hol.utils.io.FileUtils;

public class ProcessUtils {

    public static String getCurrentProcessName() {
        return getProcessName(android.os.Process.myPid());
    }

    public static String getProcessName(int pid) {
        String processName;

        String cmdLine = "/proc/" + pid + "/cmdline";
        File file = new File(cmdLine);
        try {
            // A read failure lands in the catch, and the method then returns null.
            processName = FileUtils.readFile(file, 0, null);
        } catch (IOException e) {
            processName = null;
            e.printStackTrace();
        }
        if (processName != null) {
            // String.trim also strips the NUL characters that end the cmdline text.
            processName = processName.trim();
        }
        return processName;
    }
}
