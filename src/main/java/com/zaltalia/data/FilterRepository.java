package com.zaltalia.data;

import a.b.h.g.j_2;

import b.b.a.c.b_2;

import com.zaltalia.animation.AppUtils;
import com.zaltalia.data.state.CitiesState;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.filter2.FilterHelper;
import com.zaltalia.location.LocationProvider;
import com.zaltalia.models.City;
import com.zaltalia.models.Country;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableFilter;
import com.zaltalia.models.Member;

import d.b.h0.a_2;
import d.b.h_2;
import d.b.l;
import d.b.t;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One app-wide instance. The constructor builds every stream once, so all callers share
 * filterSingle and filterStream.
 */
@Singleton
public class FilterRepository {

    private l<b_2<Filter>> filterStream;
    private t<Filter> filterSingle;
    private a_2<b_2<Filter>> filterSubject = a_2.d(b_2.d());
    private a_2<Boolean> loadingSubject = a_2.d(false);

    private CityStore sessionStore;
    private UserStore userStore;
    private FilterHelper filterHelper;
    private FilterCache filterCache;

    @Inject
    public FilterRepository(CityStore sessionStore, UserStore userStore,
                            FilterHelper filterHelper, FilterCache filterCache, CountryStore cityStore,
                            LocationProvider locationProvider) {

        this.sessionStore = sessionStore;
        this.userStore = userStore;
        this.filterHelper = filterHelper;
        this.filterCache = filterCache;

        // Only first-load city results that pass getValue().b() get through. Every city source
        // below waits on this list.
        final l<List<City>> cities = sessionStore.observeFirstLoad().d()
                .ofType(CitiesState.ValueLoaded.class)
                .filter(it -> it.getValue().b())
                .map(it -> it.getValue().a());

        // Pairs the first location with the city list and picks the city closest in km.
        final l<City> nearestCity =
                l.zip(locationProvider.currentLocation()
                                .a(b_2::b)
                                .c(loc -> loc.a())
                                .c()
                                .doOnSubscribe(subscription -> j.a.a_2.a("getNearestCityIfPossible loc subscribe")),
                        cities.doOnSubscribe(subscription -> j.a.a_2.a("getNearestCityIfPossible cities subscribe")),
                        (p1, p2) -> new j_2<>(p1, p2))
                        .flatMapSingle(pair -> getNearestCity(pair.a_5.latitude(), pair.a_5.longitude(), pair.b))
                        .doOnSubscribe(subScription -> j.a.a_2.a("subscribed to getNearestCityIfPossible"));

        // The loaded member's home city, looked up in the city list. It is dropped when the id
        // matches no city.
        final l<City> userCity =
                l.combineLatest(
                        userStore.firstUserEvent().d()
                                .ofType(MembersResult.ValueLoaded.class)
                                .filter(it -> it.value().b())
                                .map(it -> it.value().a()),
                        cities,
                        (p1, p2) -> new j_2<>(p1, p2))
                        .flatMapSingle(it -> getCityForMember(it.a_5, it.b))
                        .filter(it -> it.b())
                        .map(it -> it.a())
                        .doOnSubscribe(subScription -> j.a.a_2.a("subscribed to getUserCityIfPossible"));

        final l<City> cachedCity =
                l.combineLatest(
                        cities,
                        cityStore.getCountryOrDefault().d(),
                        (p1, p2) -> {
                            // A null country falls back to the fallback city id of
                            // Country.GERMANY.
                            int cityId = p2 == null ? Country.GERMANY.getFallbackCityId() : p2.getFallbackCityId();
                            return new j_2<>(cityId, p1);
                        }
                )
                        .flatMapSingle(pair -> getCityById(pair.a_5, pair.b))
                        .filter(option -> option.b())
                        .map(option -> option.a());

        // get(0) throws on an empty list.
        final l<City> firstCity = cities.flatMapSingle(it -> firstCity(it));

        // Sources are tried in priority order: nearest city, member's home city, the country's
        // fallback city, then the first listed city. concat only moves on once the earlier source
        // completes, and the first city id emitted wins. The new filter is dated today.
        final t<Filter> initialFilter = l
                .concat(nearestCity, userCity, l.concat(cachedCity, firstCity).firstElement().c())
                .map(city -> city.id())
                // city id 1 when no city could be determined
                .first(1)
                .c(cityId -> {
                    final Calendar c = filterHelper.newCalendar();
                    return ImmutableFilter.builder()
                            .cityId(cityId)
                            .year(c.get(Calendar.YEAR))
                            .month(c.get(Calendar.MONTH))
                            .day(c.get(Calendar.DAY_OF_MONTH))
                            .build();
                })
                .c(it -> {
                    // The created filter is published and also persisted, so the next start reads
                    // it from disk.
                    filterSubject.onNext(b_2.c(it));
                    filterCache.saveFilter(it);
                });

        // The saved filter from disk, moved forward to today when its date is in the past.
        final h_2 savedFilterSubscription =
                filterCache.getSavedFilter()
                        .c(it -> j.a.a_2.a("loadDiskCache %s", it))
                        .a(b_2::b)
                        .c(b_2::a)
                        .c(it -> {

                            Calendar todayCalendar = filterHelper.newCalendar();
                            j.a.a_2.a("check filter date: day: %d, todayday %d, filterToCalDay %d", it.day(), todayCalendar.get(Calendar.DAY_OF_MONTH), filterHelper.filterCalendar(it).get(Calendar.DAY_OF_MONTH));

                            // Reset Date in Filter to today if saved date is from past
                            if (filterHelper.filterCalendar(it).before(todayCalendar)) {
                                // Only year, month and day are replaced; the city and other fields
                                // are kept. Example: saved 3 March, today 5 March, result 5 March.
                                return ImmutableFilter.copyOf(it)
                                        .withYear(todayCalendar.get(Calendar.YEAR))
                                        .withMonth(todayCalendar.get(Calendar.MONTH))
                                        .withDay(todayCalendar.get(Calendar.DAY_OF_MONTH));
                            }

                            return it;
                        })
                        .a(it ->  filterSubject.onNext(b_2.c(it)));

        // Order: a filter already held by filterSubject, else the disk filter, else a freshly
        // created one. loadingSubject is true while that fallback chain runs. replay() lets later
        // subscribers reuse the first resolved filter.
        filterSingle = l
                .concat(
                        filterSubject
                                .firstOrError()
                                .a(o -> o.b())
                                .c(o -> o.a())
                                .c(),
                        l
                                .concat(
                                        savedFilterSubscription.c(),
                                        initialFilter
                                                .d().doOnSubscribe(subscription -> j.a.a_2.a("subscribed to create filter"))
                                )
                                .doOnSubscribe(subscription -> loadingSubject.onNext(true))
                                .doFinally(() -> loadingSubject.onNext(false))
                )

                .replay()
                .b()
                .firstOrError();

        // Waits for the first filter to resolve, then follows filterSubject. distinctUntilChanged
        // drops repeated equal values.
        filterStream = filterSingle
                .c(filter -> new Object())
                .b(subscription -> {
                    j.a.a_2.a("fetch in stream subscribe");
                })
                .d()
                .concatMap(o -> filterSubject)
                .distinctUntilChanged();
    }

