/*
 * Parses timestamp strings from JSON into Date objects with one fixed pattern. Empty text returns
 * null, and parse failures become Gson's JsonParseException.
 */
package com.zaltalia.data.api.gson;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JsonDateDeserializer implements JsonDeserializer<Date> {

    /**
     * One SimpleDateFormat per deserializer; it keeps mutable parsing state, so access to it is
     * serialized below.
     */
    private final DateFormat dateFormat;

    @Inject
    public JsonDateDeserializer() {
        // Locale.US keeps parsing independent of the device locale; the Z letter expects a numeric
        // offset such as "+0000".
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String dateAsString = json.getAsString();

        if (TextUtils.isEmpty(dateAsString)) {
            return null;
        }

        try {
            // SimpleDateFormat is not thread-safe, and one instance may serve concurrent Gson
            // calls, so parsing holds its lock.
            synchronized (dateFormat) {
                return dateFormat.parse(dateAsString);
            }
        } catch (ParseException e) {
            // Wrapping keeps the original cause and reports malformed text through Gson's own
            // exception type.
            throw new JsonParseException(e);
        }
    }

}
