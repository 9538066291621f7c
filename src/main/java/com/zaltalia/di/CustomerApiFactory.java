/*
 * Dagger factory that takes an ApiServiceFactory from its provider and asks ApiServiceModule for a
 * CustomerApi on every get(). A null from the module throws NullPointerException instead of being
 * injected.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.CustomerApi;

import javax.inject.Provider;

public final class CustomerApiFactory implements dagger.internal.Factory<CustomerApi> {
  private final ApiServiceModule module;

  private final Provider<ApiServiceFactory> retrofitProvider;

  public CustomerApiFactory(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static dagger.internal.Factory<CustomerApi> create(ApiServiceModule module,
      Provider<ApiServiceFactory> retrofitProvider) {
    return new CustomerApiFactory(module, retrofitProvider);
  }

  @Override
  public CustomerApi get() {
    CustomerApi result = module.provideCustomerApi(retrofitProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
