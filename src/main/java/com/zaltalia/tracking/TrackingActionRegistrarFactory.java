/*
 * Dagger factory that creates a TrackingActionRegistrar from a provided repository and tracker,
 * then runs member injection on it. create only stores the three arguments, and the providers are
 * read again on each get call.
 */
package com.zaltalia.tracking;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.zaltalia.events.TrackingActionRepository;

import javax.inject.Provider;

public final class TrackingActionRegistrarFactory implements Factory<TrackingActionRegistrar> {

    private final MembersInjector<TrackingActionRegistrar> membersInjector;
    private final Provider<TrackingActionRepository> repositoryProvider;
    private final Provider<GoogleAnalyticsTracker> trackerProvider;

    public TrackingActionRegistrarFactory(MembersInjector<TrackingActionRegistrar> membersInjector,
                                          Provider<TrackingActionRepository> repositoryProvider, Provider<GoogleAnalyticsTracker> trackerProvider) {
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<TrackingActionRegistrar> create(
            MembersInjector<TrackingActionRegistrar> membersInjector, Provider<TrackingActionRepository> repositoryProvider, Provider<GoogleAnalyticsTracker> trackerProvider) {
        return new TrackingActionRegistrarFactory(membersInjector, repositoryProvider, trackerProvider);
    }

    @Override
    public TrackingActionRegistrar get() {
        // Constructor arguments are fetched from the providers at call time. injectMembers then
        // fills any @Inject fields or methods of the new object and returns that same object.
        return MembersInjectors.injectMembers(
                membersInjector, new TrackingActionRegistrar(repositoryProvider.get(), trackerProvider.get()));
    }
}
