package com.zaltalia.checkIn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.content.courses.CoursesRepository;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.CourseDetailStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.events.EventType;
import com.zaltalia.events.PageType;
import com.zaltalia.events.Tracker;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.Course;
import com.zaltalia.models.CourseDetail;

import d.b.h0.b_2;
import d.b.l;
import d.b.q;
import d.b.z.a_2;

import h.b.g_2;

import javax.inject.Inject;

/**
 * Lists a venue's courses for check-in, or shows the confirmation for a booked course. All
 * behaviour is wired once in onCreate from subjects fed by UI callbacks.
 */
public class CheckInActivity extends LocalizedActivity implements CourseActionListener {

    @Inject
    CoursesRepository checkInApi;
    @Inject
    PermissionManager sessionManager;
    @Inject
    Tracker analyticsTracker;

    private Snackbar snackbar;
    private ProgressBar progressBar;

    // delivers results on the main thread
    final q schedulerTransformer =
            upstream -> upstream
                    .observeOn(d.b.y.b.a_2.a());

    @SuppressWarnings("unchecked")
    public <T> q<T, T> getSchedulerTransformer() {
        return (q<T, T>) schedulerTransformer;
    }
    private b_2<Course> courseSubject = b_2.b();
    private b_2<Object> retrySubject = b_2.b();
    private b_2<Object> backPressSubject = b_2.b();

    private a_2 disposables = new a_2();
    @Inject
    BookingsStore bookingManager;
    @Inject
    CourseDetailStore detailNavigator;
    @Inject
    UserStore courseStateManager;


    /**
     * Back only emits into backPressSubject. The finish stream decides whether to close and with
     * which result.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        backPressSubject.onNext(new Object());
    }

    /**
     * The FRAG_COURSES tag is what removeCoursesFragment looks up later.
     */
    private void addCoursesFragment(String venueSlug) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CheckInFragment fragment = CheckInFragment.newInstance(venueSlug);
        transaction.add(R.id.checkin_confirmation_container, fragment, "FRAG_COURSES");
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        sessionManager.markGranted();


        // Holds true only on a fresh start. After recreation neither intent branch fires, so the
        // list or confirmation is not added from the intent again.
        l<Boolean> intentDetection = l.just(savedInstanceState == null);

        l<Boolean> hasVenueSlug = intentDetection.filter(value -> value)
                .map(avoid -> ArgsBuilder.hasVenueSlug(CheckInActivity.this));


        // With a venue slug the course list is shown. Otherwise the intent must carry a booked
        // course to confirm.
        l<String> slugIntents = hasVenueSlug
                .filter(value -> value)
                .map(avoid -> ArgsBuilder.getVenueSlug(CheckInActivity.this));

        l<BookedCourse> bookedCourseIntents = hasVenueSlug
                .filter(value -> !value)
                .map(avoid -> (BookedCourse) g_2.a(ArgsBuilder.getConfirmationFrom(CheckInActivity.this)));

        // The toolbar title follows whichever intent branch fired.
        l<Integer> intents = l.merge(slugIntents.map(avoid -> R.string.checkin_title),
                bookedCourseIntents.map(ignored -> R.string.confirmation_title));

        // every retry re-emits the last selected course
        l<Course> unvalidated = courseSubject.switchMap(course -> retrySubject.map(ignored -> course));

        // A new selection and each retry both yield a course whose id starts a check-in request.
        l<Course> validatedCourses = l.merge(courseSubject, unvalidated);
        l<Integer> confirmationStart = validatedCourses.map(course -> course.id());
        l<Object> confirmationStarted = courseSubject.map(ignored -> new Object());

        // Successes and errors below are split from this one result stream by result.successful().
        l<ApiResult<BookedCourse>> upstream$ = confirmationStart.switchMap(validatedId -> bookingManager.instantCheckIn(validatedId).d()).share();

        l<BookedCourse> successes = upstream$
                .filter(result -> result.successful())
                .map(result -> result.result()).share();

        l<ApiError> errors = upstream$
                .filter(result -> !result.successful())
                .map(result -> result.error()).share();

        // Only NETWORK errors get the retry snackbar, and SERVER errors show their message. Other
        // error types show nothing.
        l<ApiError> networkError = errors
                .filter(error -> error.type() == ErrorType.NETWORK);

        l<Object> showNetworkError = networkError.map(ignored -> new Object());
        l<String> showServerError = errors.filter(error -> error.type() == ErrorType.SERVER)
                .map(error -> error.message());

        l<Object> calmDowns = successes.map(ignored -> new Object());

        l<BookedCourse> confirmationsNeeded = l.merge(successes, bookedCourseIntents);

        // Starting an attempt dismisses whatever snackbar is up, network or server.
        l<Object> hideError = confirmationStart.map(ignored -> new Object());
        // After a successful check-in the course detail is reloaded for detailNavigator. Failed
        // reloads are dropped.
        l<Integer> refreshCourse = successes
                .map(ignored -> ignored.id());

        l<CourseDetail> courseDetail = refreshCourse
                .flatMapSingle(id -> checkInApi.loadCourseDetail(id))
                .filter(result -> result.successful())
                .map(result -> result.result());

        // Loading shows from the start of an attempt until its result arrives, whether success or
        // failure.
        l<Boolean> showLoading = l.merge(confirmationStart.map(ignored -> true),
                upstream$.map(ignored -> false));


