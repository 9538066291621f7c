/*
 * Retrofit declarations for the signed-in customer: reading the profile, posting a terms and
 * privacy agreement, and uploading an avatar.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.AgreementPostWrapper;
import com.zaltalia.models.Member;
import com.zaltalia.models.ResponseWrapper;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CustomerApi {
    @GET("customers/me")
    Single<Result<ResponseWrapper<Member>>> getProfile();

    /**
     * Same path as getProfile; the agreement object is serialized as the request body.
     */
    @POST("customers/me")
    Single<Result<ResponseWrapper<Object>>> agreedToTermsAndConditionsPrivacy(@Body AgreementPostWrapper agreement);

    /**
     * Multipart upload; the caller builds the MultipartBody.Part, including its form name and
     * content type.
     */
    @Multipart
    @POST("customers/me/avatar")
    Single<Result<ResponseWrapper<Object>>> uploadProfilePhoto(@Part MultipartBody.Part avatar);
}
