package com.zaltalia.data;

import com.zaltalia.customer.CustomerDataSource;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.CustomerApi;
import com.zaltalia.models.AgreementPost;
import com.zaltalia.models.AgreementPostWrapper;
import com.zaltalia.models.Member;

import d.b.b0.n;
import d.b.t;

import e.h.a.d_2;

import f.b0;
import f.v;
import f.w;

import java.io.File;

import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.Result;

/**
 * Every method passes the raw Result through the converter, so callers always get an ApiResult
 * back.
 */
@Singleton
public final class ProfileRepository implements CustomerDataSource {
    private final ResultConverter apiResultConverter;
    private final CustomerApi customerApi;

    @Override
    public t<ApiResult<Member>> getProfile() {
        t apiSingle = this.customerApi.getProfile().c((n) (new n() {
            public final ApiResult toApiResult(Result result) {
                d_2.b(result, "result");
                return ProfileRepository.this.apiResultConverter.getApiResult(result);
            }

            @Override
            public Object a(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        d_2.a(apiSingle, "customerApi.getProfile()…er.getApiResult(result) }");
        return apiSingle;
    }

    @Override
    public t<ApiResult<Object>> agree(String currentCountryCode) {
        d_2.b(currentCountryCode, "currentCountryCode");
        // Both flags are always true, so this method has no way to send a refusal.
        AgreementPost agreementPost = new AgreementPost(currentCountryCode, true, true);
        t apiSingle = this.customerApi.agreedToTermsAndConditionsPrivacy(new AgreementPostWrapper(agreementPost)).c((n) (new n() {
            public final ApiResult toApiResult(Result it) {
                d_2.b(it, "it");
                return ProfileRepository.this.apiResultConverter.getApiResult(it);
            }

            @Override
            public Object a(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        d_2.a(apiSingle, "customerApi.agreedToTerm…verter.getApiResult(it) }");
        return apiSingle;
    }

    @Override
    public t<ApiResult<Object>> uploadProfilePhoto(String filePath) {
        d_2.b(filePath, "filePath");
        File file = new File(filePath);
        b0 reqFile = b0.create(v.a("image/*"), file);
        // The part is named "upload" and carries the file's own name.
        w.b_2 body = w.b_2.a("upload", file.getName(), reqFile);
        CustomerApi api = this.customerApi;
        d_2.a(body, "body");
        t apiSingle = api.uploadProfilePhoto(body).c((n) (new n() {
            public final ApiResult toApiResult(Result result) {
                d_2.b(result, "result");
                return ProfileRepository.this.apiResultConverter.getApiResult(result);
            }

            @Override
            public Object a(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        d_2.a(apiSingle, "customerApi.uploadProfil…er.getApiResult(result) }");
        return apiSingle;
    }

    /**
     * Parameter order is the converter first, then the API.
     */
    public ProfileRepository(ResultConverter apiResultConverter, CustomerApi customerApi) {
        d_2.b(apiResultConverter, "apiResultConverter");
        d_2.b(customerApi, "customerApi");
        this.apiResultConverter = apiResultConverter;
        this.customerApi = customerApi;
    }
}
