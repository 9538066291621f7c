/*
 * Drives the venues screen: a toolbar with a search field and filter, refresh and map/list
 * actions, an account status banner, a QR button, and child list and map fragments. Listeners set
 * up in setUpViews push user input into RxJava subjects. onViewCreated combines those subjects
 * with the user, city, venue, filter and login stores into derived streams, and each stream is
 * observed on the main thread and drives a view change or a store call. Every subscription lives
 * in one CompositeDisposable, which onDestroyView clears before the views are unbound. The host
 * activity must implement MainView.TabSource.
 */
package com.zaltalia.main.venues;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaltalia.R;
import com.zaltalia.USCApp;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.animation.MembershipUtils;
import com.zaltalia.base.CachedFragment;
import com.zaltalia.booking.MembershipChecker;
import com.zaltalia.data.CityStore;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.data.state.CitiesState;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.data.state.VenuesResult;
import com.zaltalia.events.EventType;
import com.zaltalia.events.PageType;
import com.zaltalia.events.Tracker;
import com.zaltalia.filter.FilterActivity;
import com.zaltalia.main.MainModels;
import com.zaltalia.main.MainView;
import com.zaltalia.main.MainViewModel;
import com.zaltalia.models.AccountMessage;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableFilter;
import com.zaltalia.models.Member;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import b.b.a.c.b_2;

import javax.inject.Inject;

