/*
 * Shows cities and venues as markers on a Google map and keeps the camera, camera-target bounds,
 * pin icons, venue sheet, location layer and progress bar in step with the city, venue, filter,
 * country and location stores. onMapReady hands the map to mapReadySubject once the view has laid
 * out. onViewCreated builds every stream from that subject and the stores and adds each
 * subscription to disposables, with results moved to the main thread through observeOnMain. Map,
 * marker, info-window and sheet callbacks only push into PublishSubjects, and the streams do the
 * work. onDestroyView unbinds the views and clears the subscriptions.
 */
package com.zaltalia.main.venues;

import android.support.v4.util.Pair;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.VenueViewholder;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.base.BaseVenuesFragment;
import com.zaltalia.binding.CityPinBinding;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.CityStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.data.state.CitiesState;
import com.zaltalia.data.state.VenuesResult;
import com.zaltalia.location.LatLng2;
import com.zaltalia.location.LocationProvider;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.models.City;
import com.zaltalia.models.Country;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableFilter;
import com.zaltalia.models.InitialCameraPosition;
import com.zaltalia.models.VenueBasic;
import com.zaltalia.venueDetail.VenueActivity;
import com.zaltalia.views.MapVenueSheetView;

import b.b.a.c.b_2;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.immutables.value.Value;

/**
 * The parent fragment must implement UserLocationProvider, because onViewCreated casts
 * getParentFragment() to it.
 */
