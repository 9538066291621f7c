package com.zaltalia.data.api.gson;

import c.d.c_2;

public final class MembershipDeserializerFactory implements c_2<JsonMembershipDeserializer> {

    /**
     * Only the factory is shared; each get() builds a new deserializer.
     */
    private static final MembershipDeserializerFactory instance = new MembershipDeserializerFactory();

    public static c_2<JsonMembershipDeserializer> getInstance() {
        return instance;
    }

    @Override
    public JsonMembershipDeserializer get() {
        return new JsonMembershipDeserializer();
    }

}
