/*
 * Wires the whole object graph in its constructor. Each dependency is a Provider built from its
 * factory and the providers it needs, and most are wrapped in DoubleCheck, so the first get()
 * builds the object and later calls return that same object. Assignments follow the dependencies:
 * from the Application and SharedPreferences, through the two HTTP clients, the APIs, the stores
 * and tracking, and only then are the screen groups registered. activity() and fragment() put one
 * members injector per class into two maps, which the dispatching injectors consult when an
 * activity or fragment is injected. inject(USCApp) fills the application's fields from the same
 * providers.
 */
package com.zaltalia.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.zaltalia.USCApp;
import com.zaltalia.USCAppMembersInjector;
import com.zaltalia.content.courses.CoursesDataSource;
import com.zaltalia.content.venues.EmptyFactory;
import com.zaltalia.content.venues.FavoriteSyncer;
import com.zaltalia.content.venues.FavoriteSyncerFactory;
import com.zaltalia.content.venues.VenueCache;
import com.zaltalia.content.venues.VenueFavoriteRepository;
import com.zaltalia.content.venues.VenueFavoriteRepositoryFactory;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.content.venues.VenueFavoriteServiceFactory;
import com.zaltalia.content.venues.VenueFavoriteStateProvider;
import com.zaltalia.content.venues.VenueFavoriteStateProviderFactory;
import com.zaltalia.content.venues.VenueFavoritesRepository;
import com.zaltalia.content.venues.VenueOperationFactoryFactory;
import com.zaltalia.customer.CustomerDataSource;
import com.zaltalia.customer.CustomerRepository;
import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.AuthInterceptor;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.BookingsStoreFactory;
import com.zaltalia.data.CheckInRepositoryFactory;
import com.zaltalia.data.CityStore;
import com.zaltalia.data.CityStoreFactory;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.CountryStoreFactory;
import com.zaltalia.data.CourseRepository;
import com.zaltalia.data.CourseRepositoryFactory;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.DistrictsRepository;
import com.zaltalia.data.DistrictsRepositoryFactory;
import com.zaltalia.data.FilterCache;
import com.zaltalia.data.FilterCacheFactory;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.FilterRepositoryFactory;
import com.zaltalia.data.IntroScreenSourceFactory;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.LocalizedStringsFactory;
import com.zaltalia.data.ResultMapperFactory;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.TokenStoreFactory;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.UserStoreFactory;
import com.zaltalia.data.VenueRepository_Factory;
import com.zaltalia.data.VenueStore;
import com.zaltalia.data.VenuesStore;
import com.zaltalia.data.VenuesStoreFactory;
import com.zaltalia.data.api.BookingApi;
import com.zaltalia.data.api.CategoriesApi;
import com.zaltalia.data.api.CityApi;
import com.zaltalia.data.api.CourseApi;
import com.zaltalia.data.api.CustomerApi;
import com.zaltalia.data.api.DistrictsApi;
import com.zaltalia.data.api.PlanTypesApi;
import com.zaltalia.data.api.SettingApi;
import com.zaltalia.data.api.TokenApi;
import com.zaltalia.data.api.VenueApi;
import com.zaltalia.data.api.gson.AccountStatusDeserializerFactory;
import com.zaltalia.data.api.gson.DateDeserializerFactory;
import com.zaltalia.data.api.gson.MembershipDeserializerFactory;
import com.zaltalia.data.storage.PreferenceStorage;
import com.zaltalia.deeplink.DeepLinkHandler;
import com.zaltalia.deeplink.SingletonFactory;
import com.zaltalia.events.Tracker;
import com.zaltalia.events.TrackerImpl;
import com.zaltalia.events.TrackerImpl_Factory;
import com.zaltalia.events.TrackingActionRepositoryFactory;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.filter2.PreferenceStoreFactory;
import com.zaltalia.filter2.SessionFactory;
import com.zaltalia.intro.IntroRepository;
import com.zaltalia.intro.IntroRepositoryFactory;
import com.zaltalia.lists.ListSource;
import com.zaltalia.login.AuthManager;
import com.zaltalia.location.GoogleApiClientManager;
import com.zaltalia.location.GoogleApiClientManagerFactory;
import com.zaltalia.location.LocationProvider;
import com.zaltalia.location.LocationProviderFactory;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.location.PermissionManagerFactory;
import com.zaltalia.main.bookings.FriendReferenceHighlightStore;
import com.zaltalia.main.bookings.FriendReferenceHighlightStoreFactory;
import com.zaltalia.main.injection.TermsAgreementHandler;
import com.zaltalia.main.injection.TermsAgreementHandlerFactory;
import com.zaltalia.onboardingsettings.OnboardingSettingsRepository;
import com.zaltalia.onboardingsettings.SettingsDataSource;
import com.zaltalia.onboardingsettings.SettingsFactory;
import com.zaltalia.tracking.GoogleAnalyticsTrackerFactory;
import com.zaltalia.tracking.TrackingActionRegistrarFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

