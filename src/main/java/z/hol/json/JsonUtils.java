/*
 * Keeps one replaceable static Gson; every accessor reads the field at call time, so setGson
 * affects all later calls, JsonSerializer.copy included.
 */
package z.hol.json;

import com.google.gson.Gson;

/**
 * Holds the Gson shared by the app; until setGson runs, a default Gson is used.
 */
public final class JsonUtils {

    private static Gson gson = new Gson();

    private JsonUtils() {
    }

    public static void setGson(Gson gson) {
        JsonUtils.gson = gson;
    }

    public static Gson getInstance() {
        return gson;
    }

    /**
     * Returns null for null or empty text; malformed text throws Gson's JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
