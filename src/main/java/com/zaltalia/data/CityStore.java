/*
 * Loads the current country's cities through CityApi and exposes the progress as a stream of
 * CitiesState values, backed by a BehaviorSubject memory cache. The shared load stream starts on
 * subscription: it first offers the cached list when b() reports one, otherwise it emits
 * InProgress and then the network outcome, and it completes after the first Error or ValueLoaded.
 * observeRevalidation must be subscribed for revalidate() and country changes to reset the cache
 * and fire validateSubject. Each such signal restarts observeLoad, and it asks load for a
 * cache-skipping attempt.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.CityApi;
import com.zaltalia.data.state.CitiesState;
import com.zaltalia.data.state.ImmutableCitiesState;
import com.zaltalia.models.City;
import com.zaltalia.models.ResponseWrapper;
import com.zaltalia.models.Country;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.Result;

/**
 * CityStore loads the cities of the current country from the api and keeps them in a memory cache.
 */
@Singleton
public final class CityStore {
    private final CityApi cityApi;
    private final CountryStore countryStore;
    private final ApiResultConverter resultConverter;
    /**
     * Receives a signal from observeRevalidation; load maps each signal to false, meaning skip the
     * cache, and observeLoad restarts on each one.
     */
    private final PublishSubject<Object> validateSubject = PublishSubject.create();
    /**
     * Fed only by revalidate(); its signals go nowhere unless observeRevalidation has a
     * subscriber.
     */
    private final PublishSubject<Object> revalidateSubject = PublishSubject.create();
    /**
     * A BehaviorSubject, so firstOrError and new subscribers get the current value at once.
     */
    private final BehaviorSubject<b_2<List<City>>> memCache;
    /**
     * Built once in the constructor; replay().refCount() lets all subscribers share one upstream
     * run while connected, and late subscribers get the earlier states replayed.
     */
    private final Observable<CitiesState> load;

    @Inject
    public CityStore(CountryStore countryStore,
                     CityApi cityApi,
                     ApiResultConverter apiResultConverter) {
        this.countryStore = countryStore;
        this.cityApi = cityApi;
        this.resultConverter = apiResultConverter;
        // Seeding with b_2.d() gives the subject a current value from the start, so firstOrError
        // on it emits immediately instead of waiting.
        memCache = BehaviorSubject.createDefault(b_2.d());
        // The initial true asks for the cache to be considered; each validateSubject signal
        // becomes false via SkipCacheMapper, and switchMap disposes the previous attempt so only
        // the newest one's events flow.
        load = Observable.merge(Observable.just(true), validateSubject.map(SkipCacheMapper.INSTANCE))
                .switchMap(new Function<Boolean, Observable<CitiesState>>() {
                    @Override
                    public Observable<CitiesState> apply(final Boolean considerCache) {
                        final Observable<CitiesState> cacheEvents;
                        if (considerCache) {
                            // Takes only the cache's current value; when b() is false the filter
                            // drops it and this branch completes with no events.
                            cacheEvents = memCache.firstOrError().toObservable()
                                    .filter(CachePresentFilter.INSTANCE)
                                    .map(CachedListMapper.INSTANCE)
                                    .map(CachedListToLoadedEventMapper.INSTANCE);
                        } else {
                            // A validation attempt emits nothing from the cache; only network
                            // events follow.
                            cacheEvents = Observable.empty();
                        }
                        ImmutableCitiesState.InProgress.Builder loadingBuilder = ImmutableCitiesState.InProgress.builder();
                        loadingBuilder.inProgress(true);
                        // publish shares one network subscription among the three branches below,
                        // so fetchCities runs once per attempt rather than once per branch.
                        final Observable<CitiesState> networkEvents = fetchCities()
                                .toObservable()
                                .publish(new Function<Observable<ApiResult<List<City>>>, Observable<CitiesState>>() {
                            @Override
                            public Observable<CitiesState> apply(Observable<ApiResult<List<City>>> results) {
                                // Each result first yields InProgress(false); a successful one is
                                // stored in memCache and then emitted as ValueLoaded, and a failed
                                // one is emitted as Error.
                                return Observable.merge(
                                        results.map(NetworkNotCachedEventMapper.INSTANCE),
                                        results.filter(IsSuccessFilter.INSTANCE)
                                                .map(ResultToOptionalMapper.INSTANCE)
                                                .doOnNext(new Consumer<b_2<List<City>>>() {
                                                    @Override
                                                    public void accept(b_2<List<City>> optList) {
                                                        // The cache is written before the ValueLoaded event
                                                        // goes out, so a later read of memCache already
                                                        // holds this list.
                                                        memCache.onNext(optList);
                                                    }
                                                })
                                                .map(OptionalToLoadedEventMapper.INSTANCE),
                                        results.filter(IsFailureFilter.INSTANCE).map(ErrorEventMapper.INSTANCE));
                            }
                        });
                        // concat subscribes to the network only after the cache events finish;
                        // when the cache yields a ValueLoaded, takeUntil below ends the stream on
                        // it, so no network call is made.
                        return Observable.concat(
                                cacheEvents, networkEvents.startWith(loadingBuilder.build()));
                    }
                })
                .takeUntil(CityResultFilter.INSTANCE)
                .doOnNext(EmitLogger.INSTANCE)
                .replay()
                .refCount();
    }

