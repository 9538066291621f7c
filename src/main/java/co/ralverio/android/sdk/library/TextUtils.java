package co.ralverio.android.sdk.library;

public class TextUtils {

    /**
     * Null, "" and whitespace-only strings count as empty.
     */
    public static boolean isStringEmpty(String value) {
        return isStringEmpty(value, true);
    }

    /**
     * @param trim when false, a whitespace-only string counts as not empty
     */
    public static boolean isStringEmpty(String value, boolean trim) {
        if (value == null) {
            return true;
        }

        return (trim ? value.trim() : value).isEmpty();
    }
}
