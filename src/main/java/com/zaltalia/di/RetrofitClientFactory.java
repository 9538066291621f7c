/*
 * Dagger factory for an ApiServiceFactory built by provideRetrofitProviderSecondary. On each
 * get(), it fetches a BaseUrlProvider, an OkHttpClient and a Gson from their providers.
 * RetrofitFactory takes the same three inputs but calls provideRetrofitProvider instead.
 */
package com.zaltalia.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitClientFactory implements Factory<ApiServiceFactory> {
  private final ApiServiceModule module;

  /**
   * Supplies the BaseUrlProvider, not a client; the OkHttpClient comes from converterProvider.
   */
  private final Provider<BaseUrlProvider> clientProvider;

  private final Provider<okhttp3.OkHttpClient> converterProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitClientFactory(ApiServiceModule module, Provider<BaseUrlProvider> clientProvider,
      Provider<okhttp3.OkHttpClient> converterProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiServiceFactory get() {
    ApiServiceFactory result = module.provideRetrofitProviderSecondary(clientProvider.get(), converterProvider.get(), gsonProvider.get());
    // A null from the module fails here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ApiServiceFactory> create(ApiServiceModule module,
      Provider<BaseUrlProvider> clientProvider, Provider<okhttp3.OkHttpClient> converterProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitClientFactory(module, clientProvider, converterProvider, gsonProvider);
  }
}
