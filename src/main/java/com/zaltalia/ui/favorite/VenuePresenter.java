/*
 * Drives the favorite venues screen. It loads the favorites list, turns each result into a
 * VenueFavoriteViewState and renders it on the attached view. It also reacts to favorite-state
 * changes, visibility events and heart taps. Loads run on the io scheduler, and results are mapped
 * and rendered on the main thread, where resolveState reads the view's current state. Each
 * subscription is handed to addDisposable, and rendering is skipped whenever getView returns null.
 */
package com.zaltalia.ui.favorite;

import com.zaltalia.base.BasePresenter;
import com.zaltalia.base.ObservableEvents;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.content.venues.VenueFavoriteStateProvider;
import com.zaltalia.domain.venues.model.VenueBasic;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import javax.inject.Inject;

public final class VenuePresenter extends BasePresenter<VenueFavoriteView>
        implements VenueFavoriteViewHolder.VenueClickListener {

    private final VenueFavoriteStateProvider venueFavoriteUseCase;
    private final VenueFavoriteService stateChecker;
    /**
     * Fallback drawn on attach when no saved state is given: a full-page load with no data and no
     * error.
     */
    private VenueFavoriteViewState currentState = new VenueFavoriteViewState(true,
            null,
            null,
            false,
            false);

    @Inject
    public VenuePresenter(VenueFavoriteStateProvider venueFavoriteUseCase,
            VenueFavoriteService stateChecker) {
        this.venueFavoriteUseCase = venueFavoriteUseCase;
        this.stateChecker = stateChecker;
    }

    public void attachView(ObservableEvents visibilityListener,
            VenueFavoriteViewState state) {
        // publish shares one subscription to the change stream between two branches. A true value
        // renders a state flagged as a favorite change without passing through resolveState. A
        // false value reloads the list, and switchMapSingle drops a fetch still running when a
        // newer false arrives. An error is logged and ends the stream.
        Disposable disposable = stateChecker.favoriteStateChanges()
                .publish(shared -> Observable.merge(
                        shared
                        .filter(show -> show)
                        .map(show -> new VenueFavoriteViewState(false,
                                null,
                                null,
                                false,
                                true)),
                        shared
                        .filter(show -> !show)
                        .switchMapSingle(show -> venueFavoriteUseCase.fetchFavoriteVenues(true))
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(this::resolveState)
                    ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stateResult -> {
                    VenueFavoriteView view = getView();
                    if (view != null) {
                        view.render(stateResult);
                    }
                }, throwable -> Timber.e(throwable.toString()));
        addDisposable(disposable);

        // Each visibility event triggers a full-page reload.
        Disposable visibilityDisposable = visibilityListener.events().subscribe(o -> {
            fetchFavoriteVenueList(true);
        });
        addDisposable(visibilityDisposable);

        VenueFavoriteView view = getView();
        if (view != null) {
            // A saved state is preferred over currentState, and either one passes through
            // resolveState before this first render.
            view.render(resolveState(state != null ? state : currentState));
        }

        // The load is started after the synchronous render, so the placeholder is drawn before
        // results arrive.
        fetchFavoriteVenueList(true);
    }

    /**
     * Reconciles a new state with what the view holds. With no view, or no view state, the input
     * is returned unchanged. The flags are tested in order, so loadingPage beats pull-to-refresh,
     * which beats favoriteStateChange. For example, a state flagged only as a favorite change,
     * while the view shows a loaded list, yields the view's data, error and loading flags with the
     * change flag set.
     */
    private VenueFavoriteViewState resolveState(VenueFavoriteViewState state) {
        VenueFavoriteView view = getView();
        if (view != null) {
            VenueFavoriteViewState viewState = view.getViewState();
            if (viewState != null) {
                if (state.getLoadingPage()) {
                    state = new VenueFavoriteViewState(true,
                            null,
                            null,
                            false,
                            false);
                } else if (state.getLoadingPullToRefresh()) {
                    state = new VenueFavoriteViewState(false,
                            null,
                            null,
                            true,
                            false);
                } else if (state.getFavoriteStateChange()) {
                    state = new VenueFavoriteViewState(viewState.getLoadingPage(),
                            viewState.getData(),
                            viewState.getPageError(),
                            viewState.getLoadingPullToRefresh(),
                            true);
                } else {
                    // Otherwise the result is a field-by-field copy of the incoming state.
                    state = new VenueFavoriteViewState(state.getLoadingPage(),
                            state.getData(),
                            state.getPageError(),
                            state.getLoadingPullToRefresh(),
                            state.getFavoriteStateChange());
                }
            }
        }
        return state;
    }

    /**
     * Passing true requests a full-page load.
     */
    public void reloadVenues() {
        fetchFavoriteVenueList(true);
    }

    /**
     * Passing false requests a pull-to-refresh load.
     */
    public void refreshVenues() {
        fetchFavoriteVenueList(false);
    }

    private void fetchFavoriteVenueList(boolean pageLoad) {
        Disposable disposable = venueFavoriteUseCase.fetchFavoriteVenues(pageLoad)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::resolveState)
                .subscribe(viewState -> {
                    VenueFavoriteView view = getView();
                    if (view != null) {
                        view.render(viewState);
                    }
                }, throwable -> Timber.e(throwable.toString()));
        addDisposable(disposable);
    }

    /**
     * A row tap only asks the view to show a message for the venue's id.
     */
    @Override
    public void onVenueClick(VenueBasic venue) {
        VenueFavoriteView view = getView();
        if (view != null) {
            view.showMessage(venue.getId());
        }
    }

    @Override
    public void onFavoriteClick(VenueBasic venue) {
        // The venue's current favorite state is read once, and publish sends that single value to
        // exactly one branch: remove when it is already a favorite, add otherwise. The resulting
        // state is discarded, and an error is logged.
        Disposable disposable = Observable.just(venue)
                .map(v -> stateChecker.isFavorite(v.getId()))
                .publish(shared ->
                        Observable.merge(
                                shared
                                .filter(isFavorite -> isFavorite)
                                .switchMap(fav -> venueFavoriteUseCase.removeFavorite(venue, true).toObservable()),
                                shared
                                .filter(isFavorite -> !isFavorite)
                                .switchMap(fav -> venueFavoriteUseCase.addFavorite(venue, true).toObservable())
                        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // the emitted state is not used
                }, throwable -> Timber.e(throwable.toString()));
        addDisposable(disposable);

    }
}
