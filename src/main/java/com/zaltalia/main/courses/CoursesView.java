/*
 * View layer for the courses screen. It inflates CoursesBinding, wires the toolbar, search box,
 * pager and buttons to Rx subjects, and exposes those subjects as Observables for CoursesFragment.
 * It also acts as the date-set callback, turning picker results into dateSelections events. The
 * calls must come in order: createView, then bindFragment, which fills fragment and the menu
 * items, before any method that touches actionDateItem, actionFilterItem or fragment.
 */
package com.zaltalia.main.courses;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;

import com.zaltalia.R;
import com.zaltalia.USCApp;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.animation.MembershipUtils;
import com.zaltalia.binding.CoursesBinding;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.models.AccountMessage;

import org.javatuples.Triplet;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import java.util.Calendar;

public class CoursesView implements DatePickerDialog.OnDateSetListener{

    private CoursesBinding binding;
    private MenuItem actionFilterItem;
    private MenuItem actionDateItem;
    private PublishSubject<Object> filterClicks = PublishSubject.create();
    private PublishSubject<Object> dateMenuClicks = PublishSubject.create();
    private PublishSubject<Triplet<Integer, Integer, Integer>> dateSelections = PublishSubject.create();
    private PublishSubject<Object> retryClicks = PublishSubject.create();
    private PublishSubject<Object> navigationClicks = PublishSubject.create();
    private PublishSubject<Object> navigationBackClicks = PublishSubject.create();
    private PublishSubject<String> searchSubmits = PublishSubject.create();
    private PublishSubject<String> searchTextChanges = PublishSubject.create();
    /**
     * A BehaviorSubject seeded with false, so a new subscriber gets the current focus state at
     * once. The PublishSubjects only deliver events that happen after subscription.
     */
    private BehaviorSubject<Boolean> searchFocusChanges = BehaviorSubject.createDefault(false);
    private PublishSubject<Object> applyClicks = PublishSubject.create();
    private Fragment fragment;
    /**
     * The last snackbar shown; it is replaced on each show and checked by dismissSnackbar.
     */
    private Snackbar snackbar;

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoursesBinding.inflate(inflater, container, false);
        binding.setPresenter(this);
        return binding.getRoot();
    }


    public void setSearchText(String str){
        // Skips the update when the text already matches. Otherwise setText would fire
        // afterTextChanged and feed the same text back into searchTextChanges. Focus is dropped
        // after a programmatic change.
        if(!str.equals(binding.searchInput.getText().toString() )) {
            binding.searchInput.setText(str);
            binding.searchInput.clearFocus();
        }
    }

    void setEmptyVisible(boolean visible) {
        binding.searchClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setSearchMode(boolean searchMode) {
        binding.searchShade.setVisibility(searchMode ? View.VISIBLE : View.GONE);

        binding.toolbar.setNavigationIcon(searchMode ? R.drawable.abc_ic_ab_back_material : R.drawable.ic_menu_white_24dp);
        actionDateItem.setVisible(!searchMode);
        actionFilterItem.setVisible(!searchMode);
        binding.searchInput.setHint(searchMode ? R.string.menu_search_hint_long : R.string.menu_search_hint);
        // Leaving search mode drops focus and hides the soft keyboard.
        if (!searchMode) {
            binding.searchInput.clearFocus();
            AppUtils.hideKeyboard(fragment.getContext(), binding.searchInput);


        }

        // The navigation listener is swapped as well, so the toolbar icon emits back clicks in
        // search mode and menu clicks otherwise.
        binding.toolbar.setNavigationOnClickListener(
                searchMode ? view -> navigationBackClicks.onNext(new Object()) : view -> navigationClicks.onNext(new Object())
        );

    }

    void bindFragment(Fragment fragment, LocalizedStrings tabsConfig) {
        this.fragment = fragment;

        binding.toolbar.inflateMenu(R.menu.menu_events);
        actionDateItem = binding.toolbar.getMenu().findItem(R.id.action_date);
        actionFilterItem = binding.toolbar.getMenu().findItem(R.id.action_filter);

        binding.searchInput.setOnFocusChangeListener((view, hasFocus) -> {
            searchFocusChanges.onNext(hasFocus);
        });

        // Only the IME send action counts as a submit and is consumed by returning true; other
        // actions fall through to their default handling.
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String query = view.getText().toString();
                searchSubmits.onNext(query);
                return true;
            }
            return false;
        });

        // Emits the full text after every edit. That includes programmatic setText calls and the
        // clear button's empty string, which the fragment treats as a query reset.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchTextChanges.onNext(s.toString());
            }
        });


        binding.searchClear.setOnClickListener(v -> {
            binding.searchInput.setText("");
        });


        // Returns true only for the two handled items, so any other menu item keeps its default
        // handling. The date item feeds dateMenuClicks, which is exposed as getRefreshClicks.
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {

            switch (menuItem.getItemId()) {
                case R.id.action_filter:
                    Timber.d("menu action_filter");
                    filterClicks.onNext(new Object());
                    return true;
                case R.id.action_date:
                    Timber.d("menu action_date");
                    dateMenuClicks.onNext(new Object());
                    return true;
            }
            return false;
        });

        // The adapter is given the child fragment manager, so the pager's pages are nested under
        // this fragment.
        CoursesPagerAdapter pagerAdapter = new CoursesPagerAdapter(fragment.getChildFragmentManager(), tabsConfig);

        binding.eventsPager.setAdapter(pagerAdapter);
        binding.eventsTabs.setupWithViewPager(binding.eventsPager);


        binding.qrButton.setOnClickListener(v -> applyClicks.onNext(new Object()));

    }

    void showSearchLengthMessage() {
        AppUtils.showToast(USCApp.getInstance().getString(R.string.search_length_message));
    }

    public void setFilterActive(boolean active) {
        actionFilterItem.setIcon(active ? R.drawable.ic_filter_active : R.drawable.ic_filter_inactive);
    }

    void dismissSnackbar() {
        // Guarded because no snackbar may have been shown yet, or the last one may already be
        // gone.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    public void setErrorVisibility(int visibility) {
        binding.accountStatus.textView.setVisibility(visibility);
    }

    public void setApplyEnabled(boolean selected) {
        binding.qrButton.setEnabled(selected);
    }

    public void showMessage(AccountMessage message) {
        MembershipUtils.bindAccountMessage(fragment.getActivity(), binding.accountStatus.textView, message);
    }

    public void showSnackbar(String message) {
        // LENGTH_INDEFINITE keeps the snackbar visible until it is dismissed, for example by
        // dismissSnackbar.
        snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    public void showNetworkRetrySnackbar() {
        snackbar = Snackbar.make(binding.getRoot(), fragment.getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
        // The action button emits a retry click, which CoursesFragment turns into
        // classRepository.refresh().
        snackbar.setAction(R.string.snack_network_retry_action, v -> {
            retryClicks.onNext(new Object());
        });
        snackbar.setActionTextColor(fragment.getResources().getColor(R.color.red));
        snackbar.show();
    }

    public void showTab(CoursesPagerAdapter.CourseTabType t) {
        int position = CoursesPagerAdapter.positionOf(t);
        binding.eventsPager.setCurrentItem(position);
    }

    public void showDatePicker(Calendar selectedCal, Calendar minDate, Calendar maxDate) {
        // A new dialog fragment is built on every request, with this view as its date listener,
        // and shown in the child fragment manager under the tag "datePicker".
        CourseDatePickerDialogFragment fragment = new CourseDatePickerDialogFragment();
        fragment.setOnDateSetListener(this);
        fragment.setDates(selectedCal, minDate, maxDate);
        fragment.show(this.fragment.getChildFragmentManager(), "datePicker");
    }

    Observable<Object> getNavigationClicks() {
        return navigationClicks;
    }

    Observable<Object> getNavigationBackClicks() {
        return navigationBackClicks;
    }

    Observable<String> getSearchTextChanges() {
        return searchTextChanges;
    }

    Observable<String> getSearchSubmits() {
        return searchSubmits;
    }

    /**
     * Despite the name, this returns the date menu clicks, which the fragment uses to open the
     * date picker.
     */
    Observable<Object> getRefreshClicks() {
        return dateMenuClicks;
    }

    Observable<Object> getFilterClicks() {
        return filterClicks;
    }

    Observable<Triplet<Integer, Integer, Integer>> getDateSelections() {
        return dateSelections;
    }

    Observable<Object> getRetryClicks() {
        return retryClicks;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based as DatePicker reports it and is forwarded unchanged in the
        // triplet (year, month, day).
        dateSelections.onNext(new Triplet<>(year, monthOfYear, dayOfMonth));
    }

    Observable<Boolean> getSearchFocusChanges() {
        return searchFocusChanges;
    }

    Observable<Object> getApplyClicks() {
        return applyClicks;
    }
}
