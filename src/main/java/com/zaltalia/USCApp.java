package com.zaltalia;

import android.app.Activity;
import android.app.Application;

import co.ralverio.android.sdk.LokaliseSDK;

import com.zaltalia.base.image.ImageLoader;
import com.zaltalia.base.image.PicassoImageLoader;
import com.zaltalia.content.venues.VenueFavoritesRepository;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.CityStore;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.data.VenuesStore;
import com.zaltalia.di.AppComponentImpl;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.events.TrackerImpl;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.util.Arrays;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The Application: builds the dependency graph, injects itself from it and serves the activity
 * injector. The localization SDK is initialised here.
 */
public class USCApp extends Application implements HasActivityInjector {

    private static final String LOKALISE_API_KEY = "YOUR_LOKALISE_API_KEY";
    private static final String LOKALISE_PROJECT_ID = "YOUR_LOKALISE_PROJECT_ID";

    private static USCApp instance;

    @Inject CityStore userRepository;
    @Inject CoursesRepository venueRepository;
    @Inject VenueStore bookingRepository;
    @Inject FilterRepository cityRepository;
    @Inject BookingsStore courseRepository;
    @Inject UserStore checkinRepository;
    @Inject VenuesStore settingsRepository;
    @Inject DispatchingAndroidInjector<Activity> activityInjector;
    @Inject TrackerImpl appInitializer;
    @Inject BaseUrlProvider2 localizer;
    @Inject TokenStore trackingManager;
    @Inject VenueFavoritesRepository sessionManager;

    public static USCApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LokaliseSDK.init(LOKALISE_API_KEY, LOKALISE_PROJECT_ID, this);
        ImageLoader.instance.setImageHandler(new PicassoImageLoader(this));
        new AppComponentImpl(this).inject(this);
        // registers the tracking actions and starts the thread that sends the tracked events
        appInitializer.reset();
        // The stores clear and reload on login, country and refresh signals only while these streams
        // are subscribed, for as long as the app runs.
        Observable.merge(Arrays.asList(userRepository.observeRevalidation(), venueRepository.observeRefreshes(),
                bookingRepository.getRefreshStream(), cityRepository.observeFilterChanges(), courseRepository.updates(),
                checkinRepository.getUpdates(), settingsRepository.refresh())).subscribe();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    /**
     * The web page for the given path, e.g. translate("login"), on the web base of the current
     * environment and country.
     */
    public String translate(String path) {
        return localizer.urlWithSuffix(path);
    }
}
