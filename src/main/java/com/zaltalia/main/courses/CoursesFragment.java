/*
 * Courses screen controller that wires CoursesView's UI event streams and the injected
 * repositories into Rx pipelines. onViewCreated first builds input observables for member state,
 * filter, search, date, course-load state and errors. It then subscribes each one to a view update
 * or a repository call, and every subscription observes on the Android main thread. All
 * subscriptions go into one CompositeDisposable that is cleared in onDestroyView, so they are torn
 * down with the view. onCreateView must run before onViewCreated, because it creates the
 * CoursesView whose subjects the pipelines read.
 */
package com.zaltalia.main.courses;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.c.b_2;

import com.zaltalia.base.CachedFragment;
import com.zaltalia.booking.MembershipChecker;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.data.state.CoursesState;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.filter.FilterActivity;
import com.zaltalia.main.MainModels;
import com.zaltalia.main.MainViewModel;
import com.zaltalia.models.AccountMessage;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableFilter;
import com.zaltalia.models.Member;

import org.javatuples.Triplet;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.util.Calendar;

import javax.inject.Inject;

public class CoursesFragment extends CachedFragment {

    /**
     * A single raw transformer instance is shared by all pipelines. It only moves downstream
     * delivery onto the Android main thread, so the view setters run on the UI thread.
     */
    final ObservableTransformer mainSchedulerTransformer = new ObservableTransformer() {
        @Override
        public Observable apply(Observable upstream) {
            return upstream.observeOn(AndroidSchedulers.mainThread());
        }
    };

    private CoursesView view;
    private MainViewModel viewModel;
    @Inject
    CoursesRepository classRepository;

    @Inject
    FilterRepository courseRepository;
    @Inject
    UserStore membershipStore;
    @Inject
    com.zaltalia.filter2.FilterRepository filterRepository;
    @Inject
    TokenStore loginStateStore;

    @Inject
    LocalizedStrings tabsConfig;

    /**
     * Casts the shared raw transformer to the caller's element type. The cast holds because
     * observeOn passes items through unchanged.
     */
    public <T> ObservableTransformer<T, T> mainSchedulerTransformer() {
        return (ObservableTransformer<T, T>) mainSchedulerTransformer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = new CoursesView();
        return view.createView(inflater, container, savedInstanceState);
    }

