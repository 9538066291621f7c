/*
 * Lets Gson read and write b_2 values by passing the inner T value to the surrounding context.
 * serialize hands the result of c() to the context, while deserialize returns b_2.d() for JSON
 * null and otherwise b_2.b applied to the decoded element.
 */
package com.zaltalia.data.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import b.b.a.c.b_2;

import timber.log.Timber;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GsonOptionalDeserializer<T> implements JsonSerializer<b_2<T>>, JsonDeserializer<b_2<T>> {

    @Override
    public JsonElement serialize(b_2<T> src, Type typeOfSrc, JsonSerializationContext context) {
        return  context.serialize(src.c());
    }

    @Override
    public b_2<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Logs each call at debug level, with the full JSON text, before any branching.
        Timber.d("deserialize null: %b json: %s", json.isJsonNull(), json.toString());
        if (json.isJsonNull()) {
            return b_2.d();
        }

        // typeOfT must be parameterized, for example b_2<String>; a raw b_2 type fails this cast
        // with ClassCastException.
        ParameterizedType type = (ParameterizedType) typeOfT;
        Type elementType = type.getActualTypeArguments()[0];
        T value = context.deserialize(json, elementType);
        return b_2.b(value);

    }

}
