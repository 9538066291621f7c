/*
 * Creates UserStore objects under Dagger's Factory interface by resolving all four dependencies
 * from their providers on each get call. Each returned store is therefore built from whatever
 * instances the providers yield at that moment.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.customer.CustomerDataSource;

import javax.inject.Provider;

public final class UserStoreFactory implements Factory<UserStore>{
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<FilterCache> filterCacheProvider;

  private final Provider<CountryStore> countryStoreProvider;

  private final Provider<CustomerDataSource> sessionProvider;

  public UserStoreFactory(Provider<TokenStore> tokenStoreProvider, Provider<FilterCache> filterCacheProvider,
      Provider<CountryStore> countryStoreProvider, Provider<CustomerDataSource> sessionProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.filterCacheProvider = filterCacheProvider;
    this.countryStoreProvider = countryStoreProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserStore get() {
    // Argument order must match the UserStore constructor: token store, filter cache, country
    // store, then the CustomerDataSource held in sessionProvider.
    return new UserStore(tokenStoreProvider.get(), filterCacheProvider.get(), countryStoreProvider.get(), sessionProvider.get());
  }

  public static Factory<UserStore> create(Provider<TokenStore> tokenStoreProvider, Provider<FilterCache> filterCacheProvider,
      Provider<CountryStore> countryStoreProvider, Provider<CustomerDataSource> sessionProvider) {
    // Static shortcut that only wraps the constructor; no provider is invoked until get.
    return new UserStoreFactory(tokenStoreProvider, filterCacheProvider, countryStoreProvider, sessionProvider);
  }
}
