/*
 * Implements CustomerDataSource over CustomerApi: it loads the member profile, records agreement
 * to terms with a country code, and uploads a profile photo. Each call returns the API's Single
 * mapped through the shared ApiResultConverter, so callers get an ApiResult and never see the raw
 * retrofit Result.
 */
package com.zaltalia.data;

import com.zaltalia.customer.CustomerDataSource;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.CustomerApi;
import com.zaltalia.models.AgreementPost;
import com.zaltalia.models.AgreementPostWrapper;
import com.zaltalia.models.Member;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;

import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.Result;

@Singleton
public final class ProfileRepository implements CustomerDataSource {
    /**
     * Used by all three calls to convert retrofit Results into ApiResults.
     */
    private final ApiResultConverter apiResultConverter;
    private final CustomerApi customerApi;

    @Override
    public Single<ApiResult<Member>> getProfile() {
        Single apiSingle = this.customerApi.getProfile().map((Function) (new Function() {
            public final ApiResult toApiResult(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                return ProfileRepository.this.apiResultConverter.convert(result);
            }

            @Override
            public Object apply(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "customerApi.getProfile()…er.getApiResult(result) }");
        return apiSingle;
    }

    @Override
    public Single<ApiResult<Object>> agree(String currentCountryCode) {
        Intrinsics.checkParameterIsNotNull(currentCountryCode, "currentCountryCode");
        // Both boolean flags are sent as true on every call, and only the country code varies.
        AgreementPost agreementPost = new AgreementPost(currentCountryCode, true, true);
        Single apiSingle = this.customerApi.agreedToTermsAndConditionsPrivacy(new AgreementPostWrapper(agreementPost)).map((Function) (new Function() {
            public final ApiResult toApiResult(Result it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ProfileRepository.this.apiResultConverter.convert(it);
            }

            @Override
            public Object apply(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "customerApi.agreedToTerm…verter.getApiResult(it) }");
        return apiSingle;
    }

    @Override
    public Single<ApiResult<Object>> uploadProfilePhoto(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        // The path is not checked here. For example, a path ending in photo.jpg gives the form
        // file name photo.jpg, and a missing file only surfaces when OkHttp writes the request
        // body.
        File file = new File(filePath);
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The multipart field name is upload, and the file name comes from the last path segment.
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), reqFile);
        CustomerApi api = this.customerApi;
        // Checks the part returned by createFormData before it is passed to the API.
        Intrinsics.checkExpressionValueIsNotNull(body, "body");
        Single apiSingle = api.uploadProfilePhoto(body).map((Function) (new Function() {
            public final ApiResult toApiResult(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                return ProfileRepository.this.apiResultConverter.convert(result);
            }

            @Override
            public Object apply(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "customerApi.uploadProfil…er.getApiResult(result) }");
        return apiSingle;
    }

    /**
     * Both arguments must be non-null; the order is converter first, then API.
     */
    public ProfileRepository(ApiResultConverter apiResultConverter, CustomerApi customerApi) {
        Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
        Intrinsics.checkParameterIsNotNull(customerApi, "customerApi");
        this.apiResultConverter = apiResultConverter;
        this.customerApi = customerApi;
    }
}
