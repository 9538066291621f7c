/*
 * Dagger factory that builds a SettingApi by passing four freshly provided inputs to
 * provideSettingApi: an ApiServiceFactory, a ConnectionProvider, a Gson and an Android Context.
 * Every get() repeats all provider calls and the module call, and nothing is cached here.
 */
package com.zaltalia.di;

import android.content.Context;

import com.google.gson.Gson;
import com.zaltalia.data.api.SettingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingApiFactory implements Factory<SettingApi> {
  private final ApiServiceModule module;

  /**
   * Holds the ApiServiceFactory provider, whose value is the first argument to provideSettingApi.
   */
  private final Provider<ApiServiceFactory> clientProvider;

  private final Provider<ConnectionProvider> connectionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public SettingApiFactory(ApiServiceModule module, Provider<ApiServiceFactory> clientProvider,
      Provider<ConnectionProvider> connectionProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.connectionProvider = connectionProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingApi get() {
    SettingApi result = module.provideSettingApi(clientProvider.get(), connectionProvider.get(), gsonProvider.get(), contextProvider.get());
    // Rejects a null module result with a NullPointerException carrying this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SettingApi> create(ApiServiceModule module,
      Provider<ApiServiceFactory> clientProvider, Provider<ConnectionProvider> connectionProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new SettingApiFactory(module, clientProvider, connectionProvider, gsonProvider, contextProvider);
  }
}
