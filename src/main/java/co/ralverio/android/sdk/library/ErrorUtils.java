package co.ralverio.android.sdk.library;

import org.json.JSONObject;

/**
 * Reads the error of an API answer of the form {"error": {"code": 401, "message": "..."}}.
 */
public class ErrorUtils {

    /**
     * @return the error code, or -1 when the text holds no error (also for non-object JSON)
     */
    public static int getErrorCodeFromJSON(String json) {
        JSONObject error = getError(json);
        return error != null ? error.optInt("code", -1) : -1;
    }

    /**
     * @return the error message, or null when the text holds none
     */
    public static String getErrorMessageFromJSON(String json) {
        JSONObject error = getError(json);
        return error != null && error.has("message") ? error.optString("message") : null;
    }

    private static JSONObject getError(String json) {
        if (TextUtils.isStringEmpty(json) || !json.trim().startsWith("{")) {
            return null;
        }

        try {
            return new JSONObject(json).optJSONObject("error");
        } catch (Exception e) {
            return null;
        }
    }
}
