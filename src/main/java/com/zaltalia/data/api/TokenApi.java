/*
 * Retrofit declarations for the auth/token endpoint: both methods POST form fields to the same
 * path and differ only in which fields they send, with the caller supplying the grant_type value
 * each time.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.ResponseWrapper;
import com.zaltalia.models.TokenResponse;

import io.reactivex.Single;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenApi {
    @FormUrlEncoded
    @POST("auth/token")
    Single<Result<ResponseWrapper<TokenResponse>>> createToken(
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * Sends refresh_token in place of username and password; client id and secret are still sent.
     */
    @FormUrlEncoded
    @POST("auth/token")
    Single<Result<ResponseWrapper<TokenResponse>>> refreshToken(
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("refresh_token") String refreshToken
    );
}
