/*
 * Loads the sports list from CategoriesApi and publishes the load as a replayed stream of
 * SportsResult states, keeping a copy in sportsSubject. Its pipeline follows BookingsStore's but
 * has no auth check. The first run can emit the cached sports before the fetch; later runs,
 * started through updateSubject, skip the cache. refresh() returns the trigger stream, and only
 * while it is subscribed do country changes and refreshSubject clear the cache and rerun the
 * fetch. firstState() gives callers a single final result.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.CategoriesApi;
import com.zaltalia.data.state.SportsResult;
import com.zaltalia.data.state.SportsStates;
import com.zaltalia.models.Sport;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VenuesStore {
    private final CategoriesApi categoriesApi;
    private final CountryStore userStore;
    private final ApiResultConverter resultMapper;
    /**
     * Starts as b_2.d(), is set after each successful fetch, and is reset to b_2.d() on every
     * refresh() trigger.
     */
    private BehaviorSubject<b_2<List<Sport>>> sportsSubject = BehaviorSubject.createDefault(b_2.d());
    private Observable<SportsResult> state;
    private io.reactivex.subjects.PublishSubject<Object> refreshSubject = io.reactivex.subjects.PublishSubject.create();
    private io.reactivex.subjects.PublishSubject<Object> updateSubject = io.reactivex.subjects.PublishSubject.create();

    @Inject
    public VenuesStore(CountryStore userStore,
                       CategoriesApi categoriesApi,
                       ApiResultConverter resultMapper) {
        this.categoriesApi = categoriesApi;
        this.userStore = userStore;
        this.resultMapper = resultMapper;

        // true marks the first run, which may use the cache. Each update maps to false, so that
        // run goes straight to the fetch.
        state = Observable.merge(Observable.just(true), updateSubject.map(__ -> false))
                .switchMap(shouldCheckSportsSubject -> {

                    Observable<SportsStates.ValueLoaded> cachedSports;
                    if (shouldCheckSportsSubject) {
                        // firstOrError reads only the value the cache holds at subscription time;
                        // the b() filter decides whether a cached ValueLoaded is emitted.
                        cachedSports = sportsSubject.firstOrError().toObservable()
                                .filter(sportsOptional -> sportsOptional.b())
                                .map(sports -> sports.a())
                                .map(sports -> SportsStates.ValueLoaded.builder()
                                        .setValue(b_2.c(sports))
                                        .build());
                    }
                    else {
                        cachedSports = Observable.empty();
                    }

                    // Each run subscribes to fetchSports once, and publish shares its one result
                    // among the three branches below so the request is not repeated.
                    Observable<SportsResult> liveState =
                            fetchSports().toObservable()
                                    .publish(apiResults ->
                                            Observable.merge(
                                                    apiResults.map(response -> SportsStates.InProgress.builder()
                                                            .setInProgress(false)
                                                            .build()),

                                                    apiResults.filter(ApiResult::successful)
                                                            .map(sportsResult -> b_2.c(sportsResult.result()))
                                                            .doOnNext(value -> sportsSubject.onNext(value))
                                                            .map(result -> SportsStates.ValueLoaded
                                                                    .builder()
                                                                    .setValue(result)
                                                                    .build()),

                                                    apiResults.filter(response -> !response.successful())
                                                            .map(response -> SportsStates.Error.builder()
                                                                    .setApiError(b_2.c(response.error()))
                                                                    .build())));

                    // Concat because we want cached values to be returned first
                    return Observable.concat(cachedSports, liveState.startWith(SportsStates.InProgress.builder()
                            .setInProgress(true)
                            .build()));
                })
                .takeUntil(status -> status instanceof SportsResult.Error || status instanceof SportsResult.ValueLoaded)
                .doOnNext(event -> timber.log.Timber.d("VenuesStoreEmit " + event.toString()))
                .replay()
                .refCount();
    }

    /**
     * Each trigger clears the cache before it signals updateSubject, so the rerun that follows
     * does not find the old sports list.
     */
    public Observable<Object> refresh() {
        return Observable.merge(refreshSubject, userStore.getCountryChanges())
                .doOnNext(__ -> sportsSubject.onNext(b_2.d()))
                .doOnNext(__ -> updateSubject.onNext(new Object()));
    }

    /**
     * Every subscription to the returned Single issues a new request through categoriesApi.
     */
    public Single<ApiResult<List<Sport>>> fetchSports() {
        return categoriesApi.getSports()
                .map(resultMapper::convert);
    }

    /**
     * Skips InProgress items and yields the first ValueLoaded or Error. If state completes without
     * either, firstOrError fails the Single with NoSuchElementException.
     */
    public Single<SportsResult> firstState() {
        return state.publish(replaySharedSource -> Observable.merge(
                replaySharedSource.ofType(SportsResult.ValueLoaded.class),
                replaySharedSource.ofType(SportsResult.Error.class)
        )).firstOrError();
    }
}
