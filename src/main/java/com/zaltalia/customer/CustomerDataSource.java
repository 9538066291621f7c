package com.zaltalia.customer;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.Member;

import d.b.t;

/**
 * Remote customer calls: the profile fetch, and agreeing or withdrawing for a given country code.
 */
public interface CustomerDataSource {

  t<ApiResult<Member>> getProfile();

  t<ApiResult<Object>> agree(String countryCode);

  t<ApiResult<Object>> withdraw(String countryCode);
}