public class VenuesMapFragment extends BaseVenuesFragment implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnInfoWindowClickListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Visible while either the city store or the venue store reports work in progress. The binder
     * sets it and nulls it on unbind.
     */
    @BindView(R.id.venues_map_progress)
    ProgressBar mProgressBar;

    /**
     * Source of city states: observeLoad feeds every city stream, and observeFirstLoad supplies
     * the city list that cameraUpdates searches for the filtered city.
     */
    @Inject
    CityStore eventStreams;

    /**
     * getVenueStream supplies every venue state. It is shared through replay in onViewCreated.
     */
    @Inject
    VenueStore venueEvents;

    /**
     * Supplies the filter stream for combined loads and the single current filter read on city-pin
     * clicks, and receives the rewritten filter through updateFilter.
     */
    @Inject
    FilterRepository filterStore;

    /**
     * getCountryOrDefault feeds the initial camera and the camera-target bounds used before any
     * tuple arrives and whenever no cities are present.
     */
    @Inject
    CountryStore countryStore;

    /**
     * currentLocation is read once for each combined city, venue and filter value and attached as
     * the fifth tuple slot for cameraForCity.
     */
    @Inject
    LocationProvider locationStore;

    /**
     * Only hasPermission is used here. It gates the my-location layer together with the parent's
     * requests.
     */
    @Inject
    PermissionManager userLocationStore;

    /**
     * Created in onCreateView only when the base view is a FrameLayout. It stays hidden until
     * markerStyles yields a value whose b() is true.
     */
    MapVenueSheetView venueSheet;

    /**
     * A single shared transformer, handed out by observeOnMain. Every subscription that touches
     * the map or the views moves onto AndroidSchedulers.mainThread() through it.
     */
    final ObservableTransformer schedulerTransformer = upstream -> upstream.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    /**
     * Kept in each marker's tag so the click handlers can tell city pins from venue pins.
     */
    enum MarkerType {
        CITY,
        VENUE
    }

    /**
     * The click handlers cast each marker's tag to this type and branch on type(). id() is a city
     * id for CITY tags and a venue id for VENUE tags.
     */
    @Value.Immutable
    interface MarkerTag {
        MarkerType type();
        int id();
    }

    /**
     * pinIcon2 maps each style to a drawable. Any style without its own case, here VENUE_DEFAULT,
     * falls to the default pin.
     */
    enum PinStyle {
        CITY,
        VENUE_DEFAULT,
        VENUE_SELECTED,
        VENUE_NOT_SELECTED;
    }

    /**
     * Fed by the venue sheet's onVenueClick. Each venue opens VenueActivity.
     */
    private io.reactivex.subjects.PublishSubject<VenueBasic> venueClicks = io.reactivex.subjects.PublishSubject.create();
    /**
     * markerStyles turns every map tap into b_2.d(), the same value it emits for a new venue
     * result.
     */
    private io.reactivex.subjects.PublishSubject<Object> mapClicks = io.reactivex.subjects.PublishSubject.create();
    /**
     * Emits on any click of a marker whose tag type is not VENUE, which here means city pins.
     */
    private io.reactivex.subjects.PublishSubject<Object> unselectedMarkerClicks = io.reactivex.subjects.PublishSubject.create();

    /**
     * City ids from onInfoWindowClick. Each one rewrites the stored filter to that city.
     */
    private io.reactivex.subjects.PublishSubject<Integer> cityPinClicks = io.reactivex.subjects.PublishSubject.create();
    /**
     * Venue ids from onMarkerClick. markerStyles looks them up in the latest successful venue
     * list.
     */
    private io.reactivex.subjects.PublishSubject<Integer> venueMarkerClicks = io.reactivex.subjects.PublishSubject.create();

    /**
     * A BehaviorSubject, so streams that subscribe after onMapReady still receive the latest
     * value. mapViewReady keeps only values whose b() is true.
     */
    private io.reactivex.subjects.BehaviorSubject<b_2<GoogleMap>> mapReadySubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Pairs of venue id and marker for the venue pins on the map. The marker subscription empties
     * this together with GoogleMap.clear, and addVenueMarkers refills it, so updateMarkerStyles
     * walks the pins of the last draw.
     */
    List<Pair<Integer, Marker>> markers = new ArrayList<>();

    /**
     * Holds every subscription made in onViewCreated. clear() disposes them but leaves the
     * container usable, so a later onViewCreated can add new ones.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Resets every venue pin to z-index 0. When b() is false, all pins take the default icon.
     * Otherwise the pin whose venue id equals a().id() gets z-index 1 and the selected icon, and
     * the rest take the not-selected icon. Example: pins for ids 3 and 7 with venue 7 chosen give
     * pin 7 the selected icon drawn above pin 3, and pin 3 the not-selected icon.
     */
    private void updateMarkerStyles(b_2<VenueBasic> optSelectedVenue) {
        for (Pair<Integer, Marker> marker : markers) {
            final int venueId = marker.first;
            final Marker m = marker.second;

            // Reset before the branch so a pin selected earlier drops back under the others.
            m.setZIndex(0.0f);
            if (!optSelectedVenue.b()) {
                m.setIcon(pinIcon(PinStyle.VENUE_DEFAULT));
            } else if (venueId == optSelectedVenue.a().id()) {
                m.setZIndex(1.0f);
                m.setIcon(pinIcon(PinStyle.VENUE_SELECTED));
            } else {
                m.setIcon(pinIcon(PinStyle.VENUE_NOT_SELECTED));
            }
        }
    }

    /**
     * Returns the one shared raw transformer, typed for the caller. observeOn leaves element types
     * unchanged, so each stream keeps its type.
     */
    public <T> ObservableTransformer<T, T> observeOnMain() {
        return schedulerTransformer;
    }

    /**
     * super.onCreateView supplies the base view. The sheet and the progress layout are stacked on
     * it only when it is a FrameLayout, and ButterKnife.bind runs last, after those views are
     * added.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view instanceof FrameLayout) {
            // The sheet forwards taps on its venue into venueClicks.
            venueSheet = new MapVenueSheetView(getContext(), new VenueViewholder.VenueActionListener() {
                @Override
                public void onVenueClick(VenueBasic venue) {
                    venueClicks.onNext(venue);
                }

                @Override
                public void onFavoriteClick(VenueBasic venue) {
                    // do nothing at the moment
                }
            });

            // Hidden until markerStyles reports a venue whose b() is true.
            venueSheet.setVisibility(View.GONE);

            FrameLayout frameLayout = (FrameLayout) view;

            frameLayout.addView(venueSheet);

            // Added after the sheet, so the FrameLayout draws the progress layout above it.
            View.inflate(getContext(), R.layout.view_map_progress, frameLayout);
        }

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulls mProgressBar through the binder before the subscriptions are cleared.
        unbinder.unbind();
        // Pushes a value built without a GoogleMap after the last real one. This happens before
        // disposables.clear() and super.onDestroyView().
        mapReadySubject.onNext(b_2.<GoogleMap>d());
        // Disposes everything built in onViewCreated. The subjects themselves stay alive for the
        // next view.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Builds the whole reactive graph. Map-facing output waits on mapViewReady, so nothing is
     * drawn until onMapReady has published a map.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requests the map now. onMapReady later publishes it into mapReadySubject.
        registerMapCallback();

        // The cast fails at run time if the parent fragment does not implement
        // UserLocationProvider.
        final UserLocationProvider userLocationSource = (UserLocationProvider) getParentFragment();

        // Keeps only values whose b() is true and unwraps them with a(). Each new subscriber gets
        // the current map at once because the source is a BehaviorSubject.
        final Observable<GoogleMap> mapViewReady = mapReadySubject
                .filter(new Predicate<b_2<GoogleMap>>() {
                    @Override
                    public boolean test(b_2<GoogleMap> googleMapOption) {
                        return googleMapOption.b();
                    }
                })
                .map(new Function<b_2<GoogleMap>, GoogleMap>() {
                    @Override
                    public GoogleMap apply(b_2<GoogleMap> googleMapOption) {
                        return googleMapOption.a();
                    }
                });

        final Observable<VenueBasic> venueClickStream = venueClicks;

        // replay().refCount() lets the many derived streams share one store subscription. A late
        // subscriber replays every earlier state for as long as any subscriber remains.
        final Observable<CitiesState> cityStates = eventStreams.observeLoad()
                .replay()
                .refCount();

        // Shared the same way as cityStates, so loading, the tuples, the successful-load split and
        // markerStyles all read one venue subscription.
        final Observable<VenuesResult> venueStates = venueEvents.getVenueStream()
                .replay()
                .refCount();

        // Only InProgress states move the loading flag. ValueLoaded and other states are ignored
        // here.
        final Observable<Boolean> cityInProgress = cityStates
                .ofType(CitiesState.InProgress.class)
                .map(new Function<CitiesState.InProgress, Boolean>() {
                    @Override
                    public Boolean apply(CitiesState.InProgress inProgress) {
                        return inProgress.isInProgress();
                    }
                });

        final Observable<Boolean> venuesInProgress = venueStates
                .ofType(VenuesResult.InProgress.class)
                .map(new Function<VenuesResult.InProgress, Boolean>() {
                    @Override
                    public Boolean apply(VenuesResult.InProgress inProgress) {
                        return inProgress.inProgress();
                    }
                });

        // source streams

        final Observable<b_2<List<City>>> cityStream = cityStates
                .ofType(CitiesState.ValueLoaded.class)
                .map(c -> c.getValue());

        // Carries every ValueLoaded venue result as it is, including ones whose b() is false.
        // Consumers filter further as needed.
        final Observable<b_2<List<VenueBasic>>> optOfficialVenueStream = venueStates
                .ofType(VenuesResult.ValueLoaded.class)
                .map(c -> c.value());

        // combineLatest emits only after both stores have sent an InProgress state. Until then
        // startWith(false) keeps the progress bar hidden. Example: cities true and venues false
        // gives true.
        final Observable<Boolean> loading = Observable.combineLatest(cityInProgress, venuesInProgress, (a1, a2) -> (a1 || a2))
                .startWith(false);

        // True only when the latest parent request and the latest permission value are both true.
        // Nothing beyond that emits until each source has produced a value.
        final Observable<Boolean> showUserLocation =
                Observable.combineLatest(userLocationSource.userLocationRequests().doOnNext(requested -> timber.log.Timber.d("LOK showUserLocationRequest %b", requested)),
                        userLocationStore.hasPermission().toObservable(), (a1, a2) -> a1 && a2)
                        .doOnNext(show -> timber.log.Timber.d("LOK showUserLocation %b", show));

        // Venue lists from ValueLoaded results whose b() is true, unwrapped with a(). The first
        // one ends the first-load city stream through takeUntil.
        final Observable<List<VenueBasic>> successfulVenuesLoads = optOfficialVenueStream
                .doOnNext(new io.reactivex.functions.Consumer<b_2<List<VenueBasic>>>() {
                    @Override
                    public void accept(b_2<List<VenueBasic>> venuesOption) throws Exception {
                        // debug
                        timber.log.Timber.d("MAP successfulVenuesLoads %s", venuesOption.b());
                    }
                })
                .filter(o -> o.b())
                .map(o -> o.a());

        // split the city events stream by the first load completed (determined by the venues stream)
        final Observable<b_2<List<City>>> cityStreamUntilFirstSuccessfulVenuesLoad = cityStream.takeUntil(successfulVenuesLoads.doOnNext(new io.reactivex.functions.Consumer<List<VenueBasic>>() {
            @Override
            public void accept(List<VenueBasic> venueBasics) throws Exception {
                // debug
                timber.log.Timber.d("MAP takeUntil venues %s", venueBasics.size());
            }
        }))
                .doOnNext(new io.reactivex.functions.Consumer<b_2<List<City>>>() {
                    @Override
                    public void accept(b_2<List<City>> listOption) throws Exception {
                        // debug
                        timber.log.Timber.d("MAP cityStreamUntilFirstSuccessfulVenuesLoad %s", listOption.b() ? listOption.a().size() : "no cities");
                    }
                })
                .doOnComplete(() -> timber.log.Timber.d("MAP cityStreamUntilFirstSuccessfulVenuesLoad COMPLETE"))
                .share();

        // first load: cities only, no venues, filter or location yet
        final Observable<org.javatuples.Quintet<b_2<List<City>>, b_2<List<VenueBasic>>, b_2<Filter>, Boolean, b_2<LatLng2>>> firstLoadCreated =
                cityStreamUntilFirstSuccessfulVenuesLoad
                        .map(cities -> new org.javatuples.Quintet<>(cities, b_2.<List<VenueBasic>>d(), b_2.<Filter>d(), true, b_2.<LatLng2>d()))
                        .doOnComplete(() -> timber.log.Timber.d("MAP concat part1 COMPLETE"));

        // consecutive loads: cities, venues and filter combined, plus the current location
        final Observable<org.javatuples.Quintet<b_2<List<City>>, b_2<List<VenueBasic>>, b_2<Filter>, Boolean, b_2<LatLng2>>> consecutiveLoadsStream =
                mapViewReady
                .delay(500, TimeUnit.MILLISECONDS)
                        .flatMap(googleMap ->
                                Observable.combineLatest(cityStream.doOnNext(cities -> timber.log.Timber.d("MAP consec CITY %s", cities.b() ? cities.a().size() : "no cities")),
                                        optOfficialVenueStream.doOnNext(venues -> timber.log.Timber.d("MAP consec VENUES %s", venues.b() ? venues.a().size() : "no venues"))
                                        .doOnError(e -> timber.log.Timber.d("err venuesStream in combined ", e.getMessage())),
                                        filterStore.getFilterStream().distinctUntilChanged().doOnNext(filter -> timber.log.Timber.d("MAP consec FILTER %s", filter)),
                                        (b1, b2, b3) -> {
                                            // Only logs the three inputs. The branches below
                                            // decide the tuple.
                                            timber.log.Timber.d("MAP consec COMBINED: CITIES: %s, VENUES: %s, FILTERCITY: %s",
                                                    b1.b() ? b1.a().size() : "no cities",
                                                    b2.b() ? b2.a().size() : "no venues",
                                                    b3);
                                            // If the venue value's b() is false, cities and filter
                                            // pass on with b_2.d() in the venue slot and flag
                                            // false. Else, if the city value's b() is false, all
                                            // three slots become b_2.d() with flag false. Only
                                            // when both hold are all three values kept with flag
                                            // true. Example: cities C, venues with b() false and
                                            // filter F give (C, d(), F, false).
                                            if (!b2.b()) {
                                                return new org.javatuples.Quartet<>(b1, b_2.<List<VenueBasic>>d(),
                                                        b3, false);
                                            } else if (!b1.b()) {
                                                return new org.javatuples.Quartet<>(b_2.<List<City>>d(),
                                                        b_2.<List<VenueBasic>>d(), b_2.<Filter>d(), false);
                                            } else {
                                                return new org.javatuples.Quartet<>(b1, b2, b3, true);
                                            }
                                        })
                                        .flatMap(combinedVals ->
                                        locationStore.currentLocation().toObservable().doOnNext(location -> timber.log.Timber.d("MAP consec LOC %s", location.b() ? String.valueOf(location.a().latitude()) : "no loc"))
                                        , (combinedVals, optLatLng) -> combinedVals.add(optLatLng))
                                        .doOnSubscribe(disposable -> timber.log.Timber.d("MAP SUBSCRIBE consecutive loads combined"))
                                        .doOnNext(combined -> timber.log.Timber.d("MAP consecutive loads combined"))
                        );

        // concat subscribes to the consecutive loads only after the first-load stream completes,
        // which happens when the first successful venue list arrives. The consecutive loads start
        // 500 ms after each map value. switchMap then holds every tuple until mapViewReady has a
        // map, and share lets the three branches below split one subscription.
        final Observable<org.javatuples.Quintet<b_2<List<City>>, b_2<List<VenueBasic>>, b_2<Filter>, Boolean, b_2<LatLng2>>> citiesAndVenuesStream =
            Observable.concat(firstLoadCreated, consecutiveLoadsStream)
                .doOnNext(loads -> timber.log.Timber.d("MAP citiesAndVenuesStream emits"))
                .switchMap(loads -> mapViewReady.map(googleMap -> loads))
                .doOnNext(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        timber.log.Timber.d("MAP citiesAndVenuesStream emits map ready");
                    }
                })
                .share();

        // Tuples whose city slot passes b() while the venue or filter slot does not. Emits the
        // unwrapped cities, the filter slot as is, and the flag.
        final Observable<org.javatuples.Triplet<List<City>, b_2<Filter>, Boolean>> citiesOnly = citiesAndVenuesStream
                .filter(data -> data.getValue0().b() && (!data.getValue1().b() || !data.getValue2().b()))
                .map(data -> new org.javatuples.Triplet<>(data.getValue0().a(), data.getValue2(), data.getValue3()))
                .doOnNext(data -> timber.log.Timber.d("showCitiesOnly emit %s", data.getValue0().size()));

        // Any tuple whose city slot fails b(), whatever the other slots hold, reduced to a bare
        // signal.
        final Observable<Object> noCitiesNoVenues = citiesAndVenuesStream
                .filter(data -> !data.getValue0().b())
                .map(data -> new Object())
                .doOnNext(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        timber.log.Timber.d("showNoCitiesNoVenues emit");
                    }
                });

        // Tuples where all three slots pass b(). The filter's cityId replaces the filter, and the
        // location slot is kept for cameraForCity. The three branch filters are disjoint and cover
        // every case, so each tuple reaches exactly one branch.
        final Observable<org.javatuples.Quartet<List<City>, List<VenueBasic>, Integer, b_2<LatLng2>>> citiesAndVenuesEmit = citiesAndVenuesStream
                .doOnNext(data -> timber.log.Timber.d("showCitiesAndVenues receive from stream"))
                .filter(data -> data.getValue0().b() && data.getValue1().b() && data.getValue2().b())
                .map(data -> new org.javatuples.Quartet<>(data.getValue0().a(), data.getValue1().a(), data.getValue2().a().cityId(), data.getValue4()))
                .doOnNext(listListFilter -> timber.log.Timber.d("showCitiesAndVenues emit %s", listListFilter.getValue0().size()));

        // bounds for the camera target
        final Observable<LatLngBounds> bundsUpdates = Observable.merge(
                noCitiesNoVenues
                        .flatMapSingle(o -> countryStore.getCountryOrDefault())
                        .map(new Function<Country, LatLngBounds>() {
                            @Override
                            public LatLngBounds apply(Country country) {
                                return countryBounds(country);
                            }
                        }),
                citiesOnly.map(new Function<org.javatuples.Triplet<List<City>, b_2<Filter>, Boolean>, LatLngBounds>() {
                    @Override
                    public LatLngBounds apply(org.javatuples.Triplet<List<City>, b_2<Filter>, Boolean> citiesData) {
                        return citiesBounds(citiesData.getValue0());
                    }
                }),
                citiesAndVenuesEmit.map(new Function<org.javatuples.Quartet<List<City>, List<VenueBasic>, Integer, b_2<LatLng2>>, LatLngBounds>() {
                    @Override
                    public LatLngBounds apply(org.javatuples.Quartet<List<City>, List<VenueBasic>, Integer, b_2<LatLng2>> citiesAndVenues) {
                        return allBounds(citiesAndVenues.getValue0(), citiesAndVenues.getValue1());
                    }
                })).startWith(countryStore.getCountryOrDefault().toObservable().map(new Function<Country, LatLngBounds>() {
                    // Bounds from the country come first, before any tuple arrives, so the camera
                    // target is limited while loading. Later bounds come from the country when no
                    // cities exist, from the cities alone, or from cities and venues together.
                    @Override
                    public LatLngBounds apply(Country country) {
                        return countryBounds(country);
                    }
                }));

        // Pairs each CameraUpdate with whether to animate it. City-only tuples move the camera
        // only when their flag is true. Tuples with venues search the first city load for the
        // filter's cityId and build cameraForCity, and an id that is not found yields no update.
        // startWith puts the country camera first once the first map exists. switchMap then holds
        // each pair until a map is present.
        final Observable<Pair<CameraUpdate, Boolean>> cameraUpdates =
                Observable.merge(citiesOnly.filter(citiesData -> citiesData.getValue2())
                        .flatMap(citiesData -> mapViewReady.map(googleMap -> citiesData))
                        .map(citiesData -> new Pair<>(cityCamera(citiesData.getValue0()), citiesData.getValue2())),
                citiesAndVenuesEmit
                        .flatMap(data -> mapViewReady.map(googleMap -> data))
                        .flatMap(data -> eventStreams.observeFirstLoad().toObservable()
                                .ofType(CitiesState.ValueLoaded.class)
                                .map(valueLoaded -> valueLoaded.getValue())
                                .filter(listOption -> listOption.b())
                                .map(listOption -> listOption.a())
                                .map(cities -> findCity(cities, data.getValue2()))
                                .filter(cityOption -> cityOption.b())
                                .map(cityOption -> cityOption.a())
                                // animate to zoom back to current city
                                .map(city -> new Pair<>(cameraForCity(data.getValue1(), city, data.getValue3()), true))))
                    .share()
                    .startWith(
                            mapViewReady.firstElement().flatMapSingleElement(googleMap -> countryStore.getCountryOrDefault())
                                    .map(country -> new Pair<>(countryCamera(country), false)).toObservable())
                .switchMap(pair -> mapViewReady.map(googleMap -> pair));

        // Only the startWith country camera carries false, so this stream moves the camera without
        // animation just for the initial view.
        final Observable<CameraUpdate> instantUpdate =
                cameraUpdates
                        .filter(p -> !p.second)
                        .map(p -> p.first);

        // Every city-based and venue-based camera is flagged true and is animated.
        final Observable<CameraUpdate> animatedUpdate =
                cameraUpdates
                        .filter(p -> p.second)
                        .map(p -> p.first);

        // markers: city pins (except the selected city) and venue pins
        final Observable<Pair<b_2<Pair<List<City>, b_2<Integer>>>, b_2<List<VenueBasic>>>> markerPairs
                = Observable.merge(noCitiesNoVenues.map(r -> new Pair<>(b_2.<Pair<List<City>, b_2<Integer>>>d(),
                                b_2.<List<VenueBasic>>d())),
                        citiesOnly.map(new
                                Function<org.javatuples.Triplet<List<City>, b_2<Filter>, Boolean>,
                                        Pair<b_2<Pair<List<City>, b_2<Integer>>>, b_2<List<VenueBasic>>>>() {
                                            @Override
                                            public Pair<b_2<Pair<List<City>, b_2<Integer>>>, b_2<List<VenueBasic>>>
                                            apply(org.javatuples.Triplet<List<City>,
                                                    b_2<Filter>,
                                                    Boolean> data) {
                                                // The city list is wrapped with b_2.c together with
                                                // the filter's cityId when the filter's b() is true,
                                                // else with b_2.d(). addCityMarkers then leaves out
                                                // that city's pin. The venue slot is b_2.d().
                                                return new Pair<>(b_2.c(
                                                        new Pair<>(data.getValue0(), data.getValue1().b() ? b_2.c(data.getValue1().a().cityId()) : b_2.<Integer>d())), b_2.<List<VenueBasic>>d());
                                            }
                                        }),
                        citiesAndVenuesEmit.map(new Function<org.javatuples.Quartet<List<City>, List<VenueBasic>, Integer, b_2<LatLng2>>,
                                        Pair<b_2<Pair<List<City>,
                                        b_2<Integer>>>, b_2<List<VenueBasic>>>>() {
                            @Override
                            public Pair<b_2<Pair<List<City>, b_2<Integer>>>, b_2<List<VenueBasic>>> apply(org.javatuples.Quartet<List<City>, List<VenueBasic>, Integer, b_2<LatLng2>> abcd) {
                                // Here the filter's cityId is always wrapped, so the filtered city
                                // loses its pin while its venue pins are added.
                                return new Pair<>(
                                        b_2.c(new Pair<>(
                                                abcd.getValue0(), b_2.c(abcd.getValue2()))),
                                        b_2.c(abcd.getValue1()));
                            }
                        }));

        // The selection stream. A venue marker click is looked up in the latest successful list;
        // switchMap drops lookups against older lists, and ids that are not found are dropped. Map
        // taps, city-pin clicks and every new venue result emit b_2.d(). Three subscriptions below
        // consume it: pin icons, sheet content and sheet visibility.
        final Observable<b_2<VenueBasic>> markerStyles =
                Observable.merge(
                        successfulVenuesLoads.switchMap(new Function<List<VenueBasic>, io.reactivex.ObservableSource<b_2<VenueBasic>>>() {
                    @Override
                    public io.reactivex.ObservableSource<b_2<VenueBasic>> apply(final List<VenueBasic> venues) throws Exception {
                        return venueMarkerClicks.map(new Function<Integer, b_2<VenueBasic>>() {
                            @Override
                            public b_2<VenueBasic> apply(Integer integer) {
                                return findVenue(venues, integer);
                            }
                        }).filter(new Predicate<b_2<VenueBasic>>() {
                            @Override
                            public boolean test(b_2<VenueBasic> venueBasicOption) {
                                return venueBasicOption.b();
                            }
                        });
                    }
                }),
                        mapClicks.map(new Function<Object, b_2<VenueBasic>>() {
                                          @Override
                                          public b_2<VenueBasic> apply(Object o) {
                                              return b_2.d();
                                          }
                                      }),
                        unselectedMarkerClicks.map(new Function<Object, b_2<VenueBasic>>() {
                    @Override
                    public b_2<VenueBasic> apply(Object o)  {
                        return b_2.d();
                    }
                }),
                        optOfficialVenueStream.map(new Function<b_2<List<VenueBasic>>, b_2<VenueBasic>>() {
                    @Override
                    public b_2<VenueBasic> apply(b_2<List<VenueBasic>> listOption)  {
                        return b_2.d();
                    }
                }));

        // For each clicked city id, reads the current filter once and copies it with that city id
        // and with area and district ids set to null. The subscription below hands the copy to
        // updateFilter on the main thread.
        final Observable<Filter> filterCity = cityPinClicks.flatMapSingle(cityId -> filterStore.getFilter().map(immutableFilter ->
                ImmutableFilter.copyOf(immutableFilter).withCityId(cityId).withCityAreaIds((int[]) null).withCityDistrictIds((int[]) null)));

        // map listener
        disposables.add(mapViewReady.compose(observeOnMain()).subscribe(new io.reactivex.functions.Consumer<GoogleMap>() {
            @Override
            public void accept(GoogleMap googleMap) {
                // Runs for each map delivered, so the UI settings and listeners are applied to
                // whichever map is current.
                configureMap(googleMap);
            }
        }));

        // user location stream
        disposables.add(showUserLocation.flatMap(userLocation -> mapViewReady,
                (userLocation, googleMap) -> new Pair<>(googleMap, userLocation))
        .compose(observeOnMain())
        .subscribe(new io.reactivex.functions.Consumer<Pair<GoogleMap, Boolean>>() {
            @Override
            public void accept(Pair<GoogleMap, Boolean> pair) {
                // Each flag value subscribes to mapViewReady, so it is applied to the current map
                // at once, or to the first map once one arrives.
                pair.first.setMyLocationEnabled(pair.second.booleanValue());
            }
        }));

        // final city bounds stream
        disposables.add(bundsUpdates.flatMap(latLngBounds -> mapViewReady,
                (latLngBounds, googleMap) -> new Pair<>(googleMap, latLngBounds))
                .compose(observeOnMain())
                .subscribe(new io.reactivex.functions.Consumer<Pair<GoogleMap, LatLngBounds>>() {
            @Override
            public void accept(Pair<GoogleMap, LatLngBounds> pair) {
                // Each new bounds value replaces the previous limit on where the camera target may
                // go.
                pair.first.setLatLngBoundsForCameraTarget(pair.second);
            }
        }));

        // instant camera move stream
        disposables.add(
                instantUpdate.flatMap(cameraUpdate -> mapViewReady,
                        (cameraUpdate, googleMap) -> new Pair<>(googleMap, cameraUpdate))
                .compose(observeOnMain())
                .subscribe(new io.reactivex.functions.Consumer<Pair<GoogleMap, CameraUpdate>>() {
                    @Override
                    public void accept(Pair<GoogleMap, CameraUpdate> pair) {
                        // Jumps without animation. Per instantUpdate, this is only the initial
                        // country camera.
                        pair.first.moveCamera(pair.second);
                    }
                }));

        // animated camera move stream
        disposables.add(
                animatedUpdate.flatMap(cameraUpdate -> mapViewReady,
                        (cameraUpdate, googleMap) -> new Pair<>(googleMap, cameraUpdate))
                .compose(observeOnMain())
                .subscribe(new io.reactivex.functions.Consumer<Pair<GoogleMap, CameraUpdate>>() {
                    @Override
                    public void accept(Pair<GoogleMap, CameraUpdate> pair) {
                        // Animated move for city and venue cameras.
                        pair.first.animateCamera(pair.second);
                    }
                }));

        // markers
        disposables.add(markerPairs.flatMap(cityPairs -> mapViewReady
                        .doOnNext(new io.reactivex.functions.Consumer<GoogleMap>() {
                            @Override
                            public void accept(GoogleMap googleMap) throws Exception {
                                timber.log.Timber.d("showMapMarkers SUB mapViewReady");
                            }
                        }),
                (cityPairs, googleMap) -> new Pair<>(googleMap, cityPairs))
        .compose(observeOnMain())
        .subscribe(new io.reactivex.functions.Consumer<Pair<GoogleMap, Pair<b_2<Pair<List<City>, b_2<Integer>>>, b_2<List<VenueBasic>>>>>() {
            @Override
            public void accept(Pair<GoogleMap, Pair<b_2<Pair<List<City>, b_2<Integer>>>, b_2<List<VenueBasic>>>> pair) {
                // Removes every marker, city pins included, and empties the venue pin list in the
                // same step, so updateMarkerStyles never touches a removed pin.
                pair.first.clear();
                markers.clear();
                // City pins are drawn when the first slot's b() is true and venue pins when the
                // second's is. A pair with neither leaves the map empty after the clear.
                if (pair.second.first.b()) {
                    addCityMarkers(pair.first, pair.second.first.a().first, pair.second.first.a().second);
                }
                if (pair.second.second.b()) {
                    addVenueMarkers(pair.first, pair.second.second.a());
                }
            }
        }));

        // Sheet taps open the detail screen for that venue id.
        disposables.add(venueClickStream.compose(observeOnMain()).subscribe(new io.reactivex.functions.Consumer<VenueBasic>() {
            @Override
            public void accept(VenueBasic venue) {
                VenueActivity.start(getContext(), venue.id());
            }
        }));

        // selected venue: update the pin icons, bind and show or hide the venue sheet
        disposables.add(markerStyles.compose(observeOnMain()).subscribe(new io.reactivex.functions.Consumer<b_2<VenueBasic>>() {
            @Override
            public void accept(b_2<VenueBasic> optSelectedVenue) throws Exception {
                // Runs for every selection value, including the reset values emitted on taps and
                // new venue loads.
                updateMarkerStyles(optSelectedVenue);
            }
        }));

        // Binds the sheet only for values whose b() is true. Other values leave the last binding
        // in place and only affect visibility below.
        disposables.add(markerStyles.filter(new Predicate<b_2<VenueBasic>>() {
            @Override
            public boolean test(b_2<VenueBasic> venueBasicOption) {
                return venueBasicOption.b();
            }
        }).map(new Function<b_2<VenueBasic>, VenueBasic>() {
            @Override
            public VenueBasic apply(b_2<VenueBasic> venueBasicOption) {
                return venueBasicOption.a();
            }
        }).compose(observeOnMain()).subscribe(new io.reactivex.functions.Consumer<VenueBasic>() {
            @Override
            public void accept(VenueBasic venue) throws Exception {
                venueSheet.bindVenue(venue);
            }
        }));

        // Shows the sheet for values whose b() is true and hides it for all others.
        disposables.add(markerStyles.map(new Function<b_2<VenueBasic>, Boolean>() {
            @Override
            public Boolean apply(b_2<VenueBasic> venueBasicOption) {
                return venueBasicOption.b();
            }
        })
                .compose(observeOnMain())
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean venueSelected) {
                        venueSheet.setVisibility(venueSelected ? View.VISIBLE : View.GONE);
                    }
                }));

        // Writes the rewritten filter back to filterStore, whose getFilterStream is one of the
        // inputs of the consecutive loads, where distinctUntilChanged drops repeats.
        disposables.add(filterCity.compose(observeOnMain()).subscribe(new io.reactivex.functions.Consumer<Filter>() {
            @Override
            public void accept(Filter filter) throws Exception {
                filterStore.updateFilter(filter);
            }
        }));

        // Drives the progress bar from the combined loading flag, which starts as false and so
        // hidden.
        disposables.add(loading.compose(observeOnMain()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean isLoading) throws Exception {
                mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        }));
    }

    // Google map implementation

    private void registerMapCallback() {
        // Passes this fragment as the callback, so onMapReady receives the map.
        getMapAsync(this);
    }

    /**
     * Turns off the map toolbar and routes marker, info-window and map taps to this fragment. Its
     * handlers only push into the subjects.
     */
    private void configureMap(GoogleMap googleMap) {
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) this);
        googleMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) this);
        googleMap.setOnMapClickListener((GoogleMap.OnMapClickListener) this);
    }

    /**
     * A null country falls back to the fixed corner pair. Otherwise the country's initial camera
     * corners are used. Including both corners in a Builder gives the bounds that span them.
     */
    private LatLngBounds countryBounds(Country country) {
        // default: Southwest latitude: 34.699405, longitude: -10.368711
        // default: Northeast latitude: 54.977825, longitude: 29.590379
        final LatLng southwest;
        final LatLng northeast;

        if (country == null) {
            southwest = new LatLng(34.699405, -10.368711);
            northeast = new LatLng(54.977825, 29.590379);
        } else {
            final InitialCameraPosition initialCameraPosition = country.getInitialCameraPosition();
            southwest = new LatLng(initialCameraPosition.getBottomLeft().getLatitude(), initialCameraPosition.getBottomLeft().getLongitude());
            northeast = new LatLng(initialCameraPosition.getTopRight().getLatitude(), initialCameraPosition.getTopRight().getLongitude());
        }

        final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        boundsBuilder.include(southwest);
        boundsBuilder.include(northeast);
        return boundsBuilder.build();
    }

    /**
     * Fits the country bounds with 55 dp of padding converted to pixels. onMapReady runs this move
     * inside its IllegalStateException catch.
     */
    private CameraUpdate countryCamera(Country country) {
        return CameraUpdateFactory.newLatLngBounds(countryBounds(country), AppUtils.dpToPx(55));
    }

    /**
     * Spans the venues that have both coordinates. cameraForCity calls it only for lists of two or
     * more venues.
     */
    private LatLngBounds venuesBounds(List<VenueBasic> venues) {
        final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        includeVenues(boundsBuilder, venues);
        return boundsBuilder.build();
    }

    /**
     * Linear search by id that returns the first match wrapped with b_2.c, or b_2.d() when none
     * matches. cameraUpdates keeps only results whose b() is true.
     */
    private b_2<City> findCity(List<City> cities, int cityId) {
        for (City city : cities) {
            if (city.id() == cityId) {
                return b_2.c(city);
            }
        }
        return b_2.d();
    }

    /**
     * Spans every city's position. Used for the camera-target limit and for the multi-city camera.
     */
    private LatLngBounds citiesBounds(List<City> cities) {
        final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        includeCities(boundsBuilder, cities);
        return boundsBuilder.build();
    }

    /**
     * Adds only venues whose latitude and longitude are both non-null. It mutates and returns the
     * given builder so calls can share one builder, as allBounds does.
     */
    private LatLngBounds.Builder includeVenues(LatLngBounds.Builder boundsBuilder, List<VenueBasic> venues) {
        for (int i = 0; i < venues.size(); i++) {
            if (venues.get(i).location().latitude() != null && venues.get(i).location().longitude() != null) {
                boundsBuilder.include(new LatLng(venues.get(i).location().latitude(), venues.get(i).location().longitude()));
            }
        }

        return boundsBuilder;
    }

    /**
     * More than one city fits them all with 55 dp of padding. Otherwise the camera centres on the
     * first city at zoom 12. Example: two cities give a bounds camera, and one city gives a
     * zoom-12 camera on its position.
     */
    private CameraUpdate cityCamera(List<City> cities) {
        return cities.size() > 1 ? CameraUpdateFactory.newLatLngBounds(citiesBounds(cities), AppUtils.dpToPx(55))
                : CameraUpdateFactory.newLatLngZoom(new LatLng(cities.get(0).latitude(), cities.get(0).longitude()), 12);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Only city markers react: their id goes to cityPinClicks, which rewrites the filter to
        // that city.
        MarkerTag tag = (MarkerTag) marker.getTag();
        if (tag.type() == MarkerType.CITY) {
            cityPinClicks.onNext(tag.id());
        }
    }

    /**
     * Cities and venues share one builder, so the camera-target limit covers both.
     */
    private LatLngBounds allBounds(List<City> cities, List<VenueBasic> venues) {
        final LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        includeCities(boundsBuilder, cities);
        includeVenues(boundsBuilder, venues);
        return boundsBuilder.build();
    }

    /**
     * Unlike includeVenues, city coordinates are used without null checks.
     */
    private LatLngBounds.Builder includeCities(LatLngBounds.Builder boundsBuilder, List<City> cities) {
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            boundsBuilder.include(new LatLng(city.latitude(), city.longitude()));
        }
        return boundsBuilder;
    }

    /**
     * With no venues, the camera shows the city at zoom 13. With two or more venues, it uses zoom
     * 13 centred on the user when the venue bounds contain that position, else on the bounds'
     * centre when the city lies outside them, else on the city. With one venue that has both
     * coordinates, it uses zoom 16 on that venue; without coordinates the city camera stays.
     * Example: venues spanning latitude 52.4 to 52.6, the user outside and the city inside give
     * zoom 13 on the city.
     */
    private CameraUpdate cameraForCity(List<VenueBasic> venues, City city, b_2<LatLng2> userLoc) {
        final b_2<LatLng> userLatLng;

        if (!userLoc.b()) {
            userLatLng = b_2.d();
        } else {
            userLatLng = b_2.c(new LatLng(userLoc.a().latitude(), userLoc.a().longitude()));
        }

        // default zoom to city, then venues
        LatLng center = new LatLng(city.latitude(), city.longitude());
        float zoom = 13;
        CameraUpdate myCamera = CameraUpdateFactory.newLatLngZoom(center, zoom);

        if (venues.isEmpty()) {
            return myCamera;
        } else if (venues.size() > 1) {
            final LatLngBounds bounds = venuesBounds(venues);
            // The user's position takes priority only when it lies inside the venue bounds.
            if (userLatLng.b() && bounds.contains(userLatLng.a())) {
                center = userLatLng.a();
            } else if (!bounds.contains(center)) {
                center = bounds.getCenter();
            }
            zoom = 13;
            myCamera = CameraUpdateFactory.newLatLngZoom(center, zoom);
        } else if (venues.get(0).location().latitude() != null && venues.get(0).location().longitude() != null) {
            center = new LatLng(venues.get(0).location().latitude(), venues.get(0).location().longitude());
            zoom = 16;
            myCamera = CameraUpdateFactory.newLatLngZoom(center, zoom);
        }
        return myCamera;
    }

    private void addCityMarkers(final GoogleMap googleMap, final List<City> cities, final b_2<Integer> venuesCameFromCityId) {
        for (int i = 0; i < cities.size(); i++) {
            final City city = cities.get(i);
            // show city markers, unless its the city we came from
            if (!venuesCameFromCityId.b() || city.id() != venuesCameFromCityId.a()) {
                final LatLng latLng = new LatLng(city.latitude(), city.longitude());

                // A fresh IconGenerator for each city renders the inflated pin layout, carrying
                // the count text, into a bitmap.
                final IconGenerator iconFactory = new IconGenerator(this.getContext());
                iconFactory.setTextAppearance(R.style.CityPinStyle);
                iconFactory.setBackground(null);
                CityPinBinding binding = CityPinBinding.inflate(getActivity().getLayoutInflater());
                // Counts above 999 show as ">1T" and others as plain digits. Example: 1500 gives
                // ">1T" and 42 gives "42".
                final String countText = city.venuesCountOpt().a(count -> count > 999 ? ">1T" : String.valueOf(count)).a("");
                binding.textView.setText(countText);
                iconFactory.setContentView(binding.getRoot());
                Bitmap iconBitmap = iconFactory.makeIcon(countText);

                MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(getString(R.string.venues_map_citypin_title, city.name())).icon(
                        BitmapDescriptorFactory.fromBitmap(iconBitmap));
                Marker newMarker = googleMap.addMarker(markerOptions);

                // attach city id to marker
                MapMarkerTag.Builder builder = MapMarkerTag.builder();
                // Tagged with type CITY and the city id so onInfoWindowClick can publish the id.
                builder.setType(MarkerType.CITY);
                builder.setId(city.id());
                newMarker.setTag(builder.build());
            }
        }
    }

    /**
     * Adds a default-icon pin for each venue with both coordinates. Each pin is tagged with type
     * VENUE and the venue id for onMarkerClick and recorded in markers. Venues missing a
     * coordinate get no pin and no entry.
     */
    private void addVenueMarkers(GoogleMap googleMap, List<VenueBasic> venues) {
        if (venues.isEmpty()) {
            return;
        }

        for (VenueBasic venue : venues) {
            if (venue.location().latitude() == null || venue.location().longitude() == null) {
                continue;
            }

            // coordinates from venue
            final LatLng latLng = new LatLng(venue.location().latitude(), venue.location().longitude());
            MarkerOptions options = new MarkerOptions().position(latLng).icon(pinIcon(PinStyle.VENUE_DEFAULT));
            Marker marker = googleMap.addMarker(options);

            // attach venue id to marker
            MapMarkerTag.Builder builder = MapMarkerTag.builder();
            builder.setType(MarkerType.VENUE);
            builder.setId(venue.id());
            marker.setTag(builder.build());

            // Only venue pins enter markers, so updateMarkerStyles never restyles city pins.
            markers.add(Pair.create(venue.id(), marker));
        }
    }

    /**
     * Loads the drawable chosen by pinIcon2 as a marker icon.
     */
    private BitmapDescriptor pinIcon(PinStyle pinStyle) {
        return BitmapDescriptorFactory.fromResource(pinIcon2(pinStyle));
    }

    private int pinIcon2(PinStyle pinStyle) {
        switch (pinStyle) {
            case VENUE_SELECTED: return R.drawable.ic_map_pin_selected;
            case VENUE_NOT_SELECTED: return R.drawable.ic_map_pin_notselected;
            case CITY: return R.drawable.ic_map_pin_city;
            default: return R.drawable.ic_map_pin_default;
        }
    }

    /**
     * Waits for the next global layout before publishing the map, so the bounds-based camera move
     * runs on a laid-out view. The listener removes itself, so it runs once per callback. If the
     * move still throws IllegalStateException, publishing waits for the map-loaded callback. If
     * the view is already gone, the map is not published.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (getView() != null) {
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    timber.log.Timber.d("onGlobalLayout");

                    if (getView() != null) {
                        // removeOnGlobalLayoutListener exists from API 16; older versions only
                        // have the older method name.
                        if (Build.VERSION.SDK_INT < 16) {
                            getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }

                    try {
                        // Moves to the GERMANY constant's camera before any subscriber sees the
                        // map. The startWith in cameraUpdates then moves again to the country from
                        // getCountryOrDefault.
                        googleMap.moveCamera(countryCamera(Country.GERMANY));
                        mapReadySubject.onNext(b_2.c(googleMap));
                    } catch (IllegalStateException e) {
                        // the camera can't be moved yet, wait until the map has loaded
                        googleMap.setOnMapLoadedCallback(() -> {
                            timber.log.Timber.d("onMapLoaded");
                            mapReadySubject.onNext(b_2.c(googleMap));
                        });
                    }
                }
            });
        }
    }

    /**
     * Same linear id search as findCity, over venues. A click on an id absent from the current
     * list yields b_2.d() and is filtered out.
     */
    private b_2<VenueBasic> findVenue(List<VenueBasic> venues, int venueId) {
        for (VenueBasic venue : venues) {
            if (venue.id() == venueId) {
                return b_2.c(venue);
            }
        }
        return b_2.d();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Venue pins publish their id, and any other pin counts as an unselect. Returning false
        // lets the map also run its default marker-click behaviour.
        MarkerTag tag = (MarkerTag) marker.getTag();
        if (tag.type() == MarkerType.VENUE) {
            venueMarkerClicks.onNext(tag.id());
        } else {
            unselectedMarkerClicks.onNext(new Object());
        }
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map publishes to mapClicks, and markerStyles resets the selection with
        // it.
        mapClicks.onNext(new Object());
    }

    /**
     * Implemented by the parent fragment. Each emitted Boolean asks to show or hide the user's
     * location layer, which is still subject to the permission check.
     */
    interface UserLocationProvider {
        Observable<Boolean> userLocationRequests();
    }
}
