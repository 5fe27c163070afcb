/*
 * Copies an object by writing it to a JSON tree and reading the tree back as classOfT, so fields
 * match by JSON name; the Gson is fetched on each call.
 */
package z.hol.json;

import com.google.gson.Gson;

public final class JsonSerializer {

    private JsonSerializer() {
    }

    /**
     * Converts src (a bean or a JsonElement) into a new instance of classOfT through a JSON tree,
     * with the Gson of JsonUtils. A null src gives null.
     */
    public static <T> T copy(Object src, Class<T> classOfT) {
        Gson gson = JsonUtils.getInstance();
        return gson.fromJson(gson.toJsonTree(src), classOfT);
    }
}
