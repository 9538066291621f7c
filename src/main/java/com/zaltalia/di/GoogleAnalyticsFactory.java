/*
 * Dagger factory for the GoogleAnalytics binding: each get() fetches the Application from its
 * provider, delegates to AnalyticsModule.provideGoogleAnalytics and checks the result for null
 * before returning it.
 */
package com.zaltalia.di;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
    private final AnalyticsModule module;
    private final Provider<Application> applicationProvider;

    @Override
    public GoogleAnalytics get() {
        AnalyticsModule analyticsModule = this.module;
        Application application = this.applicationProvider.get();
        GoogleAnalytics analytics = analyticsModule.provideGoogleAnalytics(application);
        // A null from the module surfaces here as a NullPointerException with this message, not
        // later at the injection site.
        Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }

    /**
     * Static creation helper, equivalent to calling the constructor.
     */
    public static Factory<GoogleAnalytics> create(AnalyticsModule module, Provider<Application> applicationProvider) {
        return new GoogleAnalyticsFactory(module, applicationProvider);
    }

    public GoogleAnalyticsFactory(AnalyticsModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }
}
