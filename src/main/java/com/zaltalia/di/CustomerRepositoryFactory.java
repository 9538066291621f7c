/*
 * Dagger factory for CustomerDataSource. Each get() takes an ApiResultConverter and a CustomerApi
 * from their providers and passes them, in that order, to
 * RepositoryModule.provideCustomerRepository. A null from the module throws NullPointerException
 * instead of being injected into dependents.
 */
package com.zaltalia.di;

import com.zaltalia.customer.CustomerDataSource;
import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.api.CustomerApi;

import javax.inject.Provider;

public final class CustomerRepositoryFactory implements dagger.internal.Factory<CustomerDataSource> {
  private final RepositoryModule module;

  private final Provider<ApiResultConverter> sessionProvider;

  private final Provider<CustomerApi> customerApiProvider;

  public CustomerRepositoryFactory(RepositoryModule module,
      Provider<ApiResultConverter> sessionProvider, Provider<CustomerApi> customerApiProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.customerApiProvider = customerApiProvider;
  }

  public static dagger.internal.Factory<CustomerDataSource> create(RepositoryModule module,
      Provider<ApiResultConverter> sessionProvider, Provider<CustomerApi> customerApiProvider) {
    return new CustomerRepositoryFactory(module, sessionProvider, customerApiProvider);
  }

  @Override
  public CustomerDataSource get() {
    CustomerDataSource result = module.provideCustomerRepository(sessionProvider.get(), customerApiProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