    /**
     * Holds every subscription made in onViewCreated. clear() rather than dispose() is used in
     * onDestroyView, which keeps the container usable when the view is created again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // The ViewModel is scoped to the host activity, so UI events posted here reach any other
        // observer of the same MainViewModel.
        this.viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        // bindFragment must run before the streams are built. It inflates the menu items and
        // stores the fragment, and setSearchMode relies on both; setSearchMode is reached at once,
        // because the focus subject replays its default false.
        view.bindFragment(this, tabsConfig);

        //region INPUT observables
        Observable<b_2<Member>> currentMember = membershipStore.getUserStream().ofType(MembersResult.ValueLoaded.class).map(value -> value.value()).replay().refCount();
        // One account-message stream feeds two outputs. Messages whose b() is true are shown, and
        // b() alone drives the error label's visibility. That label starts hidden through
        // startWith(false) before any message arrives.
        Observable<AccountMessage> accountMessages = membershipStore.getAccountMessages().filter(value -> value.b()).map(value -> value.a());
        Observable<Boolean> errorVisibility = membershipStore.getAccountMessages().map(value -> value.b()).startWith(false);

        // switchMap drops an isFilterActive check that is still running when a newer filter
        // arrives, so the filter icon reflects only the latest filter.
        Observable<Boolean> applyedFilter = courseRepository.getFilterStream().filter(value -> value.b()).map(value -> value.a()).switchMap(filter -> filterRepository.isFilterActive(filter, false));

        // The apply button is enabled when the member has an active membership or the user is not
        // logged in. For example, a logged-in user without an active membership gives false ||
        // false = false. combineLatest emits nothing until both sources have produced a value, and
        // replay(1).refCount() shares each source and replays its last value.
        Observable<Boolean> applyEnabledV2 = Observable.combineLatest(
                currentMember.map(option -> option.b() && MembershipChecker.isActiveMembership(option.a())).replay(1).refCount()
                ,loginStateStore.getAuthStateChanges().map(value -> value == TokenStore.AuthState.LOGGED_IN).replay(1).refCount()
                ,(active, logged) -> (active || !logged)
        );

        // The date menu item, exposed as getRefreshClicks, opens the picker on the current
        // filter's date. The picker is bounded by newCalendar() as the minimum and
        // calendarTwoWeeksAhead() as the maximum. switchMap discards a pending filter read if the
        // item is tapped again.
        Observable<Triplet<Calendar, Calendar, Calendar>> datePickerRequestsWithFilterCal = view.getRefreshClicks().switchMap(
                _unused ->courseRepository.getFilter().toObservable().map(
                        filter -> Triplet.with(
                                filterRepository.filterCalendar(filter),
                                filterRepository.newCalendar(),
                                filterRepository.calendarTwoWeeksAhead()
                        )
                )
        );

        Observable<Triplet<Integer, Integer, Integer>> dateSelection = view.getDateSelections();
        // Submits shorter than 3 characters never reach the filter. For example, "ab" goes to
        // searchQueryShort and shows a toast instead, while "abc" becomes a query.
        Observable<String> search = view.getSearchSubmits().filter(value -> value.length() >= 3);

        // Emptying the text box (length 0) also counts as a query, so the search filter resets to
        // empty without a submit. distinctUntilChanged stops repeats of the same query from
        // rewriting the filter.
        Observable<String> searchQuery = Observable.merge(search, view.getSearchTextChanges().filter(value -> value.length() == 0))
                .distinctUntilChanged();
        Observable<Object> searchQueryShort = view.getSearchSubmits().filter(value -> value.length() < 3).map(value -> new Object());

        // The clear button is shown only while the field is focused and not empty. Because focus
        // has a default value but text changes do not, nothing is emitted until the first edit.
        Observable<Boolean> emptyVisible = Observable.combineLatest(view.getSearchFocusChanges(), view.getSearchTextChanges(),
                (a, b) -> Pair.create(a, b)).map(value -> value.first && value.second.length() > 0);

        // Search mode turns on with focus and turns off on back navigation or a valid submit.
        // distinctUntilChanged avoids calling setSearchMode again for the same state.
        Observable<Boolean> searchMode = Observable.merge(
                        view.getSearchFocusChanges(),
                        view.getNavigationBackClicks().map(value -> false),
                        search.map(value -> false))
                .distinctUntilChanged();


        // Each date pick or search query reads the current filter once and writes back a copy with
        // only that field changed, so one edit never wipes the other. For example, picking a date
        // keeps the active search query. flatMap's result selector pairs each trigger with the
        // filter fetched for it, and the month stays zero-based as DatePicker delivers it.
        Observable<Filter> filterChanges = Observable.<Filter>merge(
                dateSelection
                        .flatMap(
                                (tripleDate) -> courseRepository.getFilter().toObservable(),
                                (tripleDate, filter) -> ImmutableFilter.copyOf(filter).withYear(tripleDate.getValue0()).withMonth(tripleDate.getValue1()).withDay(tripleDate.getValue2())
                        ),
                searchQuery
                        .flatMap(
                                (searchQueryStr) -> courseRepository.getFilter().toObservable(),
                                (searchQueryStr, filter) -> ImmutableFilter.copyOf(filter).withSearchQuery(searchQueryStr)
                        )
        ).distinctUntilChanged();

        // Pushes the stored filter's query text back into the search field.
        // CoursesView.setSearchText ignores text that already matches, which stops the echo from
        // looping through searchTextChanges.
        Observable<String> searchText = courseRepository.getFilterStream()
                .filter(value -> value.b()).map(value -> value.a())
                .map(filter -> filter.searchQueryOpt().a("")).distinctUntilChanged();
        // Picks a tab automatically only when exactly one list has content. No classes but some
        // free trainings gives FREE_TRAININGS, and the reverse gives FIXED_COURSES. When both
        // lists are empty or both are filled, nothing is emitted and the current tab stays.
        // publish shares one upstream subscription between the two branches.
        Observable<CoursesPagerAdapter.CourseTabType> tabType = classRepository.observeCourseState().ofType(CoursesState.ValueLoaded.class)
                .map(value -> value.getValue()).filter(value -> value.b()).map(value -> value.a())
                .publish(stream -> Observable.merge(
                        stream.filter(value -> value.classes().isEmpty() && !value.freeTrainings().isEmpty())
                                .map(value -> CoursesPagerAdapter.CourseTabType.FREE_TRAININGS),
                        stream.filter(value -> !value.classes().isEmpty() && value.freeTrainings().isEmpty())
                                .map(value -> CoursesPagerAdapter.CourseTabType.FIXED_COURSES)
                ));

        // Filter taps are listened to only after courseRepository.getFilter() yields a filter, so
        // the filter screen does not open before a filter is available.
        Observable<Object> openFilterView = courseRepository.getFilter().flatMapObservable(filter -> view.getFilterClicks());

        Observable<Object> retryClicks = view.getRetryClicks();

        // Shared so that the error pipeline and the snackbar-hide pipeline below subscribe to the
        // course state only once.
        Observable<CoursesState> coursesLoaderStateSharedStream = classRepository.observeCourseState().replay().refCount();

        // Load errors from course state and errors from observeFilter are merged and shared, then
        // split by type. SERVER errors show their message and NETWORK errors show a retry
        // snackbar; any other type produces no output.
        Observable<ApiError> filterCoursesErrors = Observable.merge(
                coursesLoaderStateSharedStream.ofType(CoursesState.Error.class).map(value -> value.getApiError())
                        .filter(value -> value.b()).map(value -> value.a()),
                classRepository.observeFilter()
        ).replay().refCount();

        Observable<String> errorTextToShow = filterCoursesErrors.filter(value -> value.type() == ErrorType.SERVER)
                .map(value -> value.message());

        Observable<Object> showOfflineSnack = filterCoursesErrors.filter(value -> value.type() == ErrorType.NETWORK)
                .map(value -> new Object());

        // An Error state whose getApiError() has b() false dismisses the snackbar, which is the
        // opposite case of the error branch above.
        Observable<Object> hideSnackAction = coursesLoaderStateSharedStream.ofType(CoursesState.Error.class).map(value -> value.getApiError())
                .filter(value -> !value.b())
                .map(value -> new Object());

        //endregion

        //region OUTPUTS

        disposables.add(view.getNavigationClicks().compose(mainSchedulerTransformer())
                .subscribe(value -> viewModel.postUIEvent(new MainModels.MenuClicked())));

        disposables.add(view.getApplyClicks().compose(mainSchedulerTransformer())
                .subscribe(value -> viewModel.postUIEvent(new MainModels.ApplyClicked())));

        disposables.add(applyedFilter.compose(mainSchedulerTransformer())
                .subscribe(filter-> view.setFilterActive(filter)));

        disposables.add(filterChanges.compose(mainSchedulerTransformer())
                .subscribe(value -> courseRepository.updateFilter(value)));

        disposables.add(searchText.compose(mainSchedulerTransformer())
                .subscribe(value -> view.setSearchText(value)));

        disposables.add(searchQueryShort.compose(mainSchedulerTransformer())
                .subscribe(value -> view.showSearchLengthMessage()));


        disposables.add(searchMode.compose(mainSchedulerTransformer())
                .subscribe(value -> view.setSearchMode(value)));

        disposables.add(emptyVisible.compose(mainSchedulerTransformer())
                .subscribe(value -> view.setEmptyVisible(value)));

        disposables.add(tabType.compose(mainSchedulerTransformer())
                .subscribe(value -> view.showTab(value)));

        disposables.add(datePickerRequestsWithFilterCal
                        .doOnNext(v -> Timber.d("datePickerRequestsWithFilterCal next"))
                        .compose(mainSchedulerTransformer())
                        .subscribe(value -> view.showDatePicker(value.getValue0(), value.getValue1(), value.getValue2()))
        );

        // Retry taps come from the network snackbar's action button.
        disposables.add(retryClicks.compose(mainSchedulerTransformer())
                .subscribe(value -> classRepository.refresh()));

        disposables.add(accountMessages.compose(mainSchedulerTransformer())
                .subscribe(value -> view.showMessage(value)));

        disposables.add(errorVisibility.compose(mainSchedulerTransformer())
                .subscribe(value -> view.setErrorVisibility(value ? View.VISIBLE : View.GONE)));

        disposables.add(applyEnabledV2.compose(mainSchedulerTransformer())
                .subscribe(value -> view.setApplyEnabled(value)));

        disposables.add(openFilterView.compose(mainSchedulerTransformer())
                .subscribe(value -> FilterActivity.start(getActivity(), true)));

        disposables.add(errorTextToShow.compose(mainSchedulerTransformer())
                .subscribe(value -> view.showSnackbar(value)));

        disposables.add(showOfflineSnack.compose(mainSchedulerTransformer())
                .subscribe(value -> view.showNetworkRetrySnackbar()));

        disposables.add(hideSnackAction.compose(mainSchedulerTransformer())
                .subscribe(value -> view.dismissSnackbar()));
        //endregion
    }
}
