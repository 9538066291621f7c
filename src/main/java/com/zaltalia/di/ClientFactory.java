/*
 * Dagger factory for an OkHttp Interceptor, made by NetworkModule.provideNetworkInterceptor from
 * the Context its provider supplies.
 */
package com.zaltalia.di;

import android.content.Context;

import javax.inject.Provider;

public final class ClientFactory implements dagger.internal.Factory<okhttp3.Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public okhttp3.Interceptor get() {
    // The Context is fetched on each call and the module is asked again; a null interceptor is
    // refused with a NullPointerException.
    okhttp3.Interceptor provided = module.provideNetworkInterceptor(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static dagger.internal.Factory<okhttp3.Interceptor> create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }
}
