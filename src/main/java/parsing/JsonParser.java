package parsing;

import com.google.gson.Gson;

/**
 * Decodes a JSON text into the given type; malformed text throws Gson's JsonParseException.
 */
public final class JsonParser {
    private final Gson gson = new Gson();

    public Object fromJson(Class type, String json) {
        return gson.fromJson(json, type);
    }
}
