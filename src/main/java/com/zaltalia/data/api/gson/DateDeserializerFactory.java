package com.zaltalia.data.api.gson;

import c.d.c_2;

public final class DateDeserializerFactory implements c_2<JsonDateDeserializer> {

    /**
     * Only the factory is shared; get() returns a new deserializer every call.
     */
    private static final DateDeserializerFactory instance = new DateDeserializerFactory();

    public static c_2<JsonDateDeserializer> getInstance() {
        return instance;
    }

    @Override
    public JsonDateDeserializer get() {
        return new JsonDateDeserializer();
    }

}
