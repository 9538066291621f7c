/*
 * Retrofit declaration fetching the settings object in one GET, wrapped in ResponseWrapper and
 * Result.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.ResponseWrapper;
import com.zaltalia.models.Settings;

import io.reactivex.Single;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;

public interface SettingApi {
    @GET("settings")
    Single<Result<ResponseWrapper<Settings>>> getSettings();
}