public class VenuesFragment extends CachedFragment
        implements VenuesMapFragment.UserLocationProvider {

    private View rootView;

    /**
     * Holds every subscription made in onViewCreated; clear() in onDestroyView disposes them but
     * leaves the container usable for the next view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A raw transformer shared through mainThread(); it only adds observeOn, so upstream work
     * still runs on whatever thread emits.
     */
    final ObservableTransformer mainThreadTransformer =
            objectObservable -> objectObservable.observeOn(AndroidSchedulers.mainThread());

    /**
     * Set in onAttach from the host activity; its tabChanges feed the map-shown stream.
     */
    private MainView.TabSource tabProvider;

    /**
     * Obtained in onViewCreated from the activity's ViewModelProvider, so it is the same instance
     * for every fragment of that activity; it receives the menu and QR events.
     */
    private MainViewModel viewModel;

    private Unbinder unbinder;

    private VenuesListFragment listFragment;

    private VenuesMapFragment mapFragment;

    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.qr_button)
    FloatingActionButton qrFab;

    @BindView(R.id.venues_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.account_status)
    TextView mAccountStatus;

    @BindView(R.id.search_input)
    EditText searchInput;

    @BindView(R.id.search_clear)
    View searchClear;

    @BindView(R.id.search_shade)
    View searchShade;

    @Inject
    UserStore userStore;

    @Inject
    CityStore cityStore;

    @Inject
    VenueStore venueStore;

    @Inject
    FilterRepository filterStore;

    @Inject
    com.zaltalia.filter2.FilterRepository analytics;

    @Inject
    TokenStore loginStore;

    @Inject
    Tracker refreshController;

    /**
     * The last snackbar created by showSnackbar or showRetrySnackbar; dismissSnackbar acts only on
     * this reference.
     */
    private Snackbar currentSnackbar;

    /**
     * Click and input subjects: listeners call onNext and onViewCreated subscribes to derived
     * streams. As PublishSubjects they drop any event emitted while nothing is subscribed.
     */
    private PublishSubject<Object> qrClicks = PublishSubject.create();

    private PublishSubject<Object> refreshClicks = PublishSubject.create();
    private PublishSubject<Object> filterClicks = PublishSubject.create();
    private PublishSubject<Object> switchClicks = PublishSubject.create();
    private PublishSubject<Object> retryClicks = PublishSubject.create();
    private PublishSubject<Boolean> searchShownState = PublishSubject.create();
    /**
     * Holds the mode last passed to showViewMode, so firstOrError in the switch stream reads the
     * current mode as soon as one exists.
     */
    private BehaviorSubject<ViewMode> viewModeSubject = BehaviorSubject.create();

    private PublishSubject<Object> backClicks = PublishSubject.create();
    private PublishSubject<Object> closeSearchClicks = PublishSubject.create();
    private PublishSubject<String> searchSubmits = PublishSubject.create();
    private PublishSubject<String> searchTextChanges = PublishSubject.create();
    /**
     * Starts as false so the search-clear combineLatest can emit on the first text change even if
     * the field never gained focus.
     */
    private BehaviorSubject<Boolean> searchFocusChanges = BehaviorSubject.createDefault(false);

    private MenuItem switchMapItem;
    private MenuItem refreshMenuItem;
    private MenuItem filterMenuItem;
    /**
     * switchViewItem and switchMapItem are looked up by the same menu id, so both refer to one
     * menu item.
     */
    MenuItem switchViewItem;

    /**
     * Must run after ButterKnife binding and after the layout's child fragments exist, because it
     * looks up the list and map fragments by id and uses the bound toolbar and search views.
     */
    private void setUpViews() {
        listFragment = (VenuesListFragment) getChildFragmentManager().findFragmentById(R.id.venues_fragment_list);
        mapFragment = (VenuesMapFragment) getChildFragmentManager().findFragmentById(R.id.venues_fragment_map);
        // Menu clicks become subject events; returning true marks the item as handled, while
        // unknown ids return false and fall through to default handling.
        mToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_filter:
                    filterClicks.onNext(new Object());
                    return true;
                case R.id.action_refresh:
                    refreshClicks.onNext(new Object());
                    return true;
                case R.id.action_switch_map_list:
                    switchClicks.onNext(new Object());
                    return true;
                default:
                    return false;
            }
        });
        // canDrag returning false stops the app bar from being dragged directly. The casts require
        // the bar to sit in a CoordinatorLayout with an AppBarLayout.Behavior.
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        // The menu must be inflated before the findItem lookups below, which would otherwise find
        // no items.
        mToolbar.inflateMenu(R.menu.menu_venues);
        switchViewItem = mToolbar.getMenu().findItem(R.id.action_switch_map_list);
        filterMenuItem = mToolbar.getMenu().findItem(R.id.action_filter);
        switchMapItem = mToolbar.getMenu().findItem(R.id.action_switch_map_list);
        refreshMenuItem = mToolbar.getMenu().findItem(R.id.action_refresh);

        searchInput.setOnFocusChangeListener((view, hasFocus) -> searchFocusChanges.onNext(hasFocus));
        // Only the IME send action submits the current text; other actions return false so the
        // keyboard handles them normally.
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String value = view.getText().toString();
                searchSubmits.onNext(value);
                return true;
            }
            return false;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit emits the full text, including the empty text set by searchClear, and
                // this drives both query resets and the clear button.
                searchTextChanges.onNext(s.toString());
            }
        });
        // Setting empty text flows through afterTextChanged into searchTextChanges, which resets
        // the search query.
        searchClear.setOnClickListener(v -> searchInput.setText(""));
    }

    /** Moves emissions onto the main thread. */
    public <T> ObservableTransformer<T, T> mainThread() {
        // The unchecked cast lets one shared transformer serve any element type, since observeOn
        // never changes the type.
        return (ObservableTransformer) this.mainThreadTransformer;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with a ClassCastException naming the activity if it does not implement
        // MainView.TabSource.
        try {
            this.tabProvider = (MainView.TabSource) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TabShownProvider");
        }
    }

    @OnClick(R.id.qr_button)
    public void onClick() {
        qrClicks.onNext(new Object());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = inflater.inflate(R.layout.fragment_venues, container, false);
        // The returned Unbinder is kept for onDestroyView; the bound fields stay non-null from
        // here until that call.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared before unbinding, so no stream callback can reach a view field
        // after it has been set to null.
        this.disposables.clear();
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = ViewModelProviders.of(this.getActivity()).get(MainViewModel.class);

        setUpViews();

        // replay().refCount() shares one upstream subscription among the member-based streams
        // while any subscriber exists, and replays earlier values to later subscribers.
        Observable<b_2<Member>> memberOptions = userStore.getUserStream()
          .ofType(MembersResult.ValueLoaded.class)
          .map(m -> m.value())
          .replay()
          .refCount();

        // Only messages for which b() is true reach the banner binding, while accountStatusVisible
        // below uses b() itself as the visibility and starts hidden.
        Observable<AccountMessage> accountMessages = userStore.getAccountMessages()
          .filter(o -> o.b())
          .map(option -> option.a());

        Observable<Boolean> accountStatusVisible = userStore.getAccountMessages()
          .map(o -> o.b())
          .startWith(false);

        // The QR button is enabled when the member passes the active-membership check or when the
        // user is not logged in. For example, a logged-out user gets true, and a logged-in user
        // whose member value has b() false gets false. combineLatest waits until both sources have
        // emitted once.
        Observable<Boolean> qrEnabled = Observable.combineLatest(
          memberOptions.map(op -> {
              if (op.b()) {
                  Member user = op.a();
                  return MembershipChecker.isActiveMembership(user);
              } else {
                  return false;
              }
          }).replay(1).refCount(),
          loginStore.getAuthStateChanges().map(s -> s == TokenStore.AuthState.LOGGED_IN).replay(1).refCount(),
          (eligible, logged) -> eligible || !logged
        );

        // Each switch click reads the current mode from viewModeSubject and emits the opposite, so
        // clicks in MAP give LIST and the next one gives MAP again. startWith makes the screen
        // open in MAP.
        Observable<ViewMode> viewModes = switchClicks
          .flatMapSingle(o -> viewModeSubject.firstOrError())
          .map(mode -> mode == ViewMode.LIST ? ViewMode.MAP : ViewMode.LIST)
          .startWith(ViewMode.MAP);

        // Toolbar refresh clicks and the list fragment's refresh events are handled the same way.
        Observable<Object> refreshes = Observable.merge(refreshClicks, listFragment.getRefreshEvents());

        // True only while the venues tab is selected and the view mode is MAP; nothing is emitted
        // until both sources have emitted once.
        Observable<Boolean> mapShown = Observable.combineLatest(
          tabProvider.tabChanges()
            .map(tab -> tab == MainView.Tab.VENUES)
            .doOnNext(isVenues -> timber.log.Timber.d("LOK tabIsVenue %b", isVenues)),
          viewModeSubject
            .map(mode -> mode == ViewMode.MAP)
            .doOnNext(isMap -> timber.log.Timber.d("LOK stateIsMap %b", isMap)),
          (isVenues, isMap) -> isVenues && isMap
        );

        // Filter clicks are forwarded only after getFilter() has produced a filter, and each
        // forwarded click opens the filter screen.
        Observable<Object> filterOpenRequests = filterStore.getFilter().flatMapObservable(filter -> filterClicks);

        // A submit needs at least three characters: "abc" is accepted, while "ab" goes to
        // tooShortSearchSubmits instead.
        Observable<String> validSearchSubmits = searchSubmits.filter(s -> s.length() >= 3);

        // A query is either a valid submit or an emptied field. Typing alone therefore does not
        // search, but clearing the field resets the search at once; distinctUntilChanged drops a
        // repeat of the same query.
        Observable<String> searchQueries = Observable.merge(validSearchSubmits, searchTextChanges.filter(s -> s.length() == 0))
          .distinctUntilChanged();

        Observable<Object> tooShortSearchSubmits = searchSubmits.filter(s -> s.length() < 3).map(s -> new Object());

        // The clear button shows only while the field has focus and holds text; it stays hidden
        // until the first text change, since searchTextChanges has no initial value.
        Observable<Boolean> searchClearVisible = Observable
          .combineLatest(searchFocusChanges, searchTextChanges, (hasFocus, text) -> Pair.create(hasFocus, text))
          .map(pair -> pair.first && pair.second.length() > 0);

        // Search mode follows focus and ends on the close-search navigation click or a valid
        // submit; repeats of the same state are dropped.
        Observable<Boolean> searchModes = Observable
          .merge(searchFocusChanges, closeSearchClicks.map(o -> false), validSearchSubmits.map(s -> false))
          .distinctUntilChanged();

        // For each query the current filter is read from the store and copied with the new search
        // query, and the subscriber writes the result back. A filter equal to the previous one is
        // skipped.
        Observable<Filter> filterUpdates = searchQueries.flatMap(
          (Function<String, ObservableSource<Filter>>) s -> filterStore.getFilter().toObservable(),
          (BiFunction<String, Filter, Filter>) (s, filter) -> ImmutableFilter.copyOf(filter).withSearchQuery(s))
          .distinctUntilChanged();

        // Mirrors filter changes into the text field, using searchQueryOpt().a("") as the text;
        // setSearchText ignores text the field already shows, which avoids an extra text-change
        // event.
        Observable<String> searchQueryUpdates = filterStore.getFilterChanges()
          .filter(o -> o.b())
          .map(option -> option.a())
          .map(filter -> (String) filter.searchQueryOpt().a(""))
          .distinctUntilChanged();

        // City errors are split by ErrorType: SERVER errors carry a message for a plain snackbar,
        // NETWORK errors trigger the retry snackbar, and an Error state whose option has b() false
        // counts as cleared.
        Observable<b_2<ApiError>> cityErrorOptions = cityStore.observeLoad()
          .ofType(CitiesState.Error.class)
          .map(state -> state.getApiError())
          .replay()
          .refCount();
        Observable<ApiError> cityErrors = cityErrorOptions.filter(o -> o.b()).map(option -> option.a());
        Observable<String> cityServerErrors = cityErrors
          .filter(error -> error.type() == ErrorType.SERVER)
          .map(error -> error.message());
        Observable<Object> cityNetworkErrors = cityErrors
          .filter(error -> error.type() == ErrorType.NETWORK)
          .map(error -> new Object());
        Observable<Object> cityErrorsCleared = cityErrorOptions.filter(option -> !option.b()).map(option -> new Object());

        // Venue results go through the same three-way split, limited to VenuesResult.Error.
        Observable<b_2<ApiError>> venueErrorOptions = venueStore.getVenueStream()
          .replay()
          .refCount()
          .doOnNext(result -> timber.log.Timber.d("venErr %s", result))
          .ofType(VenuesResult.Error.class)
          .map(result -> result.apiError());
        Observable<ApiError> venueErrors = venueErrorOptions.filter(o -> o.b()).map(option -> option.a());
        Observable<String> venueServerErrors = venueErrors
          .filter(error -> error.type() == ErrorType.SERVER)
          .map(error -> error.message());
        Observable<Object> venueNetworkErrors = venueErrors
          .filter(error -> error.type() == ErrorType.NETWORK)
          .map(error -> new Object());
        Observable<Object> venueErrorsCleared = venueErrorOptions.filter(option -> !option.b()).map(option -> new Object());

        // The city and venue streams are merged pairwise, so either source can show or dismiss the
        // shared snackbar.
        Observable<String> serverErrors = Observable.merge(cityServerErrors, venueServerErrors);
        Observable<Object> networkErrors = Observable.merge(cityNetworkErrors, venueNetworkErrors);
        Observable<Object> errorsCleared = Observable.merge(cityErrorsCleared, venueErrorsCleared);

        // switchMap drops the previous activity check when a newer filter arrives, so the icon
        // follows only the latest filter.
        Observable<Boolean> filterActive = filterStore.getFilterChanges()
          .filter(o -> o.b())
          .map(option -> option.a())
          .switchMap(filter -> analytics.isFilterActive(filter, false));

        // Every stream is moved to the main thread before its subscriber touches views or stores,
        // and each disposable is added to disposables.
        disposables.add(backClicks.compose(mainThread()).subscribe(o -> viewModel.postUIEvent(new MainModels.MenuClicked())));
        disposables.add(qrClicks.compose(mainThread()).subscribe(o -> viewModel.postUIEvent(new MainModels.QrClicked())));
        disposables.add(filterActive.compose(mainThread()).subscribe(active -> setFilterActive(active.booleanValue())));
        disposables.add(filterUpdates.compose(mainThread()).subscribe(filter -> filterStore.updateFilter(filter)));
        disposables.add(searchQueryUpdates.compose(mainThread()).subscribe(text -> setSearchText(text)));
        disposables.add(tooShortSearchSubmits.compose(mainThread()).subscribe(o -> showSearchLengthMessage()));
        disposables.add(searchModes.compose(mainThread()).subscribe(searchMode -> setSearchMode(searchMode)));
        disposables.add(searchClearVisible.compose(mainThread()).subscribe(visible -> setSearchClearVisible(visible.booleanValue())));
        disposables.add(accountMessages.compose(mainThread())
          .subscribe(message -> MembershipUtils.bindAccountMessage(getActivity(), mAccountStatus, message)));
        // Visibility and the map margin are updated together so the map view sits below the banner
        // whenever it is shown.
        disposables.add(accountStatusVisible.compose(mainThread()).subscribe(visible -> {
            mAccountStatus.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
            updateMarginForStatus(visible);
        }));
        disposables.add(qrEnabled.compose(mainThread()).subscribe(enabled -> qrFab.setEnabled(enabled)));
        disposables.add(viewModes.compose(mainThread()).subscribe(mode -> showViewMode(mode)));
        // The retry action revalidates cities and also requests a venue refresh; plain refreshes
        // below only revalidate cities.
        disposables.add(retryClicks.compose(mainThread()).subscribe(o -> {
            cityStore.revalidate();
            venueStore.requestRefresh();
        }));
        disposables.add(refreshes.compose(mainThread()).subscribe(o -> cityStore.revalidate()));
        // refreshes has two subscribers, so each refresh both revalidates cities and records a
        // tracking event.
        disposables.add(refreshes.compose(mainThread())
          .subscribe(o -> refreshController.track(EventType.REFRESH, PageType.VENUES, null)));
        // Relayed through searchShownState, the subject returned by userLocationRequests().
        disposables.add(mapShown.compose(mainThread()).subscribe(shown -> searchShownState.onNext(shown)));
        disposables.add(filterOpenRequests.compose(mainThread()).subscribe(o -> FilterActivity.start(getActivity(), false)));
        disposables.add(serverErrors.compose(mainThread()).subscribe(message -> showSnackbar(message)));
        disposables.add(networkErrors.compose(mainThread()).subscribe(o -> showRetrySnackbar()));
        // An Error state without an ApiError dismisses whatever snackbar is current.
        disposables.add(errorsCleared.compose(mainThread()).subscribe(o -> dismissSnackbar()));
    }

    void showSearchLengthMessage() {
        AppUtils.showToast(USCApp.getInstance().getString(R.string.search_length_message));
    }

    /**
     * Only dismisses a snackbar that is still shown; if none has been created yet it does nothing.
     */
    void dismissSnackbar() {
        timber.log.Timber.d("dismissSnackbar");
        BaseTransientBottomBar snackbar = this.currentSnackbar;
        if (snackbar != null && snackbar.isShown()) {
            this.currentSnackbar.dismiss();
        }
    }

    public void showRetrySnackbar() {
        timber.log.Timber.d("showRetrySnackbar");
        // Indefinite length keeps the message on screen until it is dismissed, for example by its
        // action or by dismissSnackbar.
        Snackbar snackbar = Snackbar.make(rootView, getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
        // Tapping the action emits into retryClicks, which revalidates cities and refreshes
        // venues.
        snackbar.setAction(R.string.snack_network_retry_action, view -> retryClicks.onNext(new Object()));
        snackbar.setActionTextColor(getResources().getColor(R.color.red));
        currentSnackbar = snackbar;
        currentSnackbar.show();
    }

    /** Emits whether the venues tab is shown in map mode. */
    @Override
    public Observable<Boolean> userLocationRequests() {
        // Returns the subject itself, so a caller receives only values emitted after it
        // subscribes.
        return searchShownState;
    }

    public void setSearchText(String text) {
        // Equal text is skipped, which avoids another text-change event; differing text is applied
        // and focus is cleared.
        if (!text.equals(searchInput.getText().toString())) {
            searchInput.setText(text);
            searchInput.clearFocus();
        }
    }

    public void showSnackbar(String message) {
        // Replaces currentSnackbar without dismissing an earlier one.
        currentSnackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE);
        currentSnackbar.show();
    }

    private void updateMarginForStatus(boolean showStatus) {
        // Posted to the banner's queue so its height is read later rather than inside the current
        // callback. The map's top margin becomes the action bar height, plus the banner height
        // when the banner is shown: a 56px bar and a 40px banner give 96px.
        mAccountStatus.post(() -> {
            int appbarGap = showStatus ?
                    mAccountStatus.getHeight() + AppUtils.getActionBarHeight(getContext()) :
                    AppUtils.getActionBarHeight(getContext());
            // Assumes the map fragment's view sits directly in a CoordinatorLayout.
            ViewGroup.MarginLayoutParams lp = (CoordinatorLayout.LayoutParams) mapFragment.getView().getLayoutParams();
            lp.setMargins(0, appbarGap, 0, 0);
            mapFragment.getView().setLayoutParams(lp);
        });
    }

    /**
     * Search mode shows the shade, switches the navigation icon to back, hides the three action
     * items and uses the long hint; leaving it also clears focus and hides the keyboard.
     */
    void setSearchMode(boolean searchMode) {
        searchShade.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        mToolbar.setNavigationIcon(searchMode ? R.drawable.abc_ic_ab_back_material : R.drawable.ic_menu_white_24dp);
        switchMapItem.setVisible(!searchMode);
        refreshMenuItem.setVisible(!searchMode);
        filterMenuItem.setVisible(!searchMode);
        searchInput.setHint(searchMode ? R.string.menu_search_hint_long : R.string.menu_search_hint);
        if (!searchMode) {
            // Clearing focus emits false into searchFocusChanges, and searchModes'
            // distinctUntilChanged drops it as a repeat.
            searchInput.clearFocus();
            AppUtils.hideKeyboard(getContext(), searchInput);
        }
        // While in search mode the navigation click closes search; otherwise it posts a menu click
        // through backClicks.
        mToolbar.setNavigationOnClickListener(searchMode ? (view -> closeSearchClicks.onNext(new Object())) : view -> backClicks.onNext(new Object()));
    }

    private void showViewMode(VenuesFragment.ViewMode viewMode) {
        // The subject is updated first, so the next switch click reads this mode.
        viewModeSubject.onNext(viewMode);
        switch (viewMode) {
            case LIST:
                listFragment.getView().setVisibility(View.VISIBLE);
                mapFragment.getView().setVisibility(View.GONE);
                switchViewItem.setIcon(R.drawable.ic_map);
                break;
            case MAP:
                listFragment.getView().setVisibility(View.GONE);
                mapFragment.getView().setVisibility(View.VISIBLE);
                switchViewItem.setIcon(R.drawable.ic_list);
                break;
        }
    }

    void setSearchClearVisible(boolean visible) {
        searchClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The icon shows whether isFilterActive reported the latest filter as active.
     */
    private void setFilterActive(boolean active) {
        filterMenuItem.setIcon(active ? (R.drawable.ic_filter_active) : (R.drawable.ic_filter_inactive));
    }

    /**
     * Display states for the screen; for each one showViewMode sets which child fragment is
     * visible and which icon the switch item shows.
     */
    public enum ViewMode {
        MAP,
        LIST
    }

    interface ViewCallbacks {
    }
}