        // Back before a successful check-in maps to false and after one to true. Only the latter
        // ends with RESULT_OK.
        l<Boolean> finish = l.merge(
                backPressSubject.takeUntil(successes).map(ignored -> false),
                successes.flatMap(ignored -> backPressSubject).map(ignored -> true));
        disposables.c(intents
                .compose(getSchedulerTransformer())
                .subscribe(id -> setTitleRes(id)));
        disposables.c(showLoading
                .compose(getSchedulerTransformer())
                .subscribe(loading -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE)));


        disposables.c(slugIntents
                .compose(getSchedulerTransformer())
                .subscribe(venueSlug -> addCoursesFragment(venueSlug)));
        // Only a direct selection removes the list, not a retry, so the confirmation gets the
        // container.
        disposables.c(confirmationStarted
                .compose(getSchedulerTransformer())
                .subscribe(avoid -> removeCoursesFragment()));
        disposables.c(confirmationsNeeded
                .compose(getSchedulerTransformer())
                .subscribe(model -> showConfirmation(model)));
        disposables.c(showNetworkError
                .compose(getSchedulerTransformer())
                .subscribe(ignored -> showNetworkError()));
        disposables.c(showServerError
                .compose(getSchedulerTransformer())
                .subscribe(message -> showError(message)));

        disposables.c(hideError
                .compose(getSchedulerTransformer())
                .subscribe(avoid -> hideNetworkError()));
        // After success the user and booking data are asked to refresh.
        disposables.c(calmDowns
                .compose(getSchedulerTransformer())
                .subscribe(bookedCourse -> {
                    courseStateManager.requestRefresh();
                    bookingManager.refresh();
                }));
        disposables.c(courseDetail
                .compose(getSchedulerTransformer())
                .subscribe(courseDetail1 -> detailNavigator.updateCourse(courseDetail1)));
        disposables.c(successes
                .compose(getSchedulerTransformer())
                .subscribe(bookedCourse -> {
                    // The booked course id is sent as a string.
                    CheckInTrackingParameter parameter = new CheckInTrackingParameter(String.valueOf(bookedCourse.id()));
                    analyticsTracker.track(EventType.CHECK_IN, PageType.CHECK_IN, parameter);
                }));
        disposables.c(finish
                .compose(getSchedulerTransformer())
                .subscribe(result -> {
                    setResult(result ? RESULT_OK : RESULT_CANCELED);
                    finish();
                }));

    }

    @Override
    protected void onDestroy() {
        disposables.a();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backPressSubject.onNext(new Object());
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Course list mode. It is started for a result so the caller learns whether a check-in
     * happened.
     */
    public static void start(Activity activity, String venueSlug) {
        Intent intent = new Intent(activity, CheckInActivity.class);
        ArgsBuilder args = ArgsBuilder.newBuilder();
        args.setVenueSlug(venueSlug);
        args.applyTo(intent);
        activity.startActivityForResult(intent, 38689);
    }

    private void initViews() {
        setContentView(R.layout.activity_checkin);
        setSupportActionBar(ButterKnife.findById(this, R.id.checkin_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross);
        progressBar = ButterKnife.findById(this, R.id.checkin_progress);
    }

    private void removeCoursesFragment() {
        Fragment checkInFragment = getSupportFragmentManager().findFragmentByTag("FRAG_COURSES");
        if (checkInFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(checkInFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Confirmation mode for an already booked course. No result is requested.
     */
    public static void startForBooking(Context context, BookedCourse bookedCourse) {
        Intent intent = new Intent(context, CheckInActivity.class);
        ArgsBuilder args = ArgsBuilder.newBuilder();
        args.setConfirmation(g_2.a(BookedCourse.class, bookedCourse));
        args.applyTo(intent);
        context.startActivity(intent);
    }

    public void showNetworkError() {
        // A new snackbar is built only when none exists or snackbar.h() is false. Otherwise the
        // current one stays.
        if (snackbar == null || !snackbar.h()) {

            Snackbar snack = Snackbar.a(findViewById(android.R.id.content), getString(R.string.snack_network_retry),
                    Snackbar.LENGTH_INDEFINITE);
            // The action feeds retrySubject, which resends the last selected course.
            snack.a(R.string.snack_network_retry_action, v -> retrySubject.onNext(new Object()));
            snack.e(getResources().getColor(R.color.red));
            snackbar = snack;
            snackbar.k();
        }
    }

    @Override
    public void onCourseAction(Course course) {
        courseSubject.onNext(course);
    }

    /**
     * Dismisses either snackbar kind, network or server.
     */
    void hideNetworkError() {
        if (snackbar != null && snackbar.h()) {
            snackbar.b();
        }
    }

    private void setTitleRes(int id) {
        getSupportActionBar().setTitle(id);
    }

    private void showConfirmation(BookedCourse confirmation) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ConfirmationFragment fragment = ConfirmationFragment.newInstance(confirmation);
        transaction.add(R.id.checkin_confirmation_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void showError(String message) {
        // Same single-snackbar rule as showNetworkError, but with no retry action.
        if (snackbar == null || !snackbar.h()) {
            snackbar = Snackbar.a(findViewById(android.R.id.content), message,
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.k();
        }
    }

}
