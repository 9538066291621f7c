package com.zaltalia.data.api.gson;

import c.d.c_2;

public final class AccountStatusDeserializerFactory implements c_2<JsonAccountStatusDeserializer> {

    /**
     * Only the factory is shared; each get() builds a new deserializer.
     */
    private static final AccountStatusDeserializerFactory instance = new AccountStatusDeserializerFactory();

    public static c_2<JsonAccountStatusDeserializer> getInstance() {
        return instance;
    }

    @Override
    public JsonAccountStatusDeserializer get() {
        return new JsonAccountStatusDeserializer();
    }

}
