/*
 * Produces the Authorization header value by putting "Bearer " in front of tokenOptional.a("");
 * AuthInterceptor uses it as the second mapping step after TokenResultMapper.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import io.reactivex.functions.Function;

final class BearerHeaderMapper implements Function<b_2<String>, String> {
    public static final BearerHeaderMapper INSTANCE = new BearerHeaderMapper();

    BearerHeaderMapper() {
    }

    @Override
    public String apply(b_2<String> tokenOptional) {
        return "Bearer " + tokenOptional.a("");
    }
}
