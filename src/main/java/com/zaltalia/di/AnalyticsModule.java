/*
 * Dagger module that hands out analytics objects: the GoogleAnalytics instance tied to the
 * Application, and the Tracker and TrackingHandler interfaces bound to the concrete objects Dagger
 * passes in, which are returned unchanged.
 */
package com.zaltalia.di;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.zaltalia.events.Tracker;
import com.zaltalia.events.TrackerImpl;
import com.zaltalia.events.TrackingHandler;
import com.zaltalia.tracking.TrackingActionRegistrar;

import dagger.Module;
import dagger.Provides;

@Module
public final class AnalyticsModule {

	@Provides
	public final GoogleAnalytics provideGoogleAnalytics(Application app) {
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
		return analytics;
	}

	@Provides
	public final Tracker provideTrackingService(TrackerImpl trackingService) {
		return trackingService;
	}

	@Provides
	public final TrackingHandler provideTrackingHandler(TrackingActionRegistrar handler) {
		return handler;
	}
}
