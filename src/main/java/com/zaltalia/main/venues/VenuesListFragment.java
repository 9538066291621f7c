/*
 * Shows the venue list: a fragment wires injected stores to a VenuesListPresenter, which owns the
 * views. onCreateView builds the presenter and its layout. onViewCreated then subscribes to venue,
 * filter, loading, auth and favorite streams, delivering each on the main thread into presenter
 * setters. Clicks coming back from the presenter open a venue, reset the filter, or toggle a
 * favorite, asking for login first when needed. Every view-time subscription lives in one
 * CompositeDisposable that is cleared in onDestroyView.
 */
package com.zaltalia.main.venues;

import android.support.v4.util.Pair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.c.b_2;

import com.zaltalia.base.CachedFragment;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.content.venues.VenueFavoriteStateProvider;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.data.state.VenuesResult.InProgress;
import com.zaltalia.data.state.VenuesResult.ValueLoaded;
import com.zaltalia.login.AuthManager;
import com.zaltalia.models.VenueBasic;
import com.zaltalia.venueDetail.VenueActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class VenuesListFragment extends CachedFragment implements VenuesFragment.ViewCallbacks {

  @Inject AuthManager loginHelper;
  @Inject UserStore profileRepository;
  @Inject TokenStore sessionManager;
  @Inject com.zaltalia.filter2.FilterRepository venueRepository;
  @Inject FilterRepository filterSource;
  @Inject VenueStore eventSource;
  @Inject VenueFavoriteStateProvider venueFavoriteActions;
  @Inject VenueFavoriteService favoriteRepository;

  /**
   * Moves delivery to the Android main thread, since every subscriber below touches views through
   * the presenter.
   */
  final ObservableTransformer schedulerTransformer =
      eventSource -> eventSource.observeOn(AndroidSchedulers.mainThread());

  private VenuesListPresenter presenter;
  /**
   * clear rather than dispose is used in onDestroyView, so the same container still accepts
   * subscriptions when the view is created again.
   */
  private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  /**
   * Returns the raw transformer as a typed one through an unchecked conversion. It works for any T
   * because observeOn does not change item types.
   */
  public <T> ObservableTransformer<T, T> getSchedulerTransformer() {
    return schedulerTransformer;
  }

  /**
   * Depends on presenter, which exists only after onCreateView. Calling this earlier throws
   * NullPointerException.
   */
  public Observable<Object> getRefreshEvents() {
    return presenter.getRefreshSubject();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // A new presenter is made for each view creation and owns the binding used by every later
    // call.
    presenter = new VenuesListPresenter(favoriteRepository);
    return presenter.createView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    disposables.clear();
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setup needs the binding made in createView, and it must run before the subscriptions below
    // push state into the views.
    presenter.setup(this);

    Observable<VenueBasic> venueClicks = presenter.getVenueClickSubject();
    Observable<VenueBasic> favoriteClicks = presenter.getFavoriteSubject();
    Observable<Object> emptyClicks = presenter.getEmptyClickSubject();
    Observable<?> venueStream = eventSource.getVenueStream();
    // Keeps only ValueLoaded results from the venue stream and unwraps their payload. InProgress
    // items go to loadingState instead.
    Observable<b_2<List<VenueBasic>>> venuesLoaded =
        venueStream.ofType(ValueLoaded.class)
            .map(ValueLoaded::value);

    // Emits a Pair of (list empty, filter active). The first part is true when b() is true and a()
    // is empty. startWith(false) lets combineLatest emit before the first load, but nothing is
    // emitted until the filter side has produced a value. switchMap drops the previous
    // isFilterActive check whenever a new filter arrives.
    Observable<Pair<Boolean, Boolean>> emptyState =
        Observable.combineLatest(venuesLoaded
                .map(it -> it.b() && it.a().isEmpty())
                .startWith(false),
            filterSource.getFilterStream()
                .filter(it -> it.b())
                .map(v -> v.a())
                .switchMap(filter -> venueRepository.isFilterActive(filter, true)),
            Pair::create);

    // Maps each InProgress result to its flag, which drives the swipe-refresh spinner.
    Observable<Boolean> loadingState =
        venueStream.ofType(InProgress.class)
            .map(InProgress::inProgress);

    disposables.add(venuesLoaded
        .compose(getSchedulerTransformer())
        .subscribe(venues -> presenter.setVenues(venues)));

    disposables.add(emptyState
        .compose(getSchedulerTransformer())
        .subscribe(state -> presenter.setEmptyState(state.first, state.second)));

    disposables.add(loadingState
        .compose(getSchedulerTransformer())
        .subscribe(state -> presenter.setRefreshing(state)));

    // Each empty-view click runs one resetFilter Single. flatMapSingle lets overlapping clicks run
    // their resets concurrently.
    disposables.add(emptyClicks
        .flatMapSingle(it -> filterSource.resetFilter())
        .compose(getSchedulerTransformer())
        .subscribe());

    disposables.add(venueClicks
        .compose(getSchedulerTransformer())
        .subscribe(v -> VenueActivity.start(getContext(), v.id())));

    // publish().refCount() shares one upstream auth subscription among all subscribers and
    // disconnects when the last one disposes.
    final Observable<Boolean> loggedIn = sessionManager.getAuthStateChanges()
        .map(state -> state == TokenStore.AuthState.LOGGED_IN)
        .publish()
        .refCount();

    // withLatestFrom drops favorite clicks that arrive before loggedIn has emitted once. After
    // that, each click is paired with the newest login state.
    disposables.add(favoriteClicks
        .withLatestFrom(loggedIn, (venue, loggedInState) -> new Pair<>(venue, loggedInState))
        .compose(getSchedulerTransformer())
        .subscribe(result -> {
          if (!result.second) {
            requireLoginForFavorite(result.first);
          } else {
            toggleFavorite(result.first);
          }
        }));

    // Any favorite change refreshes all visible rows, because the change is not tied to a single
    // position here.
    disposables.add(favoriteRepository.favoriteStateChanges()
        .compose(getSchedulerTransformer())
        .subscribe(ignored -> presenter.notifyAllItemsChanged(),
            (error) -> {
              // errors of the favorite state stream are ignored
            }
        ));
  }

  private void requireLoginForFavorite(VenueBasic venue) {
    // The toggle is registered as a pending action before login is requested. What runs it after
    // login is up to AuthManager.
    loginHelper.setPendingAction(() -> toggleFavorite(venue));
    loginHelper.requestLogin();
  }

  private void toggleFavorite(VenueBasic venue) {
    // The current state is read at the moment of the toggle, so the same venue flips between add
    // and remove on successive calls.
    boolean isFav = favoriteRepository.isFavorite(venue.id());
    if (isFav) {
      venueFavoriteActions.removeFavorite(venue).subscribe();
    } else {
      venueFavoriteActions.addFavorite(venue).subscribe();
    }
  }
}
