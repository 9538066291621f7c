/*
 * Dagger Factory whose single shared instance comes from getInstance; each get call returns a
 * newly constructed JsonMembershipDeserializer, which holds no state.
 */
package com.zaltalia.data.api.gson;

import dagger.internal.Factory;

public final class MembershipDeserializerFactory implements Factory<JsonMembershipDeserializer> {

    private static final MembershipDeserializerFactory instance = new MembershipDeserializerFactory();

    public static Factory<JsonMembershipDeserializer> getInstance() {
        return instance;
    }

    @Override
    public JsonMembershipDeserializer get() {
        return new JsonMembershipDeserializer();
    }

}
