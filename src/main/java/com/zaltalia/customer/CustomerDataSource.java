package com.zaltalia.customer;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.Member;

import io.reactivex.Single;

/**
 * Remote customer calls: the profile fetch, agreeing for a given country code, and the photo upload.
 */
public interface CustomerDataSource {

  Single<ApiResult<Member>> getProfile();

  Single<ApiResult<Object>> agree(String countryCode);

  Single<ApiResult<Object>> uploadProfilePhoto(String filePath);
}
