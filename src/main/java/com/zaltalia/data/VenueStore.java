/*
 * Loads the venue list for the current filter and exposes it as VenuesResult states. venuesSubject
 * holds the last loaded list. venueStream answers from it or fetches through VenueApi with the
 * stored filter, and getVenueStream follows venuesSubject afterwards. getRefreshStream must be
 * subscribed for requestRefresh or filter changes to empty venuesSubject and fire reloadSignal,
 * which restarts both streams. getVenues and getVenue call the API directly and convert replies
 * with ApiResultConverter.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.VenueApi;
import com.zaltalia.data.state.VenuesResult;
import com.zaltalia.data.state.VenuesStates;
import com.zaltalia.models.Venue;
import com.zaltalia.models.VenueBasic;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VenueStore {

    private final FilterRepository filterStore;
    private final VenueApi venueApi;
    private final ApiResultConverter responseHandler;

    @Inject
    public VenueStore(
            ApiResultConverter responseHandler,
            VenueApi venueApi,
            FilterRepository filterStore,
            com.zaltalia.filter2.FilterRepository filterRepository
    ) {


        this.filterStore = filterStore;
        this.venueApi = venueApi;
        this.responseHandler = responseHandler;

        // The first run gets true and, if venuesSubject's value passes b(), ends right there with
        // a ValueLoaded. Because takeUntil completes at the first ValueLoaded or Error, the concat
        // then never subscribes to the fetch. A reload gets false and always fetches:
        // InProgress(true), then on the reply InProgress(false) and either ValueLoaded, with the
        // list pushed to venuesSubject, or Error. The filter2 FilterRepository is captured only to
        // turn the filter into district ids.
        venueStream =
                Observable
                        .merge(Observable.just(true), reloadSignal.map(x -> false))
                        .switchMap(updateSource -> Observable.<VenuesResult>concat(
                                        updateSource ? venuesSubject.firstOrError()
                                                .toObservable()
                                                .filter(o -> o.b())
                                                .map(b_2::a)
                                                .map(it -> VenuesStates.ValueLoaded.builder().setValue(b_2.c(it)).build()) : Observable.empty(),
                                        filterStore.getFilter()
                                                .toObservable()
                                                .flatMap(filter -> getVenues(
                                                        filter.cityId(),
                                                        filterRepository.getCityDistrictIds(filter),
                                                        filter.sportIdsOpt(),
                                                        filter.membershipOpt(),
                                                        filter.searchQueryOpt()
                                                ).toObservable()
                                                        .publish(memberResult -> Observable.merge(
                                                                memberResult.map(ignored -> VenuesStates.InProgress.builder().setInProgress(false).build()),
                                                                memberResult
                                                                        .filter(ApiResult::successful)
                                                                        .map(it -> b_2.c(it.result()))
                                                                        .doOnNext(venuesSubject::onNext)
                                                                        .map(it -> VenuesStates.ValueLoaded.builder().setValue(it).build()),
                                                                memberResult
                                                                        .filter(it -> !it.successful())
                                                                        .map(it -> VenuesStates.Error.builder().setApiError(b_2.c(it.error())).build())
                                                        ))
                                                        .startWith(VenuesStates.InProgress.builder().setInProgress(true).build())
                                                )
                                )
                        ).takeUntil(userValue -> userValue instanceof VenuesResult.Error || userValue instanceof VenuesResult.ValueLoaded)
                        .replay()
                        .refCount();
    }

    /**
     * Starts at b_2.d(); written by each successful fetch and reset to b_2.d() by
     * getRefreshStream.
     */
    private BehaviorSubject<b_2<List<VenueBasic>>> venuesSubject = BehaviorSubject.createDefault(b_2.d());
    // used for clearing the cached venues on request
    private PublishSubject<Object> refreshSignal = PublishSubject.create();
    // used for initiating a cold reload of the data if reloaded
    private PublishSubject<Object> reloadSignal = PublishSubject.create();
    private Observable<VenuesResult> venueStream;

    /**
     * Emits Error with b_2.d(), then ValueLoaded with b_2.d() (the later startWith goes first),
     * then venueStream. Once venueStream completes, it emits a ValueLoaded plus an Error with
     * b_2.d() for every list venuesSubject holds that passes b(). reloadSignal restarts all of
     * this via switchMap, and distinctUntilChanged drops consecutive equal results.
     */
    public Observable<VenuesResult> getVenueStream() {
        return Observable.merge(Observable.just(new Object()), reloadSignal)
                .switchMap(signal ->
                        venueStream
                                .startWith(VenuesStates.ValueLoaded.builder().setValue(b_2.d()).build())
                                .startWith(VenuesStates.Error.builder().setApiError(b_2.d()).build())
                                .concatWith(
                                        venuesSubject
                                                .filter(o -> o.b())
                                                .map(b_2::a)
                                                .map(it -> VenuesStates.ValueLoaded.builder().setValue(b_2.c(it)).build())
                                                .publish(valueStream -> Observable.merge(
                                                        valueStream,
                                                        valueStream.map(it -> VenuesStates.Error.builder().setApiError(b_2.d()).build())
                                                        )
                                                )
                                )
                ).distinctUntilChanged();
    }

    /**
     * Has an effect only while getRefreshStream is subscribed, since refreshSignal is a
     * PublishSubject.
     */
    public void requestRefresh() {
        refreshSignal.onNext(new Object());
    }

    /**
     * Cold, and run once per subscriber: each refresh or filter change empties venuesSubject
     * before firing reloadSignal, so the getVenueStream tail does not pick up the old list.
     */
    public Observable<Object> getRefreshStream() {
        return Observable.merge(refreshSignal, filterStore.getFilterChanges())
                .doOnNext(x -> venuesSubject.onNext(b_2.d()))
                .doOnNext(x -> reloadSignal.onNext(new Object()));
    }

    public Single<ApiResult<List<VenueBasic>>> getVenues(int cityId, b_2<List<Integer>> districtIds, b_2<List<Integer>> sportIds, b_2<String> membershipOpt, b_2<String> searchQueryOpt) {
        // Optional arguments go out through c(), and membership is sent as a one-element array
        // when b() holds, or null otherwise. Every raw reply is mapped through
        // responseHandler.convert into an ApiResult.
        return venueApi.getVenues(
                cityId,
                districtIds.c(),
                sportIds.c(),
                membershipOpt.b() ? new String[]{membershipOpt.a()} : null,
                searchQueryOpt.c(),
                1,
                1000)
                .map(responseHandler::convert);
    }

    public Single<ApiResult<Venue>> getVenue(int venueId) {
        // Fetches one venue by id and converts its reply the same way.
        return venueApi.getVenue(venueId)
                .map(responseHandler::convert);
    }


}
