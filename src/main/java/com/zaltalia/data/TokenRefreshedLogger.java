/*
 * Consumer run by doOnSuccess on the refresh result in TokenStore, logging only whether the token
 * API call succeeded; this logger never writes the token values themselves.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.TokenResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class TokenRefreshedLogger<T> implements Consumer<ApiResult<TokenResponse>> {

    public static final TokenRefreshedLogger INSTANCE = new TokenRefreshedLogger();

    @Override
    public final void accept(ApiResult<TokenResponse> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Timber.d("tokenRefreshed %s", t.successful());
    }
}
