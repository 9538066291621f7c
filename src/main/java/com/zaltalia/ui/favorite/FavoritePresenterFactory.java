/*
 * Builds VenuePresenter instances for Dagger. get() pulls a fresh VenueFavoriteStateProvider and a
 * fresh VenueFavoriteService from their providers and passes them to the constructor. It then runs
 * the members injector on the new object. create() is the static entry point that wires the three
 * inputs into a factory.
 */
package com.zaltalia.ui.favorite;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.content.venues.VenueFavoriteStateProvider;

import javax.inject.Provider;

/**
 * Creates a new VenuePresenter on every get(); nothing is cached, so callers that need one
 * shared instance must keep it themselves.
 */
public final class FavoritePresenterFactory implements Factory<VenuePresenter>
{
	private final MembersInjector<VenuePresenter> membersInjector;

	private final Provider<VenueFavoriteStateProvider> favoriteActionsProvider;

	private final Provider<VenueFavoriteService> favoriteStoreProvider;

	public FavoritePresenterFactory(
			MembersInjector<VenuePresenter> membersInjector,
			Provider<VenueFavoriteStateProvider> favoriteActionsProvider,
			Provider<VenueFavoriteService> favoriteStoreProvider)
	{
		this.membersInjector = membersInjector;
		this.favoriteActionsProvider = favoriteActionsProvider;
		this.favoriteStoreProvider = favoriteStoreProvider;
	}

	@Override
	public VenuePresenter get()
	{
		// Constructor injection runs first and field injection second, so injected fields are not
		// yet set while the VenuePresenter constructor runs.
		return MembersInjectors.injectMembers(
				membersInjector,
				new VenuePresenter(
						favoriteActionsProvider.get(),
						favoriteStoreProvider.get()));
	}

	/**
	 * Static equivalent of the constructor; it stores the three arguments unchanged.
	 */
	public static Factory<VenuePresenter> create(
			MembersInjector<VenuePresenter> membersInjector,
			Provider<VenueFavoriteStateProvider> favoriteActionsProvider,
			Provider<VenueFavoriteService> favoriteStoreProvider)
	{
		return new FavoritePresenterFactory(membersInjector, favoriteActionsProvider, favoriteStoreProvider);
	}
}