    public void updateFilter(Filter filter) {
        // An update equal to the held filter is neither re-published nor re-saved.
        if (!(filterSubject.d() && filterSubject.b().b()) || !filter.equals(filterSubject.b().a())) {
            filterSubject.onNext(b_2.c(filter));
            filterCache.saveFilter(filter);
        }
    }

    public l<b_2<Filter>> getFilterStream() {
        return filterStream;
    }

    public t<Filter> getFilter() {
        return filterSingle;
    }

    /**
     * Rebuilds the filter through currentFilterSingle(filter, true) and applies it via
     * updateFilter. Emits a plain marker object.
     */
    public t<Object> resetFilter() {
        j.a.a_2.a("resetting filter");
        return filterSingle
                .a(filter -> filterHelper.currentFilterSingle(filter, true))
                .c(cf -> updateFilter(cf))
                .c(cf -> new Object());

    }

    private t<City> firstCity(List<City> cities) {
        return t.a(cities.get(0));
    }

    public l<b_2<Filter>> getFilterChanges() {
        // skip(1) leaves out the value held at subscription time, so only later changes arrive.
        return filterSubject.skip(1);
    }

    public l<Object> observeFilterChanges() {
        // A city cache change clears the held filter and the disk cache, then resolves
        // filterSingle again. switchMap drops an unfinished resolve when another change arrives.
        final l<Object> memCacheChanges = sessionStore.observeMemCache()
                .switchMap(it -> filterSingle.d()
                        .doOnSubscribe(subscriber -> {
                            filterSubject.onNext(b_2.d());
                            filterCache.clearCache();
                        }))
                .map(o -> new Object());

        // Member changes re-derive the current filter for that member and apply it through
        // updateFilter.
        final l<Filter> userCacheChanges = userStore.getMemberChanges()
            .filter(b_2::b)
            .map(b_2::a)
            .flatMapSingle(u -> getFilter().a(f -> filterHelper.filterForMember(u, f)))
            .doOnNext(f -> updateFilter(f));

        return l.merge(memCacheChanges, userCacheChanges);
    }

    private t<b_2<City>> getCityForMember(Member member, List<City> cities) {
        return t.a(member.membership().homeCity())
                .a(cityId -> getCityById(cityId, cities));
    }

    private t<City> getNearestCity(double lat, double lng, List<City> cities) {
        return t.c(() -> {
            City curCity = null;
            double minDist = 0d;

            for (City city : cities) {
                double distKm = AppUtils.distanceKm(lat, lng, city.latitude(), city.longitude());
                // curCity == null lets the first city seed minDist, so its initial 0 never wins.
                if (curCity == null || distKm < minDist) {
                    minDist = distKm;
                    curCity = city;
                }
            }

            return curCity;
        });
    }

    /**
     * Ids of zero or below never match. An id not in the list gives an empty result, not an error.
     */
    private t<b_2<City>> getCityById(int cityId, List<City> cities) {
        return t.c(() -> {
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
