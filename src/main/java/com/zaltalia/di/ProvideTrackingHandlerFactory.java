/*
 * Dagger factory for TrackingHandler: get() takes a TrackingActionRegistrar from its provider and
 * passes it to AnalyticsModule.provideTrackingHandler, which returns it unchanged. A null result
 * is rejected.
 */
package com.zaltalia.di;

import javax.inject.Provider;

import com.zaltalia.events.TrackingHandler;
import com.zaltalia.tracking.TrackingActionRegistrar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTrackingHandlerFactory implements Factory<TrackingHandler> {
    private final AnalyticsModule module;
    private final Provider<TrackingActionRegistrar> handlerProvider;

    @Override
    public TrackingHandler get() {
        AnalyticsModule analyticsModule = this.module;
        // The provider decides whether this registrar is new or shared; this factory keeps no
        // instance of its own, so each get() asks again.
        TrackingActionRegistrar handler = this.handlerProvider.get();
        TrackingHandler trackingHandler = analyticsModule.provideTrackingHandler(handler);
        Preconditions.checkNotNull(trackingHandler, "Cannot return null from a non-@Nullable @Provides method");
        return trackingHandler;
    }

    public static Factory<TrackingHandler> create(AnalyticsModule module, Provider<TrackingActionRegistrar> handlerProvider) {
        return new ProvideTrackingHandlerFactory(module, handlerProvider);
    }

    public ProvideTrackingHandlerFactory(AnalyticsModule module, Provider<TrackingActionRegistrar> handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }
}
