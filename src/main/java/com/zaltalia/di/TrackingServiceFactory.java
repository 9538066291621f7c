/*
 * Dagger factory for the Tracker binding: get() obtains a TrackerImpl from its provider and
 * returns it through AnalyticsModule.provideTrackingService, which narrows it to the Tracker
 * interface.
 */
package com.zaltalia.di;

import javax.inject.Provider;

import com.zaltalia.events.Tracker;
import com.zaltalia.events.TrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingServiceFactory implements Factory<Tracker> {
    private final AnalyticsModule module;
    private final Provider<TrackerImpl> serviceProvider;

    @Override
    public Tracker get() {
        AnalyticsModule analyticsModule = this.module;
        TrackerImpl trackingService = this.serviceProvider.get();
        Tracker tracker = analyticsModule.provideTrackingService(trackingService);
        // Throws NullPointerException with this message if the module hands back null. The module
        // returns its argument, so that happens only when the provider yields null.
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }

    public static Factory<Tracker> create(AnalyticsModule module, Provider<TrackerImpl> serviceProvider) {
        return new TrackingServiceFactory(module, serviceProvider);
    }

    public TrackingServiceFactory(AnalyticsModule module, Provider<TrackerImpl> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }
}
