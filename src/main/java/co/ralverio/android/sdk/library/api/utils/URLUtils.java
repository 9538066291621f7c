/*
 * Turns an APIObject into URL-encoded "key=value" pairs joined by "&", in the map's insertion
 * order, for use as a request query or body.
 */
package co.ralverio.android.sdk.library.api.utils;

import co.ralverio.android.sdk.library.api.models.data.APIObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class URLUtils {

    /**
     * Gives "key=value&key2=value2" with keys and values URL-encoded as UTF-8; null values are
     * left out.
     */
    public static String getURLEncodedString(APIObject object) {
        StringBuilder builder = new StringBuilder();

        try {
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                // A skipped null adds nothing, so no empty "key=" pair appears.
                if (entry.getValue() == null) {
                    continue;
                }

                // The separator goes only between written pairs. For example, {a: 1, b: null, c:
                // "x y"} gives "a=1&c=x+y", and an empty map gives "".
                if (builder.length() > 0) {
                    builder.append('&');
                }

                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                builder.append('=');
                // String.valueOf turns numbers and booleans into text, so 5 becomes "5".
                builder.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // The Java platform always supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }

        return builder.toString();
    }
}
