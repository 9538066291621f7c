/*
 * A Dagger Factory that builds a VenuesStore from the CountryStore, CategoriesApi and
 * ApiResultConverter providers. Each get() call asks every provider for an instance and constructs
 * a new store, and create() is a static shortcut to the constructor.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.data.api.CategoriesApi;

import javax.inject.Provider;

public final class VenuesStoreFactory implements Factory<VenuesStore> {
  private final Provider<CountryStore> userStoreProvider;

  private final Provider<CategoriesApi> categoriesApiProvider;

  private final Provider<ApiResultConverter> resultMapperProvider;

  public VenuesStoreFactory(
      Provider<CountryStore> userStoreProvider,
      Provider<CategoriesApi> categoriesApiProvider,
      Provider<ApiResultConverter> resultMapperProvider) {
    this.userStoreProvider = userStoreProvider;
    this.categoriesApiProvider = categoriesApiProvider;
    this.resultMapperProvider = resultMapperProvider;
  }

  @Override
  public VenuesStore get() {
    // The argument order follows the VenuesStore constructor (userStore, categoriesApi,
    // resultMapper), not the order in which the factory stores its fields.
    return new VenuesStore(
        userStoreProvider.get(), categoriesApiProvider.get(), resultMapperProvider.get());
  }

  public static Factory<VenuesStore> create(
      Provider<CountryStore> userStoreProvider,
      Provider<CategoriesApi> categoriesApiProvider,
      Provider<ApiResultConverter> resultMapperProvider) {
    return new VenuesStoreFactory(userStoreProvider, categoriesApiProvider, resultMapperProvider);
  }
}