/**
 * The app's dependency graph, written by hand from the modules, the factories and the members
 * injectors (no annotation processor runs). Singletons are held once; every activity and
 * (support) fragment the screens register gets its fields from its members injector.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Keyed by concrete class; registering the same class twice keeps only the last injector,
     * since HashMap.put replaces the entry.
     */
    private final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors = new HashMap<>();
    private final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors = new HashMap<>();

    /**
     * Package-private, so other classes in this package can read the providers.
     */
    final Provider<USCApp> app;
    final Provider<Application> application;
    final Provider<Context> context;
    final Provider<SharedPreferences> sharedPreferences;
    final Provider<PreferenceStore> preferenceStore;
    final Provider<PreferenceStorage> preferenceStorage;
    final Provider<EnvironmentConfig> environmentConfig;
    final Provider<BaseUrlProvider> baseUrlProvider;
    final Provider<Gson> gson;
    final Provider<ApiResultConverter> apiResultConverter;
    final Provider<TokenApi> tokenApi;
    final Provider<TokenStore> tokenStore;
    final Provider<CityApi> cityApi;
    final Provider<CourseApi> courseApi;
    final Provider<CustomerApi> customerApi;
    final Provider<DistrictsApi> districtsApi;
    final Provider<PlanTypesApi> planTypesApi;
    final Provider<VenueApi> venueApi;
    final Provider<BookingApi> bookingApi;
    final Provider<CategoriesApi> categoriesApi;
    final Provider<SettingApi> settingApi;
    final Provider<CountryStore> countryStore;
    final Provider<BaseUrlProvider2> baseUrlProvider2;
    final Provider<LocalizedStrings> localizedStrings;
    final Provider<CustomerDataSource> customerDataSource;
    final Provider<FilterCache> filterCache;
    final Provider<UserStore> userStore;
    final Provider<CustomerRepository> customerRepository;
    final Provider<CityStore> cityStore;
    final Provider<com.zaltalia.filter2.FilterRepository> filterHelper;
    final Provider<PermissionManager> permissionManager;
    final Provider<GoogleApiClientManager> googleApiClientManager;
    final Provider<LocationProvider> locationProvider;
    final Provider<FilterRepository> filterRepository;
    final Provider<CourseRepository> courseRepository;
    final Provider<CoursesDataSource> coursesDataSource;
    final Provider<com.zaltalia.content.courses.CoursesRepository> courseLoader;
    final Provider<CoursesRepository> coursesRepository;
    final Provider<BookingsStore> bookingsStore;
    final Provider<VenueStore> venueStore;
    final Provider<VenuesStore> venuesStore;
    final Provider<DistrictsRepository> districtsRepository;
    final Provider<ListSource> planTypes;
    final Provider<VenueCache> venueCache;
    final Provider<FavoriteSyncer> favoriteSyncer;
    final Provider<VenueFavoriteRepository> venueFavoriteRepository;
    final Provider<VenueFavoritesRepository> venueFavoritesRepository;
    final Provider<VenueFavoriteService> venueFavoriteService;
    final Provider<VenueFavoriteStateProvider> venueFavoriteStateProvider;
    final Provider<SettingsDataSource> settingsDataSource;
    final Provider<OnboardingSettingsRepository> onboardingSettings;
    final Provider<IntroRepository> introRepository;
    final Provider<DeepLinkHandler> deepLinkHandler;
    final Provider<GoogleAnalytics> googleAnalytics;
    final Provider<TrackerImpl> trackerImpl;
    final Provider<Tracker> tracker;
    final Provider<TermsAgreementHandler> termsAgreementHandler;
    final Provider<FriendReferenceHighlightStore> friendReferenceHighlightStore;
    final Provider<AuthManager> authManager;
    final Provider<DispatchingAndroidInjector<Activity>> activityInjector;
    final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

    public AppComponentImpl(USCApp uscApp) {
        AppModule appModule = new AppModule();
        AppModule2 appModule2 = new AppModule2(uscApp);
        NetworkModule networkModule = new NetworkModule();
        ApiServiceModule apiServiceModule = new ApiServiceModule();
        RepositoryModule repositoryModule = new RepositoryModule();
        AnalyticsModule analyticsModule = new AnalyticsModule();

        // DoubleCheck.provider memoizes: the wrapped factory runs on the first get(), and every
        // later get() returns that same object, which is how singletons are kept in this graph.
        app = DoubleCheck.provider(UscAppFactory.create(appModule2));
        application = DoubleCheck.provider(ApplicationFactory.create(appModule, app));
        context = DoubleCheck.provider(new ContextFactory(appModule, application));
        // SharedPreferences is taken from the application, and preferenceStore and
        // preferenceStorage both wrap this one instance.
        sharedPreferences = DoubleCheck.provider(new SharedPreferencesFactory(appModule2, application));
        preferenceStore = DoubleCheck.provider(new PreferenceStoreFactory(sharedPreferences));
        // Built by a lambda rather than a factory class; sharedPreferences.get() is deferred until
        // PreferenceStorage is first needed, and DoubleCheck keeps it to one instance, matching
        // its @Singleton.
        preferenceStorage = DoubleCheck.provider(() -> new PreferenceStorage(sharedPreferences.get()));
        // The environment is read through PreferenceStorage, and baseUrlProvider derives from it;
        // both Retrofit factories take baseUrlProvider for their base URL.
        environmentConfig = DoubleCheck.provider(new EnvironmentConfigFactory(preferenceStorage));
        baseUrlProvider = DoubleCheck.provider(new UrlProviderFactory(environmentConfig));
        // One Gson with the membership, date and account-status deserializers; apiResultConverter
        // and both Retrofit instances share it.
        gson = DoubleCheck.provider(new GsonFactory(networkModule, new MembershipDeserializerFactory(),
                new DateDeserializerFactory(), new AccountStatusDeserializerFactory()));
        apiResultConverter = DoubleCheck.provider(new ResultMapperFactory(gson));
        // One header interceptor is shared by both clients, so plain and authorized requests carry
        // the same headers.
        Provider<okhttp3.Interceptor> headerInterceptor = DoubleCheck.provider(new ClientFactory(networkModule, context));
        // auth/token goes through the client without AuthInterceptor, so a refresh never waits on itself
        Provider<okhttp3.OkHttpClient> plainClient = DoubleCheck.provider(new ClientFactoryWithProvider(networkModule, headerInterceptor));
        // plainRetrofit serves only tokenApi; every other API is built on the authorized retrofit
        // below.
        Provider<ApiServiceFactory> plainRetrofit = DoubleCheck.provider(RetrofitClientFactory.create(apiServiceModule, baseUrlProvider, plainClient, gson));
        tokenApi = DoubleCheck.provider(new TokenApiFactory(apiServiceModule, plainRetrofit));
        tokenStore = DoubleCheck.provider(new TokenStoreFactory(apiResultConverter, tokenApi, preferenceStore));
        // tokenStore needs tokenApi, and authInterceptor needs tokenStore. If tokenApi were built
        // on the authorized retrofit, tokenStore would depend on itself through the interceptor,
        // and its first get() would recurse.
        Provider<AuthInterceptor> authInterceptor = DoubleCheck.provider(new CacheStoreFactory(networkModule, tokenStore));
        Provider<okhttp3.OkHttpClient> tokenClient = DoubleCheck.provider(new StoreFactory(networkModule, headerInterceptor, authInterceptor));
        // retrofit, built on tokenClient, backs each API from cityApi through settingApi.
        Provider<ApiServiceFactory> retrofit = DoubleCheck.provider(RetrofitFactory.create(apiServiceModule, baseUrlProvider, tokenClient, gson));
        cityApi = DoubleCheck.provider(new CityApiFactory(apiServiceModule, retrofit));
        courseApi = DoubleCheck.provider(new CourseApiFactory(apiServiceModule, retrofit));
        customerApi = DoubleCheck.provider(new CustomerApiFactory(apiServiceModule, retrofit));
        districtsApi = DoubleCheck.provider(DistrictsApiFactory.create(apiServiceModule, retrofit));
        planTypesApi = DoubleCheck.provider(PlanTypesApiFactory.create(apiServiceModule, retrofit));
        venueApi = DoubleCheck.provider(new VenueApiFactory(apiServiceModule, retrofit));
        bookingApi = DoubleCheck.provider(new BookingApiFactory(apiServiceModule, retrofit));
        categoriesApi = DoubleCheck.provider(new CategoriesApiFactory(apiServiceModule, retrofit));
        // A ConnectionProvider whose check always reports true, so the settings API always sees
        // itself as online; it is not memoized, and each get() returns a new lambda.
        Provider<ConnectionProvider> online = () -> () -> true;
        settingApi = DoubleCheck.provider(new SettingApiFactory(apiServiceModule, retrofit, online, gson, context));
        countryStore = DoubleCheck.provider(new CountryStoreFactory(preferenceStore));
        // baseUrlProvider2 combines context, country and environment; USCApp holds it as
        // localizer, and its translate() builds web page URLs from it.
        baseUrlProvider2 = DoubleCheck.provider(new RepositoryFactory(context, countryStore, environmentConfig));
        localizedStrings = DoubleCheck.provider(new LocalizedStringsFactory(context));
        customerDataSource = DoubleCheck.provider(new CustomerRepositoryFactory(repositoryModule, apiResultConverter, customerApi));
        filterCache = DoubleCheck.provider(new FilterCacheFactory(gson, preferenceStore));
        // userStore draws on tokens, the filter cache, the country and the customer source, so all
        // four are assigned before it.
        userStore = DoubleCheck.provider(new UserStoreFactory(tokenStore, filterCache, countryStore, customerDataSource));
        // The noOp members injector means CustomerRepository gets everything through its
        // constructor arguments and no fields afterwards.
        customerRepository = DoubleCheck.provider(new com.zaltalia.customer.CustomerRepositoryFactory(
                MembersInjectors.<CustomerRepository>noOp(), userStore, countryStore, customerDataSource));
        cityStore = DoubleCheck.provider(new CityStoreFactory(countryStore, cityApi, apiResultConverter));
        filterHelper = DoubleCheck.provider(new SessionFactory(userStore, preferenceStore));
        permissionManager = DoubleCheck.provider(new PermissionManagerFactory());
        googleApiClientManager = DoubleCheck.provider(new GoogleApiClientManagerFactory());
        locationProvider = DoubleCheck.provider(new LocationProviderFactory(googleApiClientManager, permissionManager));
        filterRepository = DoubleCheck.provider(new FilterRepositoryFactory(cityStore, userStore, filterHelper, filterCache, countryStore, locationProvider));
        courseRepository = DoubleCheck.provider(new CourseRepositoryFactory(courseApi, apiResultConverter));
        coursesDataSource = DoubleCheck.provider(new CoursesRepositoryFactory(repositoryModule, courseRepository));
        courseLoader = DoubleCheck.provider(new com.zaltalia.content.courses.CoursesRepositoryFactory(
                MembersInjectors.<com.zaltalia.content.courses.CoursesRepository>noOp(), coursesDataSource));
        // bookingsStore on the next line takes this same instance, so it has to be assigned first.
        coursesRepository = DoubleCheck.provider(new CheckInRepositoryFactory(filterRepository, courseRepository, tokenStore, filterHelper));
        bookingsStore = DoubleCheck.provider(new BookingsStoreFactory(apiResultConverter, tokenStore, coursesRepository, countryStore, bookingApi));
        venueStore = DoubleCheck.provider(new VenueRepository_Factory(apiResultConverter, venueApi, filterRepository, filterHelper));
        venuesStore = DoubleCheck.provider(new VenuesStoreFactory(countryStore, categoriesApi, apiResultConverter));
        districtsRepository = DoubleCheck.provider(new DistrictsRepositoryFactory(districtsApi, apiResultConverter));
        planTypes = DoubleCheck.provider(new PlanTypesRepositoryFactory(repositoryModule, planTypesApi, userStore, apiResultConverter));
        // The venue cache comes from EmptyFactory and is passed to the favorite repository two
        // lines below.
        venueCache = DoubleCheck.provider(new EmptyFactory());
        favoriteSyncer = DoubleCheck.provider(new FavoriteSyncerFactory(venueApi, apiResultConverter, new VenueOperationFactoryFactory()));
        venueFavoriteRepository = DoubleCheck.provider(new VenueFavoriteRepositoryFactory(tokenStore, favoriteSyncer, venueApi, apiResultConverter, venueCache));
        venueFavoritesRepository = DoubleCheck.provider(new VenueFavoritesRepositoryFactory(repositoryModule, venueFavoriteRepository));
        // The service and the state provider both wrap the one memoized venueFavoritesRepository,
        // so they share a single instance.
        venueFavoriteService = DoubleCheck.provider(new VenueFavoriteServiceFactory(venueFavoritesRepository));
        venueFavoriteStateProvider = DoubleCheck.provider(new VenueFavoriteStateProviderFactory(venueFavoritesRepository));
        // settingsDataSource receives settingApi, the converter, both preference wrappers and
        // countryStore; onboardingSettings then wraps this one memoized instance.
        settingsDataSource = DoubleCheck.provider(new SettingsStoreFactory(repositoryModule, settingApi, apiResultConverter, preferenceStorage, countryStore, preferenceStore));
        onboardingSettings = DoubleCheck.provider(new SettingsFactory(
                MembersInjectors.<OnboardingSettingsRepository>noOp(), countryStore, tokenStore, settingsDataSource));
        // Not wrapped in DoubleCheck: each get() goes back to the factory, so nothing here keeps
        // the intro repository as a singleton.
        introRepository = new IntroRepositoryFactory(new AppModuleFactory(repositoryModule, new IntroScreenSourceFactory()));
        deepLinkHandler = DoubleCheck.provider(new SingletonFactory());
        // Not memoized here; its consumer below is the memoized GoogleAnalyticsTrackerFactory, so
        // that path fetches it once.
        googleAnalytics = GoogleAnalyticsFactory.create(analyticsModule, application);
        // The tracking chain is built inside out: GoogleAnalytics feeds the analytics tracker, the
        // tracker feeds the action registrar, and the handler wraps the registrar.
        Provider<com.zaltalia.events.TrackingHandler> trackingHandler = ProvideTrackingHandlerFactory.create(analyticsModule,
                DoubleCheck.provider(new TrackingActionRegistrarFactory(MembersInjectors.noOp(), new TrackingActionRepositoryFactory(),
                        DoubleCheck.provider(new GoogleAnalyticsTrackerFactory(googleAnalytics)))));
        // TrackerImpl receives its handlers as a one-element set, created on each call around the
        // tracking handler.
        trackerImpl = DoubleCheck.provider(new TrackerImpl_Factory(() -> Collections.singleton(trackingHandler.get())));
        // tracker itself is not wrapped but takes the memoized trackerImpl. USCApp receives that
        // same instance as appInitializer and calls reset() on it at start.
        tracker = TrackingServiceFactory.create(analyticsModule, trackerImpl);
        termsAgreementHandler = DoubleCheck.provider(new TermsAgreementHandlerFactory(customerRepository));
        friendReferenceHighlightStore = DoubleCheck.provider(new FriendReferenceHighlightStoreFactory(preferenceStorage));
        // Built by a lambda, like preferenceStorage; it needs the context and the token store.
        authManager = DoubleCheck.provider(() -> new AuthManager(context.get(), tokenStore.get()));
        // Not memoized: each get() creates a new dispatching injector from the activity map. The
        // registrations below fill the map before inject(USCApp) can run, because injection
        // happens only after the constructor returns.
        activityInjector = () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors);
        fragmentInjector = () -> DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors);

        // Registration comes last, after every provider field is assigned, because each register
        // call receives this fully wired component.
        StartScreens.register(this);
        LoginScreens.register(this);
        MainScreens.register(this);
        CourseScreens.register(this);
        VenueScreens.register(this);
        BookingScreens.register(this);
        FilterScreens.register(this);
    }

    @Override
    public void inject(USCApp uscApp) {
        // The providers line up by type with USCApp's @Inject fields in their declared order:
        // cityStore fills the CityStore field, baseUrlProvider2 fills localizer, and
        // venueFavoritesRepository fills the last one.
        USCAppMembersInjector.create(cityStore, coursesRepository, venueStore, filterRepository, bookingsStore, userStore,
                venuesStore, activityInjector, trackerImpl, baseUrlProvider2, tokenStore, venueFavoritesRepository).injectMembers(uscApp);
    }

    /** Injects every activity of this type through its members injector. */
    <T extends Activity> void activity(Class<T> type, MembersInjector<T> membersInjector) {
        // The factory ignores the instance passed to create() and returns an injector whose
        // inject(x) runs membersInjector.injectMembers(x), so one factory serves every instance of
        // the class.
        AndroidInjector.Factory<T> factory = instance -> membersInjector::injectMembers;
        // The stored Provider returns this same factory object on every get().
        activityInjectors.put(type, () -> factory);
    }

    /** Injects every (support) fragment or dialog of this type through its members injector. */
    <T extends Fragment> void fragment(Class<T> type, MembersInjector<T> membersInjector) {
        AndroidInjector.Factory<T> factory = instance -> membersInjector::injectMembers;
        // Same scheme for support fragments and dialogs; put replaces any injector registered
        // earlier for the same class.
        fragmentInjectors.put(type, () -> factory);
    }
}
