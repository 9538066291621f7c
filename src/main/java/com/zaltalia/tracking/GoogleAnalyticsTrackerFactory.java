/*
 * Dagger factory that builds a GoogleAnalyticsTracker from the GoogleAnalytics instance its
 * provider supplies.
 */
package com.zaltalia.tracking;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAnalyticsTrackerFactory implements Factory<GoogleAnalyticsTracker> {

    private final Provider<GoogleAnalytics> provider;

    public GoogleAnalyticsTrackerFactory(Provider<GoogleAnalytics> provider) {
        this.provider = provider;
    }

    public static Factory<GoogleAnalyticsTracker> create(Provider<GoogleAnalytics> provider) {
        return new GoogleAnalyticsTrackerFactory(provider);
    }

    @Override
    public GoogleAnalyticsTracker get() {
        // Each call builds a new tracker, and its constructor configures GoogleAnalytics again.
        return new GoogleAnalyticsTracker(provider.get());
    }
}
