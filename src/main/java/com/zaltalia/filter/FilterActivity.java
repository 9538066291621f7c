/*
 * Lets the user edit the search filter: city, top-level city areas, districts, sports, membership
 * plan and, when requested at launch, a start hour. onCreate binds the views and calls loadFilter,
 * which stores a copy of the saved Filter in the filter field and then runs refreshData to fill
 * every section. Each user change, whether from the spinner, the slider, the radio buttons or one
 * of the three dialog callbacks, replaces filter with a modified immutable copy. Only the confirm
 * menu item passes the working copy to filterRepository.updateFilter. Delete swaps in the filter
 * returned by filterUpdater and refreshes the screen.
 */
package com.zaltalia.filter;

import android.support.v4.util.Pair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.data.CityStore;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.DistrictsRepository;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.VenuesStore;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.state.CitiesState;
import com.zaltalia.data.state.SportsResult;
import com.zaltalia.lists.ListSource;
import com.zaltalia.models.City;
import com.zaltalia.models.CityArea;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableCityArea;
import com.zaltalia.models.ImmutableFilter;
import com.zaltalia.models.Sport;

import b.b.a.c.b_2;
import com.zaltalia.data.model.PlanType;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FilterActivity extends LocalizedActivity
        implements CityAreaFilterDialog.FilterDialogListener, DistrictDialogFragment.DistrictDialogListener,
        SportDialogFragment.SportDialogListener {

    @BindView(R.id.filter_toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.filter_region_selector)
    protected Spinner mRegionSpinner;
    @BindView(R.id.filter_city_list)
    protected TextView mCityTextList;
    @BindView(R.id.filter_district_list)
    protected TextView mDistrictTextList;
    @BindView(R.id.filter_sport_list)
    protected TextView mSportTextList;
    @BindView(R.id.filter_starttime_subtitle)
    protected TextView mStarttimeTitle;
    @BindView(R.id.filter_starttime)
    protected SeekBar mStarttime;
    @BindView(R.id.filter_progress)
    protected ProgressBar mProgress;
    @BindView(R.id.filter_container)
    protected LinearLayout mContainer;
    @BindView(R.id.filter_membership_radio_layout)
    protected RadioGroup membershipRadioLayout;
    @Inject
    CityStore regionRepository;
    @Inject
    FilterRepository filterRepository;
    @Inject
    com.zaltalia.filter2.FilterRepository filterUpdater;
    @Inject
    VenuesStore sportRepository;
    @Inject
    CountryStore settingsRepository;
    @Inject
    DistrictsRepository cityAreaRepository;
    @Inject
    ListSource cityAreaService;
    /**
     * Top-level areas of the current city with their sub-areas; set in loadCities and read by the
     * click handlers and by flattenDistricts.
     */
    List<CityArea> cityAreas;
    /**
     * Created only when the slider is shown, and only the slider path reads it.
     */
    private Calendar startTimeCalendar;
    /**
     * Working copy being edited; it is null until loadFilter succeeds, and edits replace it rather
     * than mutate it.
     */
    private Filter filter;
    /**
     * Collects every subscription so that onDestroy can dispose of them together.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Loads the current filter, showing the progress bar until it is present.
     */
    private void loadFilter() {
        // The form stays hidden until loading ends, whether it succeeded or not.
        mContainer.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.VISIBLE);

        // The copy is stored before anything downstream runs, so refreshData sees it. A load error
        // becomes an empty stream, which skips refreshData but still reveals the form in
        // doFinally.
        disposables.add(filterRepository.getFilter().doOnSuccess(filter -> FilterActivity.this.filter = ImmutableFilter
                .copyOf(filter)).toObservable().onErrorResumeNext(throwable -> {
            // errors are ignored
            return Observable.empty();
        }).compose(applySchedulers()).doFinally(() -> {
            mContainer.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }).subscribe(filter -> refreshData()));
    }

    private void refreshData() {
        // Each section loads on its own subscription, so one slow source does not hold back the
        // others.
        loadCities();
        loadSports();
        // A membership load error is only logged, which leaves whatever buttons were already
        // there.
        disposables.add(cityAreaService.load().toObservable().compose(applySchedulers()).subscribe(
                FilterActivity.this::populateMemberships, e -> Timber.e(e.toString())));

        // The slider is visible only when onCreate kept it, which is the same case in which
        // startTimeCalendar exists.
        if (mStarttime.getVisibility() == View.VISIBLE)
            setupStarttimeSlider();
    }

    private void loadCities() {
        // ofType keeps only the loaded state of the first city load.
        final Observable<CitiesState.ValueLoaded> cities = regionRepository.observeFirstLoad().toObservable().ofType(
                CitiesState.ValueLoaded.class);
        // Unsuccessful district results are dropped, so a failed fetch leaves the screen
        // unchanged.
        final Observable<ApiResult<List<CityArea>>> cityArea = cityAreaRepository.getDistricts(filter.cityId()).filter(
                ApiResult::successful).toObservable();

        // combineLatest waits until both sources have emitted, then reruns this block whenever
        // either emits again.
        disposables.add(Observable.combineLatest(cities, cityArea, (citiesState, districtsResult) -> new Pair<>(
                citiesState.getValue().a(), districtsResult.result())).compose(applySchedulers()).subscribe(cities2cityArea -> {

            final List<City> cities1 = cities2cityArea.first;
            // The list is sorted in place before it backs the adapter, so spinner positions follow
            // name order.
            Collections.sort(cities1, new CityNameComparator());
            final ArrayAdapter<City> adapter = new ArrayAdapter<>(FilterActivity.this, android.R.layout
                    .simple_spinner_item, cities1);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mRegionSpinner.setAdapter(adapter);

            // Falls back to index 0 when the filter's city is not in the list, e.g. city ids 7, 3,
            // 9 with cityId 5.
            int selectedIndex = 0;
            for (int i = 0; i < cities1.size(); i++) {
                if (cities1.get(i).id() == filter.cityId()) {
                    selectedIndex = i;
                    break;
                }
            }
            mRegionSpinner.setSelection(selectedIndex);

            cityAreas = cities2cityArea.second;

            // Areas are matched against the top-level entries, and districts against the flattened
            // sub-areas of the chosen areas.
            showSelectedAreas(cityAreas, filter.cityAreaIdsOpt(), mCityTextList);
            showSelectedAreas(flattenDistricts(cityAreas), filter.cityDistrictIdsOpt(), mDistrictTextList);

            // The handlers read cityAreas and filter at click time, so later edits are picked up.
            mCityTextList.setOnClickListener(view -> {

                // only display top level area names
                List<CityArea> namelessCityAreas = new ArrayList<>();
                for (CityArea cityArea2 : cityAreas) {
                    // Handing the dialog copies without sub-areas makes it list top-level areas
                    // only, while cityAreas keeps its sub-areas.
                    namelessCityAreas.add(ImmutableCityArea.copyOf(cityArea2).withSubAreas((CityArea[]) null));
                }

                CityAreaFilterDialog.newInstance(namelessCityAreas, selectCityAreas(namelessCityAreas, filter.cityAreaIdsOpt
                        ())).show(getSupportFragmentManager(), "CityDialogFragment");
            });
            mDistrictTextList.setOnClickListener(view -> {
                List<CityArea> districts = flattenDistricts(cityAreas);
                DistrictDialogFragment.newInstance(districts, selectCityAreas(districts,
                        filter.cityDistrictIdsOpt())).show(getSupportFragmentManager(),
                        "DistrictsDialogFragment");
            });
            // Attached after setSelection; a selection only triggers a reload when its city id
            // differs from filter.cityId().
            mRegionSpinner.setOnItemSelectedListener(new CitySpinnerListener());
        }));
    }

    private void loadSports() {
        // Only a loaded state is used, and the click handler captures that sport list for every
        // later dialog.
        disposables.add(sportRepository.firstState()
                .toObservable()
                .ofType(SportsResult.ValueLoaded.class)
                .map(state -> state.value().a())
                .compose(applySchedulers())
                .subscribe(sports -> {
                    // set current filter
                    showSelectedSports(selectSports(sports, filter.sportIdsOpt().a(Collections.emptyList())));

                    mSportTextList.setOnClickListener(view -> {
                        SportDialogFragment.newInstance(sports, selectSports(sports, filter.sportIdsOpt().a(Collections
                                .emptyList()))).show(getSupportFragmentManager(),
                                "FilterSportsDialogFragment");
                    });
                }));
    }

    private void setupStarttimeSlider() {
        // Slider progress is the start hour, and 0 is shown as all day.
        int starttimeHour = filter.starttimeHourOffsetOpt().a(0);
        updateStarttimeLabel(starttimeHour);
        mStarttime.setProgress(starttimeHour);
        mStarttime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateStarttimeLabel(progress);
                // Progress 0 is stored as null: e.g. 18 stores 18, but dragging back to 0 clears
                // the offset.
                filter = ImmutableFilter.copyOf(filter).withStarttimeHourOffset(progress == 0 ? null : progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);

        // Must come before getSupportActionBar, which otherwise returns null.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross);
        getSupportActionBar().setTitle(R.string.filter_title);

        // Hiding the slider here also skips its setup later, because refreshData checks its
        // visibility.
        if (!ArgsBuilder.isShowStarttimeSlider(this)) {
            mStarttime.setVisibility(View.GONE);
            mStarttimeTitle.setVisibility(View.GONE);
        } else {
            // starttime is always today
            startTimeCalendar = Calendar.getInstance();
            // With minutes and the smaller fields zeroed, updateStarttimeLabel only has to set the
            // hour, so 18 reads as 18:00 today.
            startTimeCalendar.set(Calendar.MINUTE, 0);
            startTimeCalendar.set(Calendar.SECOND, 0);
            startTimeCalendar.set(Calendar.MILLISECOND, 0);
        }

        // Loading starts only after the views are bound and startTimeCalendar is prepared, because
        // its callbacks use both.
        loadFilter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending loads from touching the views of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_confirm:
                // If the filter never loaded, nothing is saved, but the screen still closes.
                if (filter != null) {
                    filterRepository.updateFilter(filter);
                }
                finish();
                return true;
            case R.id.action_delete:
                // The returned filter becomes the working copy, and refreshData rebuilds every
                // section from it.
                disposables.add(filterUpdater.currentFilterSingle(filter, false)
                        .toObservable()
                        .compose(applySchedulers())
                        .subscribe(filter -> {
                            FilterActivity.this.filter = filter;
                            refreshData();
                        }));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void updateStarttimeLabel(int value) {
        // Needs startTimeCalendar, so it must only be called on the slider path.
        startTimeCalendar.set(Calendar.HOUR_OF_DAY, value);
        mStarttimeTitle.setText(value == 0 ? getString(R.string.filter_subtitle_time_allday) : getString(R.string
                .filter_subtitle_time_at, DateUtils.formatDateTime(this, startTimeCalendar.getTime().getTime(),
                DateUtils.FORMAT_SHOW_TIME)));
    }

    /**
     * Concatenates, in list order, the sub-areas of each area that passes both checks below. For
     * example, areas 1 (districts 11, 12) and 2 (district 21), with only area 2 passing, give
     * [21]. It reads the filter field, so the area ids must be updated before it is called.
     */
    private List<CityArea> flattenDistricts(List<CityArea> cityAreas) {
        List<CityArea> districts = new ArrayList<>();

        for (CityArea cityArea : cityAreas) {
            if (cityArea.subAreasOpt().b() && (!filter.cityAreaIdsOpt().b() || filter.cityAreaIdsOpt().a().contains
                    (cityArea.id()))) {
                districts.addAll(cityArea.subAreasOpt().a());
            }
        }

        return districts;
    }

    /**
     * The only launch argument is whether onCreate shows the start-time slider.
     */
    public static void start(Activity activity, boolean showStarttimeSlider) {
        Intent starter = new Intent(activity, FilterActivity.class);
        ArgsBuilder argsBuilder = ArgsBuilder.newBuilder();
        argsBuilder.setShowStarttimeSlider(showStarttimeSlider);
        argsBuilder.applyTo(starter);
        activity.startActivity(starter);
    }

    @Override
    public void onDistrictsSelected(List<CityArea> selected) {
        // An empty selection stores null rather than an empty list, while picking districts 11 and
        // 21 stores [11, 21].
        List<Integer> cityDistricts = null;
        if (!selected.isEmpty()) {
            cityDistricts = new ArrayList<>();
            for (CityArea cityArea : selected) {
                cityDistricts.add(cityArea.id());
            }
        }

        filter = ImmutableFilter.copyOf(filter).withCityDistrictIds(cityDistricts);
        // The summary is redrawn against the districts of the currently selected areas.
        showSelectedAreas(flattenDistricts(cityAreas), filter.cityDistrictIdsOpt(), mDistrictTextList);
    }

    @Override
    public void onSportsSelected(List<Sport> selected) {
        List<Integer> sports = null;
        if (!selected.isEmpty()) {
            sports = new ArrayList<>();
            for (Sport sport : selected) {
                sports.add(sport.id());
            }
        }

        filter = ImmutableFilter.copyOf(filter).withSportIds(sports);
        // The summary uses the confirmed Sport objects directly, without looking them up by id.
        showSelectedSports(b_2.b(selected));
    }

    private void populateMemberships(List<PlanType> planTypes) {
        // Old buttons are removed because refreshData may run again after a delete.
        membershipRadioLayout.removeAllViews();

        String pickedMembership = filter.membershipOpt().b() ? filter.membershipOpt().a() : null;
        int count = 0;
        for (final PlanType planType : planTypes) {
            RadioButton rb = new RadioButton(this);
            // Attached before setChecked below, so the initial check also writes the plan name
            // into the filter.
            rb.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    filter = ImmutableFilter.copyOf(filter).withMembership(planType.getName());
                }
            });

            rb.setText(planType.getName());
            membershipRadioLayout.addView(rb);
            // The button named like the stored membership is checked. With no stored membership
            // the first button is checked, e.g. plans A and B check A and set the membership to A.
            // A stored name that matches no plan checks nothing.
            if ((pickedMembership != null) && ((planType.getName() != null) && planType.getName().equals
                    (pickedMembership))) {
                rb.setChecked(true);
            } else if (pickedMembership == null && count == 0) {
                rb.setChecked(true);
            }
            count++;
        }
    }

    /**
     * Resolves ids in id order and skips unmatched ones, e.g. ids [5, 2] over areas 2, 5, 8 give
     * areas 5 then 2.
     */
    private b_2<List<CityArea>> selectCityAreas(List<CityArea> cityAreas, b_2<List<Integer>> selectedIdsOpt) {
        b_2<List<CityArea>> selected = b_2.d();

        if (selectedIdsOpt.b()) {
            List<CityArea> selectedCityAreas = new ArrayList<>();
            // go through all ids and find each city area that is selected
            for (final int selectedCityAreaId : selectedIdsOpt.a()) {
                for (CityArea cityArea : cityAreas) {
                    if (cityArea.id() == selectedCityAreaId) {
                        selectedCityAreas.add(cityArea);
                        break;
                    }
                }
            }

            selected = b_2.c(selectedCityAreas);
        }

        return selected;
    }

    /**
     * Same lookup for sports, except that when nothing matches, including an empty id list, null
     * is passed to b_2.b instead of an empty list.
     */
    private b_2<List<Sport>> selectSports(List<Sport> sports, List<Integer> selectedIds) {
        List<Sport> selectedSports = null;

        for (final int selectedSportId : selectedIds) {
            for (Sport sport : sports) {
                if (sport.id() == selectedSportId) {
                    if (selectedSports == null)
                        selectedSports = new ArrayList<>();
                    selectedSports.add(sport);
                    break;
                }
            }
        }

        return b_2.b(selectedSports);
    }

    /**
     * @param optCityAreaIds Option cannot be null.
     */
    private void showSelectedAreas(List<CityArea> cityAreas, b_2<List<Integer>> optCityAreaIds, TextView
            textView) {
        List<Integer> selectedAreas = optCityAreaIds.b() ? optCityAreaIds.a() : null;
        StringBuilder builder = new StringBuilder();

        if (selectedAreas != null) {
            // find selected areas by id

            List<CityArea> availableSelectedAreas = new ArrayList<>();
            // Unmatched ids are dropped, and the names are sorted and comma-joined, e.g. ids [3,
            // 1] for areas 1 North and 3 East show East, North. With no match the text is cleared.
            for (Integer selectedId : selectedAreas) {
                for (CityArea cityArea : cityAreas) {
                    if (cityArea.id() == selectedId) {
                        availableSelectedAreas.add(cityArea);
                        break;
                    }
                }
            }

            Collections.sort(availableSelectedAreas, new CityAreaNameComparator());

            for (CityArea cityArea : availableSelectedAreas) {
                if (builder.length() > 0)
                    builder.append(", ");
                builder.append(cityArea.name());
            }
        }

        textView.setText(builder.toString());
    }

    private void showSelectedSports(b_2<List<Sport>> optSports) {
        StringBuilder sportsBuilder = new StringBuilder();
        if (optSports.b()) {
            List<Sport> sports = optSports.a();
            // Sorts the passed list in place, so a dialog's confirmed list is reordered as well.
            Collections.sort(sports, new SportNameComparator());
            for (Sport sport : sports) {
                if (sportsBuilder.length() > 0)
                    sportsBuilder.append(", ");
                sportsBuilder.append(sport.name());
            }
        }

        mSportTextList.setText(sportsBuilder.toString());
    }

    @Override
    public void onFilterApplied(List<CityArea> selectedCityAreas) {
        // As in the other handlers, an empty selection stores null ids.
        List<Integer> selectedAreaIds = null;

        // only set selected ids when there are cityareas selected
        if (!selectedCityAreas.isEmpty()) {
            selectedAreaIds = new ArrayList<>();
            for (CityArea cityArea : selectedCityAreas)
                selectedAreaIds.add(cityArea.id());
        }

        // Area ids are set before the pruning below, because flattenDistricts reads them from the
        // filter.
        filter = ImmutableFilter.copyOf(filter).withCityAreaIds(selectedAreaIds);
        showSelectedAreas(cityAreas, filter.cityAreaIdsOpt(), mCityTextList);

        // the district depend on the selected city area ids
        if (filter.cityDistrictIdsOpt().b() && (selectedAreaIds != null && !selectedAreaIds.isEmpty())) {
            // only take districts that are  valid in the selected city areas
            List<Integer> availableDistIds = null;
            // This pruning runs only when cityDistrictIdsOpt().b() holds and an area is selected.
            // It keeps the stored districts that belong to the selected areas, e.g. [11, 21] with
            // only area 2 selected leaves [21], and stores null when none are left.
            List<CityArea> flatCityAreas = flattenDistricts(cityAreas);
            for (int distId : filter.cityDistrictIdsOpt().a()) {
                for (CityArea cityArea : flatCityAreas) {
                    if (cityArea.id() == distId) {
                        if (availableDistIds == null)
                            availableDistIds = new ArrayList<>();
                        availableDistIds.add(distId);
                        break;
                    }
                }
            }

            filter = ImmutableFilter.copyOf(filter).withCityDistrictIds(availableDistIds);
            showSelectedAreas(flatCityAreas, filter.cityDistrictIdsOpt(), mDistrictTextList);
        }
    }

    /**
     * Returns one shared transformer cast to the caller's type; it only moves downstream work to
     * the main thread and adds no subscribeOn.
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return schedulerTransformer;
    }

    final ObservableTransformer schedulerTransformer = upstream -> upstream.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    private class CitySpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The adapter holds City objects, so the item can be cast directly.
            City city = (City) adapterView.getAdapter().getItem(position);
            Timber.d("selected city index %d, city %s", position, city);

            // change city if another one was selected
            if (city.id() != filter.cityId()) {
                // A different city resets the area and district ids and reloads districts for it;
                // selecting the current city again does nothing.
                filter = ImmutableFilter.copyOf(filter).withCityId(city.id()).withCityAreaIds((int[]) null)
                        .withCityDistrictIds((int[]) null);
                loadCities();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
