/*
 * Dagger factory that produces BookingApi by handing the ApiServiceFactory from its provider to
 * ApiServiceModule.provideBookingApi.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.BookingApi;

import javax.inject.Provider;

public final class BookingApiFactory implements dagger.internal.Factory<BookingApi> {
  private final ApiServiceModule module;

  private final Provider<ApiServiceFactory> retrofitProvider;

  public BookingApiFactory(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingApi get() {
    // There is no caching here: each get() fetches a factory and asks the module again. A null
    // result is rejected because the provider method is not marked nullable.
    BookingApi provided = module.provideBookingApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<BookingApi> create(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    return new BookingApiFactory(module, retrofitProvider);
  }
}
