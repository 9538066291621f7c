/*
 * Holds the current search Filter (a city id plus year, month and day) in a BehaviorSubject and
 * resolves the first one lazily. It tries a filter already in the subject, then the saved disk
 * filter with a past date moved to today, then a newly created filter. For a new filter the city
 * comes from the device location, then the member's home city, then the country's fallback city,
 * then the first listed city. getFilter exposes that shared Single, and getFilterStream follows
 * the subject once it resolves. updateFilter and resetFilter publish and persist new filters.
 * observeFilterChanges rebuilds the filter when the city memory cache changes and adapts it when
 * the member changes.
 */
package com.zaltalia.data;

import android.support.v4.util.Pair;

import b.b.a.c.b_2;

import com.zaltalia.animation.AppUtils;
import com.zaltalia.data.state.CitiesState;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.location.LocationProvider;
import com.zaltalia.models.City;
import com.zaltalia.models.Country;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableFilter;
import com.zaltalia.models.Member;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FilterRepository {

    /**
     * Emits nothing until filterSingle has resolved once, then mirrors filterSubject without
     * consecutive duplicates.
     */
    private Observable<b_2<Filter>> filterStream;
    private Single<Filter> filterSingle;
    /**
     * Starts at b_2.d(), so the first read of filterSingle falls through to the disk and creation
     * steps. updateFilter, the creation and disk steps, and observeFilterChanges all write to it.
     */
    private BehaviorSubject<b_2<Filter>> filterSubject = BehaviorSubject.createDefault(b_2.d());
    /**
     * Set to true when the disk or creation chain is subscribed and back to false when it ends.
     */
    private BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);

    private CityStore sessionStore;
    private UserStore userStore;
    private com.zaltalia.filter2.FilterRepository filterHelper;
    private FilterCache filterCache;

    @Inject
    public FilterRepository(CityStore sessionStore, UserStore userStore,
                            com.zaltalia.filter2.FilterRepository filterHelper, FilterCache filterCache, CountryStore cityStore,
                            LocationProvider locationProvider) {

        this.sessionStore = sessionStore;
        this.userStore = userStore;
        this.filterHelper = filterHelper;
        this.filterCache = filterCache;

        // The city list from the first city load, kept only for ValueLoaded states whose value
        // passes b(). Several city sources below share it.
        final Observable<List<City>> cities = sessionStore.observeFirstLoad().toObservable()
                .ofType(CitiesState.ValueLoaded.class)
                .filter(it -> it.getValue().b())
                .map(it -> it.getValue().a());

        // zip pairs the single location (the location source is filtered, so it yields at most one
        // item) with the city list. It therefore yields at most one nearest city and completes
        // empty when no location passes b(), which lets the concat below move on.
        final Observable<City> nearestCity =
                Observable.zip(locationProvider.currentLocation()
                                .filter(o -> o.b())
                                .map(loc -> loc.a())
                                .toObservable()
                                .doOnSubscribe(subscription -> timber.log.Timber.d("getNearestCityIfPossible loc subscribe")),
                        cities.doOnSubscribe(subscription -> timber.log.Timber.d("getNearestCityIfPossible cities subscribe")),
                        (p1, p2) -> new Pair<>(p1, p2))
                        .flatMapSingle(pair -> getNearestCity(pair.first.latitude(), pair.first.longitude(), pair.second))
                        .doOnSubscribe(subScription -> timber.log.Timber.d("subscribed to getNearestCityIfPossible"));

        // Looks up the member's home city in the city list and drops members whose city id is not
        // in it.
        final Observable<City> userCity =
                Observable.combineLatest(
                        userStore.firstUserEvent().toObservable()
                                .ofType(MembersResult.ValueLoaded.class)
                                .filter(it -> it.value().b())
                                .map(it -> it.value().a()),
                        cities,
                        (p1, p2) -> new Pair<>(p1, p2))
                        .flatMapSingle(it -> getCityForMember(it.first, it.second))
                        .filter(it -> it.b())
                        .map(it -> it.a())
                        .doOnSubscribe(subScription -> timber.log.Timber.d("subscribed to getUserCityIfPossible"));

        final Observable<City> cachedCity =
                Observable.combineLatest(
                        cities,
                        cityStore.getCountryOrDefault().toObservable(),
                        (p1, p2) -> {
                            // When the country is null the fallback city id of Country.GERMANY is
                            // used.
                            int cityId = p2 == null ? Country.GERMANY.getFallbackCityId() : p2.getFallbackCityId();
                            return new Pair<>(cityId, p1);
                        }
                )
                        .flatMapSingle(pair -> getCityById(pair.first, pair.second))
                        .filter(option -> option.b())
                        .map(option -> option.a());

        // An empty city list makes get(0) throw, which fails this stream rather than completing it
        // empty.
        final Observable<City> firstCity = cities.flatMapSingle(it -> firstCity(it));

        // concat tries each source only after the one before it completes, and first stops at the
        // first city. The inner firstElement uses firstCity only when cachedCity yields nothing.
        final Single<Filter> initialFilter = Observable
                .concat(nearestCity, userCity, Observable.concat(cachedCity, firstCity).firstElement().toObservable())
                .map(city -> city.id())
                // city id 1 when no city could be determined
                .first(1)
                .<Filter>map(cityId -> {
                    // Calendar.MONTH is zero-based, so January is stored as month 0.
                    final Calendar c = filterHelper.newCalendar();
                    return ImmutableFilter.builder()
                            .cityId(cityId)
                            .year(c.get(Calendar.YEAR))
                            .month(c.get(Calendar.MONTH))
                            .day(c.get(Calendar.DAY_OF_MONTH))
                            .build();
                })
                .doOnSuccess(it -> {
                    // A newly created filter is both published and saved, while the disk path
                    // below only publishes.
                    filterSubject.onNext(b_2.c(it));
                    filterCache.saveFilter(it);
                });

        // Loads the saved filter and keeps only values passing b(). If the stored date, as built
        // by filterHelper.filterCalendar, is before the current calendar, the date is replaced by
        // today's year, month and day, and the city is kept.
        final Maybe savedFilterSubscription =
                filterCache.getSavedFilter()
                        .doOnSuccess(it -> timber.log.Timber.d("loadDiskCache %s", it))
                        .filter(o -> o.b())
                        .map(b_2::a)
                        .map(it -> {

                            Calendar todayCalendar = filterHelper.newCalendar();
                            timber.log.Timber.d("check filter date: day: %d, todayday %d, filterToCalDay %d", it.day(), todayCalendar.get(Calendar.DAY_OF_MONTH), filterHelper.filterCalendar(it).get(Calendar.DAY_OF_MONTH));

                            // Reset Date in Filter to today if saved date is from past
                            if (filterHelper.filterCalendar(it).before(todayCalendar)) {
                                return ImmutableFilter.copyOf(it)
                                        .withYear(todayCalendar.get(Calendar.YEAR))
                                        .withMonth(todayCalendar.get(Calendar.MONTH))
                                        .withDay(todayCalendar.get(Calendar.DAY_OF_MONTH));
                            }

                            return it;
                        })
                        .doOnSuccess(it ->  filterSubject.onNext(b_2.c(it)));

        // Order: a filter already held by filterSubject, else the disk filter, else a freshly
        // created one. loadingSubject is true while that fallback chain runs. replay() lets later
        // subscribers reuse the first resolved filter, unless filterSubject has moved on since.
        filterSingle = Observable
                .concat(
                        filterSubject
                                .firstOrError()
                                .filter(o -> o.b())
                                .map(o -> o.a())
                                .toObservable(),
                        Observable
                                .concat(
                                        savedFilterSubscription.toObservable(),
                                        initialFilter
                                                .toObservable().doOnSubscribe(subscription -> timber.log.Timber.d("subscribed to create filter"))
                                )
                                .doOnSubscribe(subscription -> loadingSubject.onNext(true))
                                .doFinally(() -> loadingSubject.onNext(false))
                )

                .replay()
                .refCount()
                .firstOrError()
                .map(filter -> filterSubject.getValue().a((Filter) filter));

        // filterSingle emits once, so concatMap subscribes to filterSubject a single time. The
        // subject then replays its current value immediately.
        filterStream = filterSingle
                .map(filter -> new Object())
                .doOnSubscribe(subscription -> {
                    timber.log.Timber.d("fetch in stream subscribe");
                })
                .toObservable()
                .concatMap(o -> filterSubject)
                .distinctUntilChanged();
    }

    public void updateFilter(Filter filter) {
        // Publishes and saves unless the subject already holds, through b(), a filter equal to the
        // new one. Calling it twice with the same filter therefore writes only once.
        // Short-circuiting keeps a() from being called when b() is false.
        if (!(filterSubject.hasValue() && filterSubject.getValue().b()) || !filter.equals(filterSubject.getValue().a())) {
            filterSubject.onNext(b_2.c(filter));
            filterCache.saveFilter(filter);
        }
    }

    public Observable<b_2<Filter>> getFilterStream() {
        return filterStream;
    }

    public Single<Filter> getFilter() {
        return filterSingle;
    }

    /**
     * Waits for the current filter, asks filterHelper for its reset form (the true flag), and
     * applies it through updateFilter. The emitted Object carries no data.
     */
    public Single<Object> resetFilter() {
        timber.log.Timber.d("resetting filter");
        return filterSingle
                .flatMap(filter -> filterHelper.currentFilterSingle(filter, true))
                .doOnSuccess(cf -> updateFilter(cf))
                .map(cf -> new Object());

    }

    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    private Single<City> firstCity(List<City> cities) {
        return Single.just(cities.get(0));
    }

    /**
     * skip(1) drops the value the BehaviorSubject replays at subscription, so callers see only
     * later changes.
     */
    public Observable<b_2<Filter>> getFilterChanges() {
        return filterSubject.skip(1);
    }

    /**
     * For each memory-cache emission, switchMap drops any pending resolution. Before resubscribing
     * to filterSingle it resets filterSubject to b_2.d() and clears the filter cache, so the
     * held-filter step cannot short-circuit. Member changes that pass b() are turned into filters
     * by filterHelper.filterForMember and applied with updateFilter.
     */
    public Observable<Object> observeFilterChanges() {
        final Observable<Object> memCacheChanges = sessionStore.observeMemCache()
                .switchMap(it -> filterSingle.toObservable()
                        .doOnSubscribe(subscriber -> {
                            filterSubject.onNext(b_2.d());
                            filterCache.clearCache();
                        }))
                .map(o -> new Object());

        final Observable<Filter> userCacheChanges = userStore.getMemberChanges()
            .filter(o -> o.b())
            .map(b_2::a)
            .flatMapSingle(u -> getFilter().flatMap(f -> filterHelper.filterForMember(u, f)))
            .doOnNext(f -> updateFilter(f));

        return Observable.merge(memCacheChanges, userCacheChanges);
    }

    private Single<b_2<City>> getCityForMember(Member member, List<City> cities) {
        return Single.just(member.membership().homeCity())
                .flatMap(cityId -> getCityById(cityId, cities));
    }

    /**
     * A linear scan that keeps the city with the smallest distance. Because the comparison is
     * strict, a tie keeps the earlier city. An empty list returns null, which RxJava 2's
     * fromCallable signals as a NullPointerException error.
     */
    private Single<City> getNearestCity(double lat, double lng, List<City> cities) {
        return Single.fromCallable(() -> {
            City curCity = null;
            double minDist = 0d;

            for (City city : cities) {
                double distKm = AppUtils.distanceKm(lat, lng, city.latitude(), city.longitude());
                if (curCity == null || distKm < minDist) {
                    minDist = distKm;
                    curCity = city;
                }
            }

            return curCity;
        });
    }

    /**
     * Ids of 0 or below never match and give b_2.d() without scanning; the same happens when no
     * city has the id.
     */
    private Single<b_2<City>> getCityById(int cityId, List<City> cities) {
        return Single.fromCallable(() -> {
            if (cityId > 0) {
                for (City city : cities) {
                    if (city.id() == cityId) {
                        return b_2.c(city);
                    }
                }
            }
            return b_2.d();
        });
    }

}
