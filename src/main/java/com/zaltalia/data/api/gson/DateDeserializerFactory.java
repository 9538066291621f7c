/*
 * Dagger Factory for JsonDateDeserializer: getInstance hands out one shared factory, and every get
 * call constructs a fresh deserializer with its own date format.
 */
package com.zaltalia.data.api.gson;

import dagger.internal.Factory;

public final class DateDeserializerFactory implements Factory<JsonDateDeserializer> {

    private static final DateDeserializerFactory instance = new DateDeserializerFactory();

    public static Factory<JsonDateDeserializer> getInstance() {
        return instance;
    }

    @Override
    public JsonDateDeserializer get() {
        return new JsonDateDeserializer();
    }

}
