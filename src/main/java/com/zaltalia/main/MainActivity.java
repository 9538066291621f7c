/*
 * Runs the main screen. onCreate sets up the drawer, the bottom bar, location access and the
 * subscriptions to the view model, auth state and settings, all held in one CompositeDisposable
 * that onDestroy clears. Tab changes, from the bottom bar or from code, end in showTab, which
 * swaps the fragments and publishes the tab through a BehaviorSubject that fragments read as
 * tabChanges. Fragment UI events come back through MainViewModel and lead to the drawer, the
 * check-in or the courses tab. Activity results either switch to bookings and signal a finished
 * check-in through events, or upload a new profile photo.
 */
package com.zaltalia.main;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.util.Pair;
import android.view.MenuItem;

import b.b.a.c.b_2;

import com.soundcloud.android.crop.Crop;
import com.zaltalia.DebugActivity;
import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.base.ObservableEvents;
import com.zaltalia.binding.MainActivityBinding;
import com.zaltalia.booking.MembershipChecker;
import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.customer.CustomerDataSource;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.events.EventType;
import com.zaltalia.events.PageType;
import com.zaltalia.events.Tracker;
import com.zaltalia.location.GoogleApiClientManager;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.location.PermissionRequestValue;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.login.WebActivity;
import com.zaltalia.main.bookings.BookingsFragment;
import com.zaltalia.main.courses.CoursesFragment;
import com.zaltalia.main.venues.VenuesFragment;
import com.zaltalia.models.Member;
import com.zaltalia.onboardingsettings.OnboardingSettingsRepository;
import com.zaltalia.views.NavigationDrawer;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The main screen with the classes, venues and bookings tabs, the drawer, and the check-in and
 * profile-photo results. Its fragments post their UI events to MainViewModel.
 */
public class MainActivity extends LocalizedActivity implements ObservableEvents, MainView.TabSource {

    /**
     * Intent key under which the link is put when one is given.
     */
    private static final String EXTRA_DEEPLINK = "deeplink";
    /**
     * Saved-state key holding the selected tab's enum name, read back in onCreate.
     */
    private static final String STATE_TAB = "tab";
    /** BookingsFragment starts the camera with this code from the activity. */
    static final int REQUEST_PHOTO = 8567;
    /** CheckInActivity.start asks for a result with this code. */
    static final int REQUEST_CHECK_IN = 38689;
    /**
     * Passed to AppUtils.downsampleImage as its size argument.
     */
    private static final int PHOTO_MIN_SIZE = 640;
    /**
     * The venue slug a QR scan would give CheckInActivity; the scanner is not in the code, so none
     * is known.
     */
    private static final String NO_SCANNED_SLUG = "";

    @Inject public TokenStore tokenStore;
    @Inject public UserStore userStore;
    @Inject public CustomerDataSource profileRepository;
    @Inject public OnboardingSettingsRepository settingsRepository;
    @Inject public BaseUrlProvider2 urlProvider;
    @Inject public Tracker tracker;
    @Inject public GoogleApiClientManager locationClient;
    @Inject public PermissionManager permissionManager;

    private MainActivityBinding binding;
    /**
     * A BehaviorSubject, so a fragment that subscribes late still receives the tab shown now.
     */
    private final BehaviorSubject<MainView.Tab> tabs = BehaviorSubject.create();
    /**
     * A PublishSubject: only subscribers present at the moment of a check-in hear of it.
     */
    private final PublishSubject<Object> events = PublishSubject.create();
    /**
     * Holds every subscription this activity opens; cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Every caller passes no link (SplashActivity hands links to DeepLinkHandler before it gets
     * here), so the screen does not read the extra.
     */
    public static void start(Activity activity, b_2<String> deeplink) {
        activity.startActivity(intent(activity, deeplink));
    }

    /**
     * Starts the main screen as the root of a new task, so back leaves the app.
     */
    public static void startNewTask(Activity activity, b_2<String> deeplink) {
        Intent intent = intent(activity, deeplink);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
        // is why both are set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private static Intent intent(Activity activity, b_2<String> deeplink) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The extra is added only when deeplink.b() holds; otherwise the intent carries no link at
        // all.
        if (deeplink.b()) {
            intent.putExtra(EXTRA_DEEPLINK, deeplink.a());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setUpDrawer(binding.navigationDrawer);

        // Returning true lets the bottom bar mark the tapped item as selected; each such tap is
        // tracked with the tab's enum name.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            MainView.Tab tab = tabOf(item.getItemId());
            tracker.track(EventType.MAIN_ACTION, PageType.MAIN,
                    new MainTrackingParameter("Navigation", "Tab", tab.name(), "2.0 Home"));
            showTab(tab);
            return true;
        });
        // LocationProvider waits for the connected client and the permission; the first filter
        // (the nearest city) waits for LocationProvider.
        locationClient.bindActivity(this, this);
        locationClient.requestConnect();
        // The result of the permission request is not used here; the subscription exists only to
        // start the request.
        disposables.add(permissionManager.ensurePermission(this, PermissionRequestValue.builder()
                .permission(PermissionManager.PermissionType.LOCATION)
                .rationaleTitle(b_2.d())
                .rationaleMsg(b_2.d())
                .build()).subscribe());
        // A recreated activity restores the saved tab by enum name; a fresh start opens the
        // classes tab. Running selectTab here also gives tabs its first value.
        selectTab(savedInstanceState == null ? MainView.Tab.COURSES
                : MainView.Tab.valueOf(savedInstanceState.getString(STATE_TAB)));

