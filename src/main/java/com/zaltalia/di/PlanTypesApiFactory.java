/*
 * Dagger factory that, on every get(), takes an ApiServiceFactory from the provider and hands it
 * to providePlanTypesApi, returning what the module builds. No result is kept between calls. A
 * null from the module is rejected by checkNotNull with a NullPointerException.
 */
package com.zaltalia.di;

import com.zaltalia.data.api.PlanTypesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanTypesApiFactory implements Factory<PlanTypesApi> {
  private final ApiServiceModule module;
  private final Provider<ApiServiceFactory> provider;

  public PlanTypesApiFactory(ApiServiceModule module, Provider<ApiServiceFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PlanTypesApi get() {
    PlanTypesApi result = module.providePlanTypesApi(provider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PlanTypesApi> create(ApiServiceModule module, Provider<ApiServiceFactory> provider) {
    return new PlanTypesApiFactory(module, provider);
  }
}
