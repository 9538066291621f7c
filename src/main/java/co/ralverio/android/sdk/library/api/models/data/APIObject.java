package co.ralverio.android.sdk.library.api.models.data;

import java.util.LinkedHashMap;

/**
 * Request parameters, kept in the order they were put.
 */
public class APIObject extends LinkedHashMap<String, Object> {

    public APIObject(int initialCapacity) {
        super(initialCapacity);
    }
}
