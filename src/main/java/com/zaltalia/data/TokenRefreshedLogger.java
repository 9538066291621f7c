package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.TokenResponse;

import d.b.b0.f_2;

import e.h.a.Intrinsics;

import j.a.a_2;

/**
 * Logs whether each refresh succeeded; it neither inspects nor alters the result.
 */
final class TokenRefreshedLogger<T> implements f_2<ApiResult<TokenResponse>> {

    public static final TokenRefreshedLogger INSTANCE = new TokenRefreshedLogger();

    @Override
    public final void a(ApiResult<TokenResponse> t) {
        Intrinsics.b(t, "t");
        a_2.a("tokenRefreshed %s", t.successful());
    }
}
