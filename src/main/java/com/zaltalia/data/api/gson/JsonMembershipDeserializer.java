/*
 * Turns a JSON scalar into a MembershipUSCPlan by passing its text straight to the constructor,
 * with no validation.
 */
package com.zaltalia.data.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zaltalia.models.MembershipUSCPlan;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JsonMembershipDeserializer implements JsonDeserializer<MembershipUSCPlan>  {

    @Inject
    public JsonMembershipDeserializer() {}

    @Override
    public MembershipUSCPlan deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // A JSON number such as 42 is read as the string "42", so numeric and string ids give the
        // same text.
        String id = json.getAsString();

        return new MembershipUSCPlan(id);
    }
}
