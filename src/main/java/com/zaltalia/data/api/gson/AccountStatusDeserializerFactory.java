/*
 * Supplies JsonAccountStatusDeserializer objects through Dagger's Factory interface: getInstance
 * exposes one shared stateless factory, and each get call builds a new deserializer.
 */
package com.zaltalia.data.api.gson;

import dagger.internal.Factory;

public final class AccountStatusDeserializerFactory implements Factory<JsonAccountStatusDeserializer> {

    private static final AccountStatusDeserializerFactory instance = new AccountStatusDeserializerFactory();

    public static Factory<JsonAccountStatusDeserializer> getInstance() {
        return instance;
    }

    @Override
    public JsonAccountStatusDeserializer get() {
        return new JsonAccountStatusDeserializer();
    }

}
