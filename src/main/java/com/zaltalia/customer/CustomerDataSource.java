package com.zaltalia.customer;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.Member;

import io.reactivex.Single;

/**
 * Remote customer calls: the profile fetch, and agreeing or withdrawing for a given country code.
 */
public interface CustomerDataSource {

  Single<ApiResult<Member>> getProfile();

  Single<ApiResult<Object>> agree(String countryCode);

  Single<ApiResult<Object>> withdraw(String countryCode);
}