        // The ViewModel is scoped to this activity, so its fragments reach the same instance and
        // it outlives configuration changes.
        MainViewModel viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        disposables.add(viewModel.uiEvents().subscribe(this::onUiEvent));
        // Updates the drawer on the main thread whenever the auth state changes, showing the
        // logged-in or logged-out controls.
        disposables.add(tokenStore.getAuthStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> binding.navigationDrawer.setLoginState(state == TokenStore.AuthState.LOGGED_IN)));
        disposables.add(settingsRepository.getSettingsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    NavigationDrawer drawer = binding.navigationDrawer;
                    drawer.setEmailAddress(settings.contactEmail());
                    drawer.setPhoneNumber(settings.contactPhone());
                    // A settings object without features hides the country entry.
                    drawer.setCountryVisible(settings.features() != null && settings.features().countrySelectionActive());
                }));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tabs always has a value here, because onCreate calls selectTab before the activity can
        // be saved.
        outState.putString(STATE_TAB, tabs.getValue().name());
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** Emits when a check-in finished, so the bookings tab shows its check-ins. */
    @Override
    public Subject<Object> events() {
        return events;
    }

    /** The selected tab, the current one first. */
    @Override
    public Observable<MainView.Tab> tabChanges() {
        return tabs;
    }

    private void setUpDrawer(NavigationDrawer drawer) {
        drawer.setMenuTitles();
        // The debug entry is shown only in debuggable builds.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        drawer.getMenu().findItem(R.id.nav_debug_mode).setVisible(debuggable);
        drawer.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            onDrawerItemSelected(item);
            // Returning false leaves the tapped entry unmarked, since each entry opens something
            // else rather than switching the drawer's page.
            return false;
        });
        drawer.getLogOutView().setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            new LogoutDialog().show(getSupportFragmentManager(), "logout");
        });
        // Unlike the log-out entry, login and register open their screens without closing the
        // drawer first.
        drawer.getLoginView().setOnClickListener(v -> LoginActivity.launch(this, b_2.d(), false));
        drawer.getRegisterView().setOnClickListener(v -> WebActivity.start(this));
    }

    private void onDrawerItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_visit_account:
                AppUtils.openUrl(this, urlProvider.urlWithSuffix(getString(R.string.account_url_suffix)));
                break;
            case R.id.nav_country:
                new CountryDialog().show(getSupportFragmentManager(), "country");
                break;
            case R.id.nav_terms_conditions:
                openUrl(settingsRepository.getTermsAndConditionsUrl());
                break;
            case R.id.nav_privacy_policy:
                openUrl(settingsRepository.getPrivacyPolicyUrl());
                break;
            case R.id.nav_email:
                // Each tap adds a subscription that stays in disposables until onDestroy; errors
                // are logged and nothing is shown.
                disposables.add(settingsRepository.getContactEmail()
                        .subscribe(email -> AppUtils.sendEmail(this, email, b_2.d(), b_2.d()), Timber::e));
                break;
            case R.id.nav_phone:
                disposables.add(settingsRepository.getContactPhone()
                        .subscribe(phone -> AppUtils.dial(this, phone), Timber::e));
                break;
            case R.id.nav_faq:
                AppUtils.openUrl(this, urlProvider.urlWithSuffix(getString(R.string.faq_url_suffix)));
                break;
            case R.id.nav_debug_mode:
                DebugActivity.start(this);
                break;
            default:
                break;
        }
    }

    /** The settings have no link for a country without one. */
    private void openUrl(String url) {
        if (url != null) {
            AppUtils.openUrl(this, url);
        }
    }

    /**
     * Any event type not listed here is ignored.
     */
    private void onUiEvent(Object event) {
        if (event instanceof MainModels.MenuClicked) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        } else if (event instanceof MainModels.QrClicked || event instanceof MainModels.ApplyClicked) {
            startCheckIn();
        } else if (event instanceof MainModels.ShowScheduleEvent) {
            selectTab(MainView.Tab.COURSES);
        }
    }

    /**
     * A logged-in member whose membership allows check-ins goes to the check-in; everyone else gets
     * the check-in tutorial.
     */
    private void startCheckIn() {
        // Both reads block until the stores answer, so the decision uses the values current at the
        // tap.
        boolean loggedIn = tokenStore.getAuthState().blockingGet() == TokenStore.AuthState.LOGGED_IN;
        b_2<Member> member = userStore.getMemberOnce().blockingGet();
        // All three must hold: logged in, a member loaded (member.b()), and a membership that
        // MembershipChecker accepts.
        if (loggedIn && member.b() && MembershipChecker.isActiveMembership(member.a())) {
            CheckInActivity.start(this, NO_SCANNED_SLUG);
        } else {
            CheckinTutorialActivity.start(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of every request are dropped.
        if (resultCode != RESULT_OK) {
            return;
        }
        // After a finished check-in the bookings tab is shown first, so its fragment exists and is
        // visible when events emits.
        if (requestCode == REQUEST_CHECK_IN) {
            selectTab(MainView.Tab.BOOKINGS);
            events.onNext(new Object());
        } else if (requestCode == REQUEST_PHOTO) {
            // The camera result carries no data; the photo is read from the copy file in the
            // photos cache directory.
            uploadPhoto(Uri.fromFile(new File(photoDir(), "ProfilePicCopy.jpeg")));
        } else if (requestCode == Crop.REQUEST_PICK && data != null && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    private File photoDir() {
        return new File(getCacheDir(), "photos");
    }

    /**
     * Downsamples the taken or picked photo into the cache and uploads it as the member's avatar;
     * the member is then reloaded so the header shows it.
     */
    private void uploadPhoto(Uri source) {
        // The source and the downsampled target are separate files, ProfilePicCopy.jpeg and
        // ProfilePic.jpeg, so the camera copy is never written over while it is being read.
        Pair<Uri, File> photo = Pair.create(source, new File(photoDir(), "ProfilePic.jpeg"));
        // Creates the cache directory before the downsample writes into it.
        photoDir().mkdirs();
        // Loading is switched on here and switched off in both the success and the error branch
        // below.
        userStore.getLoadingState().onNext(true);
        Single<Object> downsampled = AppUtils.downsampleImage(getContentResolver(), photo.first, photo.second, PHOTO_MIN_SIZE)
                .map(new PairMapper(photo));
        // The upload starts only after downsampling succeeds, and it sends the target file's path.
        disposables.add(downsampled
                .flatMap(ignored -> profileRepository.uploadProfilePhoto(photo.second.getPath()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    userStore.getLoadingState().onNext(false);
                    if (result.successful()) {
                        // On success the member is reloaded so the new photo appears; on failure
                        // the server's message is shown, or a generic one when the result has no
                        // error.
                        userStore.requestRefresh();
                    } else {
                        AppUtils.showToast(result.error() != null ? result.error().message()
                                : getString(R.string.snack_server_error_unknown));
                    }
                }, error -> {
                    Timber.e(error);
                    userStore.getLoadingState().onNext(false);
                    AppUtils.showToast(getString(R.string.snack_server_error_unknown));
                }));
    }

    /** Reached through PairMapper once the photo is downsampled into the pair's file. */
    static void access$2200(Pair photo, Object downsampled) {
        // Logs the source, the target file and the downsample result at debug level.
        Timber.d("profile photo %s downsampled into %s: %s", photo.first, photo.second, downsampled);
    }

    /** Selects a tab from code: the bottom bar follows, and nothing is tracked. */
    private void selectTab(MainView.Tab tab) {
        // Uses the enum ordinal as the menu index, so the bottom bar's items must be in the same
        // order as MainView.Tab.
        binding.bottomNavigation.getMenu().getItem(tab.ordinal()).setChecked(true);
        showTab(tab);
    }

    private static MainView.Tab tabOf(int itemId) {
        if (itemId == R.id.tab_venues) {
            return MainView.Tab.VENUES;
        } else if (itemId == R.id.tab_bookings) {
            return MainView.Tab.BOOKINGS;
        }
        // Any unknown item id falls back to the classes tab.
        return MainView.Tab.COURSES;
    }

    /**
     * Shows the tab's fragment, adding it the first time, and hides the others, which keep their
     * state.
     */
    private void showTab(MainView.Tab tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (MainView.Tab each : MainView.Tab.values()) {
            Fragment fragment = fragmentManager.findFragmentByTag(each.name());
            // Fragments are found by the tab's enum name, so one tab never gets two fragments; the
            // others are only hidden, not removed.
            if (each == tab && fragment == null) {
                transaction.add(R.id.main_fragment_container, newFragment(each), each.name());
            } else if (each == tab) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction at once, so the lookup below finds a bookings fragment
        // added in this same call; an asynchronous commit would return null there on the first
        // showing.
        transaction.commitNow();
        if (tab == MainView.Tab.BOOKINGS) {
            // Each showing of the bookings tab is its refresh; the refer-a-friend tooltip waits for one.
            ((BookingsFragment) fragmentManager.findFragmentByTag(tab.name())).requestRefresh();
        }
        // Published last, so subscribers hear of the tab only after its fragment is in place.
        tabs.onNext(tab);
    }

    private static Fragment newFragment(MainView.Tab tab) {
        switch (tab) {
            case VENUES:
                return new VenuesFragment();
            case BOOKINGS:
                return new BookingsFragment();
            // COURSES, and any other tab, gets the classes list.
            default:
                return new CoursesFragment();
        }
    }
}
