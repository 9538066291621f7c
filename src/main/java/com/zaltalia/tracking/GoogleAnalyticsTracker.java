/*
 * Singleton wrapper around a Google Analytics Tracker: the constructor configures dispatch and
 * automatic tracking once, and trackEvent builds and sends event hits.
 */
package com.zaltalia.tracking;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
public final class GoogleAnalyticsTracker {
    private final Tracker tracker;
    @Inject
    public GoogleAnalyticsTracker(@NotNull GoogleAnalytics googleAnalytics) {
        super();
        // The period is given in seconds, so locally stored hits are dispatched every 1800 s,
        // which is 30 minutes.
        googleAnalytics.setLocalDispatchPeriod(1800);
        tracker = googleAnalytics.newTracker("UA-00000000-0");
        // Uncaught exceptions and activity starts are reported automatically, without calls to
        // trackEvent.
        tracker.enableExceptionReporting(true);
        tracker.enableAutoActivityTracking(true);
    }

    public final void trackEvent(@NotNull String category, @NotNull String action, @Nullable String label, @Nullable String screenName) {
        EventBuilder builder = new EventBuilder();
        builder.setCategory(category);
        builder.setAction(action);
        // A null label is left unset rather than sent empty.
        if (label != null) {
            builder.setLabel(label);
        }
        Map<String, String> event = builder.build();
        // The screen name is stored on the shared tracker and applies to later hits too; a null
        // here keeps whatever name was set before.
        if (screenName != null) {
            tracker.setScreenName(screenName);
        }
        tracker.send(event);
    }
    public static final class ConstructorTag {
        private ConstructorTag() {
        }
    }

}
