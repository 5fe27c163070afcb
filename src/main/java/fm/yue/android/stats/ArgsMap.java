/*
 * Turns a flat key, value, key, value argument list into a string map, or returns null when fewer
 * than two arguments are given.
 */
package fm.yue.android.stats;

import java.util.HashMap;

public class ArgsMap {
    public static HashMap<String, String> toMap(Object... args) {
        HashMap<String, String> map = null;
        if (args != null && args.length >= 2) {
            int n = args.length;
            map = new HashMap<>();
            for (int i = 0; i < n; i++) {
                // The ++i reads the value and steps past it, so ("art_id", 7) stores art_id ->
                // "7".
                map.put(String.valueOf(args[i]), String.valueOf(args[++i]));
            }
        }
        return map;
    }
}
