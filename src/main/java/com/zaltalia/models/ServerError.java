/*
 * Holds an error body parsed by Gson: lists of messages keyed by name and an optional data code.
 * It selects one message to show.
 */
package com.zaltalia.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ServerError {

    @SerializedName("errors")
    HashMap<String, List<String>> errors;

    @SerializedName("data")
    Data data;

    public static class Data {
        @SerializedName("code")
        String code;
    }

    /**
     * Prefers the first message under the "*" key when it is present and non-empty. Otherwise it
     * takes the first message of whichever key the HashMap yields first, which is not a fixed
     * order. It returns an empty string when errors is null or no message qualifies.
     */
    public String getError() {
        if (errors == null) {
            return "";
        }
        if (errors.get("*") != null && !TextUtils.isEmpty(errors.get("*").get(0))) {
            return errors.get("*").get(0);
        }
        // toArray fills this one-slot array, so keys[0] is the first key in iteration order.
        String[] keys = new String[1];
        keys = errors.keySet().toArray(keys);
        if (errors.keySet().size() > 0 && errors.get(keys[0]).size() > 0 && !TextUtils.isEmpty(errors.get(keys[0]).get(0))) {
            return errors.get(keys[0]).get(0);
        }
        return "";
    }

    /**
     * Returns null when the body had no data object.
     */
    public String getCountryCode() {
        return data != null ? data.code : null;
    }

    public static class Errors {
        @SerializedName("*")
        List<String> errors;
    }

}
