/*
 * Dagger factory that builds a ListSource through providePlanTypesRepository. On every get(), it
 * takes a PlanTypesApi, a UserStore and an ApiResultConverter fresh from their providers. The
 * module's result is returned unchanged unless it is null, which checkNotNull turns into a
 * NullPointerException.
 */
package com.zaltalia.di;

import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.api.PlanTypesApi;
import com.zaltalia.lists.ListSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanTypesRepositoryFactory implements Factory<ListSource> {
  private final RepositoryModule module;
  private final Provider<PlanTypesApi> apiProvider;

  private final Provider<UserStore> dataProvider;

  private final Provider<ApiResultConverter> storageProvider;

  public PlanTypesRepositoryFactory(RepositoryModule module, Provider<PlanTypesApi> apiProvider,
      Provider<UserStore> dataProvider, Provider<ApiResultConverter> storageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ListSource get() {
    // Arguments follow the module method's order: api, then the UserStore from dataProvider, then
    // the ApiResultConverter from storageProvider.
    ListSource result = module.providePlanTypesRepository(apiProvider.get(), dataProvider.get(), storageProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ListSource> create(RepositoryModule module, Provider<PlanTypesApi> apiProvider,
      Provider<UserStore> dataProvider, Provider<ApiResultConverter> storageProvider) {
    return new PlanTypesRepositoryFactory(module, apiProvider, dataProvider, storageProvider);
  }
}
