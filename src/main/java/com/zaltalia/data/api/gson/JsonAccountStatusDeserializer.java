/*
 * Maps a JSON status string to an AccountStatus constant for Gson. Matching is exact and
 * case-sensitive against six known strings, and anything else becomes ACTIVE.
 */
package com.zaltalia.data.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zaltalia.models.AccountStatus;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JsonAccountStatusDeserializer implements JsonDeserializer<AccountStatus> {

    @Inject
    public JsonAccountStatusDeserializer() {}

    @Override
    public AccountStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // getAsString expects a JSON primitive; a number such as 3 becomes the text "3", which
        // matches no case.
        String statusText = json.getAsString();
        switch(statusText) {
            case "active":
                return AccountStatus.ACTIVE;
            case "paused":
                return AccountStatus.PAUSED;
            case "non-active":
                return AccountStatus.NON_ACTIVE;
            case "pending":
                return AccountStatus.PENDING;
            case "registered":
                return AccountStatus.REGISTERED;
            case "cancelled":
                return AccountStatus.CANCELLED;
        }
        // Any unrecognised text, for example "Active" with a capital letter or "suspended", ends
        // up here and is treated as ACTIVE rather than raising an error.
        return AccountStatus.ACTIVE;
    }

}
