/*
 * Creates DistrictsRepository instances for dependency injection, pulling a DistrictsApi and an
 * ApiResultConverter from their providers on each get call.
 */
package com.zaltalia.data;

import dagger.internal.Factory;

import com.zaltalia.data.api.DistrictsApi;

public final class DistrictsRepositoryFactory implements Factory<DistrictsRepository> {
    private final javax.inject.Provider<DistrictsApi> districtsApiProvider;
    private final javax.inject.Provider<ApiResultConverter> apiResultConverterProvider;

    public DistrictsRepositoryFactory(javax.inject.Provider<DistrictsApi> districtsApiProvider, javax.inject.Provider<ApiResultConverter> apiResultConverterProvider) {
        this.districtsApiProvider = districtsApiProvider;
        this.apiResultConverterProvider = apiResultConverterProvider;
    }

    @Override
    public DistrictsRepository get() {
        // Arguments follow the constructor order, API first; each call returns a new repository.
        return new DistrictsRepository(districtsApiProvider.get(), apiResultConverterProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; nothing is resolved until get runs.
     */
    public static Factory<DistrictsRepository> create(javax.inject.Provider<DistrictsApi> districtsApiProvider, javax.inject.Provider<ApiResultConverter> apiResultConverterProvider) {
        return new DistrictsRepositoryFactory(districtsApiProvider, apiResultConverterProvider);
    }
}
