/*
 * Supplies the network service objects. Two provider methods each build an ApiServiceFactory from
 * the same three inputs: a base URL provider, an OkHttp client and Gson. Each per-API method turns
 * the factory it receives into a typed service by calling createService with that API's interface
 * class. The SettingApi method is the one place that may bypass the factory, choosing a local
 * implementation from the connection state. The module holds no fields, so each call builds new
 * objects, and any reuse comes from whoever caches the results.
 */
package com.zaltalia.di;

import android.content.Context;

import com.google.gson.Gson;
import com.zaltalia.data.api.BookingApi;
import com.zaltalia.data.api.CategoriesApi;
import com.zaltalia.data.api.CityApi;
import com.zaltalia.data.api.CourseApi;
import com.zaltalia.data.api.CustomerApi;
import com.zaltalia.data.api.DistrictsApi;
import com.zaltalia.data.api.PlanTypesApi;
import com.zaltalia.data.api.SettingApi;
import com.zaltalia.data.api.TokenApi;
import com.zaltalia.data.api.VenueApi;
import com.zaltalia.data.api.settings.SettingsApiImpl;

import javax.inject.Singleton;

public final class ApiServiceModule {

  @Singleton
  public final ApiServiceFactory provideRetrofitProvider(
      BaseUrlProvider urlProvider,
      okhttp3.OkHttpClient retrofitClient,
      Gson gson) {

    // Each argument is checked before use; a null fails at once with an exception naming the
    // parameter, instead of surfacing later inside the factory.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(urlProvider, "urlProvider");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitClient, "retrofitClient");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(gson, "gson");
    return new ApiServiceFactory(urlProvider, retrofitClient, gson);
  }

  /**
   * The body matches provideRetrofitProvider line for line, so a change to how the factory is
   * built has to be made in both methods to keep them alike.
   */
  @Singleton
  public final ApiServiceFactory provideRetrofitProviderSecondary(
      BaseUrlProvider urlProvider,
      okhttp3.OkHttpClient retrofitClient,
      Gson gson) {

    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(urlProvider, "urlProvider");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitClient, "retrofitClient");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(gson, "gson");
    return new ApiServiceFactory(urlProvider, retrofitClient, gson);
  }

  /**
   * Each provideXApi method below follows one pattern: null-check the factory, then ask it for an
   * implementation of the given interface through createService.
   */
  @Singleton
  public final CityApi provideCityApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(CityApi.class);
  }

  @Singleton
  public final CourseApi provideCourseApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(CourseApi.class);
  }

  @Singleton
  public final CustomerApi provideCustomerApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(CustomerApi.class);
  }

  @Singleton
  public final DistrictsApi provideDistrictsApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(DistrictsApi.class);
  }

  @Singleton
  public final PlanTypesApi providePlanTypesApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(PlanTypesApi.class);
  }

  @Singleton
  public final TokenApi provideTokenApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(TokenApi.class);
  }

  @Singleton
  public final VenueApi provideVenueApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(VenueApi.class);
  }

  @Singleton
  public final BookingApi provideBookingApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(BookingApi.class);
  }

  @Singleton
  public final CategoriesApi provideCategoriesApi(ApiServiceFactory retrofitProvider) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    return retrofitProvider.createService(CategoriesApi.class);
  }

  /**
   * Unlike the other API methods, this one takes three extra inputs that only the offline branch
   * uses. All four are null-checked up front, so even an online call fails if gson or context is
   * null.
   */
  @Singleton
  public final SettingApi provideSettingApi(ApiServiceFactory retrofitProvider, ConnectionProvider debugStorage, Gson gson, Context context) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retrofitProvider, "retrofitProvider");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(debugStorage, "debugStorage");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(gson, "gson");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    SettingApi settingApi;
    // When isOnline() is true, the factory creates the service; otherwise the local
    // SettingsApiImpl built from gson and context is returned and the factory is not used.
    if (debugStorage.isOnline()) {
      settingApi = retrofitProvider.createService(SettingApi.class);
    } else {
      settingApi = new SettingsApiImpl(gson, context);
    }

    return settingApi;
  }
}