    public Single<ApiResult<List<City>>> fetchCities() {
        // Reads the country first, then calls CityApi with that country's code and converts the
        // Retrofit Result through getConverter(); an error from the country Single fails the
        // returned Single.
        return countryStore.getCountryOrDefault()
                .flatMap(new Function<Country, Single<ApiResult<List<City>>>>() {
                    @Override
                    public Single<ApiResult<List<City>>> apply(Country country) {
                        return cityApi.getCities(country.getCountryCode())
                                .map(new Function<Result<ResponseWrapper<List<City>>>, ApiResult<List<City>>>() {
                                    @Override
                                    public ApiResult<List<City>> apply(Result<ResponseWrapper<List<City>>> result) {
                                        return getConverter().convert(result);
                                    }
                                });
                    }
                });
    }

    public Observable<CitiesState> observeLoad() {
        // On subscription and on every validateSubject signal it starts over; distinctUntilChanged
        // then drops any state that equals the one before it.
        return Observable.merge(Observable.just(new Object()), validateSubject).switchMap(new Function<Object, Observable<CitiesState>>() {
            @Override
            public final Observable<CitiesState> apply(Object o) {
                Observable<CitiesState> load1 = load;
                ImmutableCitiesState.ValueLoaded.Builder valueBuilder = ImmutableCitiesState.ValueLoaded.builder();
                valueBuilder.value(b_2.d());
                ImmutableCitiesState.Error.Builder errorBuilder = ImmutableCitiesState.Error.builder();
                errorBuilder.apiError(b_2.d());
                // Emits Error with b_2.d(), then ValueLoaded with b_2.d(), then the load states.
                // Only after load completes does concat subscribe to memCache, whose current value
                // arrives at once, and each value passing b() yields a ValueLoaded followed by an
                // Error.
                return Observable.concat(
                        load1.startWith(valueBuilder.build()).startWith(errorBuilder.build()),
                        memCache
                                .filter(ReloadCachePresentFilter.INSTANCE)
                                .map(ReloadCachedListMapper.INSTANCE)
                                .map(ReloadListToLoadedEventMapper.INSTANCE)
                                .publish(ReloadEventsMerger.INSTANCE));
            }
        }).distinctUntilChanged();
    }

    public Observable<Object> observeRevalidation() {
        // Nothing happens unless the returned Observable is subscribed. Each revalidate() call or
        // country change sets memCache to b_2.d() before firing validateSubject, so the work that
        // signal restarts sees the reset cache.
        return Observable.merge(
                revalidateSubject,
                countryStore.getCountryChanges())
                .doOnNext(new Consumer<Object>() {

                    @Override
                    public final void accept(Object o) {
                        memCache.onNext(b_2.d());
                    }
                })
                .doOnNext(new Consumer<Object>() {

                    @Override
                    public final void accept(Object o) {
                        validateSubject.onNext(new Object());
                    }
                })
                ;
    }

    public void revalidate() {
        // With no subscriber to observeRevalidation, the PublishSubject drops this signal.
        revalidateSubject.onNext(new Object());
    }

    public Observable<b_2<List<City>>> observeMemCache() {
        // The first skip(1) drops the current value replayed at subscription, and the second drops
        // the first distinct value after it, so subscribers only see later distinct changes.
        return memCache.skip(1).distinctUntilChanged().skip(1).distinctUntilChanged();
    }

    public Single<CitiesState> observeFirstLoad() {
        // Subscribes to the shared load and resolves with its first Error or ValueLoaded, skipping
        // InProgress; it errors if load ends without one.
        return load
                .publish(ResultMerger.INSTANCE)
                .firstOrError();
    }

    public ApiResultConverter getConverter() {
        return resultConverter;
    }
}
