/*
 * Turns the ApiResult of a token lookup into a b_2 for AuthInterceptor: a successful result goes
 * through b_2.b(result), and any failure becomes b_2.c("").
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiResult;

import io.reactivex.functions.Function;

final class TokenResultMapper implements Function<ApiResult<String>, b_2<String>> {
    public static final TokenResultMapper INSTANCE = new TokenResultMapper();

    TokenResultMapper() {
    }

    @Override
    public b_2<String> apply(ApiResult<String> stringApiResult) {
        return stringApiResult.successful() ? b_2.b(stringApiResult.result()) : b_2.c("");
    }
}
