package co.ralverio.android.sdk.library.api.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ParseUtils {
    private static final Gson GSON = new Gson();

    /**
     * Parses JSON into the given type (a Class or a TypeToken's type).
     *
     * @return the model, or null when the text is empty or does not parse
     */
    public static Object getModelFromJSON(String json, Type type) {
        if (json == null || type == null) {
            return null;
        }

        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
