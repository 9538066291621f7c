/*
 * Dagger factory that builds a CityStore from three providers. Each get() call pulls one value
 * from every provider and constructs a new CityStore, and this class keeps no instance of its own.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.CityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityStoreFactory implements Factory<CityStore> {
    private final Provider<CountryStore> countryStoreProvider;

    private final Provider<CityApi> cityApiProvider;

    private final Provider<ApiResultConverter> converterProvider;

    public CityStoreFactory(Provider<CountryStore> countryStoreProvider, Provider<CityApi> cityApiProvider, Provider<ApiResultConverter> converterProvider) {
        this.countryStoreProvider = countryStoreProvider;
        this.cityApiProvider = cityApiProvider;
        this.converterProvider = converterProvider;
    }

    @Override
    public CityStore get() {
        // Arguments follow CityStore's constructor order: the country store, then the API, then
        // the converter.
        return new CityStore(
        countryStoreProvider.get(),
        cityApiProvider.get(),
        converterProvider.get()
        );
    }

    /**
     * Static creator that only stores the given providers; none is queried until get() runs.
     */
    public static Factory<CityStore> create(Provider<CountryStore> countryStoreProvider, Provider<CityApi> cityApiProvider, Provider<ApiResultConverter> converterProvider) {
        return new CityStoreFactory(countryStoreProvider, cityApiProvider, converterProvider);
    }
}
