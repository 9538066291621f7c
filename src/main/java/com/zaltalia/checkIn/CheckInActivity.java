/*
 * Runs a check-in flow built from RxJava streams that are set up once in onCreate. Launched with a
 * venue slug, it shows a CheckInFragment; a course picked there arrives through onCourseAction,
 * the list is removed and an instant check-in request runs, with a loading bar and snackbars for
 * network errors (with retry) and server errors. A successful check-in, or a BookedCourse passed
 * in the intent, adds a ConfirmationFragment, and a success also refreshes user and booking data,
 * updates the course detail and sends an analytics event. Back and the toolbar cross only feed a
 * subject, and the finish stream picks the result: OK once checked in, CANCELED before.
 */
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

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

import org.parceler.Parcels;

import javax.inject.Inject;

public class CheckInActivity extends LocalizedActivity implements CourseActionListener {

    @Inject
    CoursesRepository checkInApi;
    @Inject
    PermissionManager sessionManager;
    @Inject
    Tracker analyticsTracker;

    /**
     * The snackbar shown now or last; showNetworkError and showError leave it in place while it is
     * visible instead of stacking a second one.
     */
    private Snackbar snackbar;
    private ProgressBar progressBar;

    // delivers results on the main thread
    final ObservableTransformer schedulerTransformer =
            upstream -> upstream
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    /**
     * Casts the single raw transformer to the caller's element type; this works because observeOn
     * only moves delivery to the main thread and passes items through unchanged.
     */
    @SuppressWarnings("unchecked")
    public <T> ObservableTransformer<T, T> getSchedulerTransformer() {
        return (ObservableTransformer<T, T>) schedulerTransformer;
    }
    /**
     * Course picks coming from onCourseAction.
     */
    private PublishSubject<Course> courseSubject = PublishSubject.create();
    /**
     * Fed by the retry action of the network-error snackbar.
     */
    private PublishSubject<Object> retrySubject = PublishSubject.create();
    /**
     * Fed by both back and toolbar home; only the finish stream reads it.
     */
    private PublishSubject<Object> backPressSubject = PublishSubject.create();

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True once a check-in succeeded here or before a recreation; it decides which result a back
     * press returns.
     */
    private boolean checkedIn;
    @Inject
    BookingsStore bookingManager;
    @Inject
    com.zaltalia.data.CoursesRepository detailNavigator;
    @Inject
    UserStore courseStateManager;


    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // Back does not close the activity directly because super is skipped; the finish
        // subscription sets a result and calls finish.
        backPressSubject.onNext(new Object());
    }

    /**
     * The FRAG_COURSES tag lets removeCoursesFragment find this fragment later; allowing state
     * loss keeps a commit made after state saving from throwing.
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
        // Views must exist before the subscriptions below, which use the progress bar and the
        // toolbar.
        initViews();
        sessionManager.markGranted();
        // Restores the flag written in onSaveInstanceState; a fresh start has no bundle, so the
        // flag starts false.
        checkedIn = savedInstanceState != null && savedInstanceState.getBoolean("checked_in");


        // Emits once: true on a fresh start, false when rebuilt from saved state. The launch
        // streams below act only on true, so fragments are not added a second time after
        // recreation.
        Observable<Boolean> intentDetection = Observable.just(savedInstanceState == null);

        // The mode is read only on a fresh start: with a slug the user picks a course, and without
        // one the intent is expected to carry a BookedCourse confirmation.
        Observable<Boolean> hasVenueSlug = intentDetection.filter(value -> value)
                .map(avoid -> ArgsBuilder.hasVenueSlug(CheckInActivity.this));


        Observable<String> slugIntents = hasVenueSlug
                .filter(value -> value)
                .map(avoid -> ArgsBuilder.getVenueSlug(CheckInActivity.this));

        Observable<BookedCourse> bookedCourseIntents = hasVenueSlug
                .filter(value -> !value)
                .map(avoid -> (BookedCourse) Parcels.unwrap(ArgsBuilder.getConfirmationFrom(CheckInActivity.this)));

        // The toolbar title follows the intent's mode, also after recreation; a restored
        // confirmation sets its own.
        Observable<Integer> intents = Observable.merge(slugIntents.map(avoid -> R.string.checkin_title),
                bookedCourseIntents.map(ignored -> R.string.confirmation_title),
                intentDetection.filter(fresh -> !fresh && !checkedIn && ArgsBuilder.hasVenueSlug(CheckInActivity.this))
                        .map(avoid -> R.string.checkin_title));

        // every retry re-emits the last selected course
        Observable<Course> unvalidated = courseSubject.switchMap(course -> retrySubject.map(ignored -> course));

        // Emits the course when it is picked and again on each retry, so one id stream drives
        // first tries and retries alike; picking course 7 and then tapping retry twice gives ids
        // 7, 7, 7.
        Observable<Course> validatedCourses = Observable.merge(courseSubject, unvalidated);
        Observable<Integer> confirmationStart = validatedCourses.map(course -> course.id());
        // Reacts only to fresh picks, not to retries, so the course list is removed once.
        Observable<Object> confirmationStarted = courseSubject.map(ignored -> new Object());

        // switchMap drops a pending request when a newer id arrives, so only the latest attempt's
        // result goes on. share makes successes, errors and the loading flag use one request each
        // time instead of each starting its own.
        Observable<ApiResult<BookedCourse>> upstream$ = confirmationStart.switchMap(validatedId -> bookingManager.instantCheckIn(validatedId).toObservable()).share();

        Observable<BookedCourse> successes = upstream$
                .filter(result -> result.successful())
                .map(result -> result.result()).share();

        Observable<ApiError> errors = upstream$
                .filter(result -> !result.successful())
                .map(result -> result.error()).share();

        Observable<ApiError> networkError = errors
                .filter(error -> error.type() == ErrorType.NETWORK);

        Observable<Object> showNetworkError = networkError.map(ignored -> new Object());
        // A server error carries its own message to show; error types other than network and
        // server are not shown.
        Observable<String> showServerError = errors.filter(error -> error.type() == ErrorType.SERVER)
                .map(error -> error.message());

        Observable<Object> calmDowns = successes.map(ignored -> new Object());

        // A confirmation appears after a successful check-in, or at once when the activity was
        // launched with a BookedCourse.
        Observable<BookedCourse> confirmationsNeeded = Observable.merge(successes, bookedCourseIntents);

        // Every new attempt, retries included, dismisses a visible error snackbar.
        Observable<Object> hideError = confirmationStart.map(ignored -> new Object());
        Observable<Integer> refreshCourse = successes
                .map(ignored -> ignored.id());

        // flatMapSingle loads the detail once per successful check-in; failed loads are filtered
        // out, so the repository keeps its old data in that case.
        Observable<CourseDetail> courseDetail = refreshCourse
                .flatMapSingle(id -> checkInApi.loadCourseDetail(id))
                .filter(result -> result.successful())
                .map(result -> result.result());

        // The spinner shows when an attempt starts and hides on its result, whether success or
        // error.
        Observable<Boolean> showLoading = Observable.merge(confirmationStart.map(ignored -> true),
                upstream$.map(ignored -> false));


        // After a recreation with a check-in already done, startWith emits at once, so back counts
        // as checked in from the start.
        Observable<Object> checkIns = checkedIn ? calmDowns.startWith(new Object()) : calmDowns;
        // Before the first check-in a back press maps to false; takeUntil ends that branch at the
        // first check-in, and each later back press maps to true. For example, back before any
        // pick gives CANCELED, while pick, success, back gives OK.
        Observable<Boolean> finish = Observable.merge(
                backPressSubject.takeUntil(checkIns).map(ignored -> false),
                checkIns.flatMap(ignored -> backPressSubject).map(ignored -> true));
        // Each subscriber below goes through the shared transformer, so views and fragments are
        // touched on the main thread wherever the request answers.
        disposables.add(intents
                .compose(getSchedulerTransformer())
                .subscribe(id -> setTitleRes(id)));
        disposables.add(showLoading
                .compose(getSchedulerTransformer())
                .subscribe(loading -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE)));


        // Only a fresh start with a slug adds the course list.
        disposables.add(slugIntents
                .compose(getSchedulerTransformer())
                .subscribe(venueSlug -> addCoursesFragment(venueSlug)));
        disposables.add(confirmationStarted
                .compose(getSchedulerTransformer())
                .subscribe(avoid -> removeCoursesFragment()));
        disposables.add(confirmationsNeeded
                .compose(getSchedulerTransformer())
                .subscribe(model -> showConfirmation(model)));
        disposables.add(showNetworkError
                .compose(getSchedulerTransformer())
                .subscribe(ignored -> showNetworkError()));
        disposables.add(showServerError
                .compose(getSchedulerTransformer())
                .subscribe(message -> showError(message)));

        disposables.add(hideError
                .compose(getSchedulerTransformer())
                .subscribe(avoid -> hideNetworkError()));
        disposables.add(calmDowns
                .compose(getSchedulerTransformer())
                .subscribe(bookedCourse -> {
                    // The checkedIn flag set here is what onSaveInstanceState stores, and the two
                    // refresh calls run after each success.
                    checkedIn = true;
                    courseStateManager.requestRefresh();
                    bookingManager.refresh();
                }));
        disposables.add(courseDetail
                .compose(getSchedulerTransformer())
                .subscribe(courseDetail1 -> detailNavigator.updateCourse(courseDetail1)));
        disposables.add(successes
                .compose(getSchedulerTransformer())
                .subscribe(bookedCourse -> {
                    // The booked course id is passed to the tracker as a string.
                    CheckInTrackingParameter parameter = new CheckInTrackingParameter(String.valueOf(bookedCourse.id()));
                    analyticsTracker.track(EventType.CHECK_IN, PageType.CHECK_IN, parameter);
                }));
        disposables.add(finish
                .compose(getSchedulerTransformer())
                .subscribe(result -> {
                    // OK after a check-in and CANCELED otherwise; a caller that used start gets
                    // this back with its request code.
                    setResult(result ? RESULT_OK : RESULT_CANCELED);
                    finish();
                }));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity keep returning OK on back after a check-in.
        outState.putBoolean("checked_in", checkedIn);
    }

    @Override
    protected void onDestroy() {
        // Ends every subscription, so no stream touches views or fragments after destroy.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar cross acts like back and goes through the same finish stream.
                backPressSubject.onNext(new Object());
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    public static void start(Activity activity, String venueSlug) {
        Intent intent = new Intent(activity, CheckInActivity.class);
        ArgsBuilder args = ArgsBuilder.newBuilder();
        args.setVenueSlug(venueSlug);
        args.applyTo(intent);
        // Started for a result, so the caller learns whether a check-in happened.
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
        // Null when the list was never added, as in confirmation mode, or when it was already
        // removed.
        Fragment checkInFragment = getSupportFragmentManager().findFragmentByTag("FRAG_COURSES");
        if (checkInFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(checkInFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Opens straight into a confirmation. It uses startActivity, so the caller gets no result
     * back.
     */
    public static void startForBooking(Context context, BookedCourse bookedCourse) {
        Intent intent = new Intent(context, CheckInActivity.class);
        ArgsBuilder args = ArgsBuilder.newBuilder();
        args.setConfirmation(Parcels.wrap(BookedCourse.class, bookedCourse));
        args.applyTo(intent);
        context.startActivity(intent);
    }

    public void showNetworkError() {
        // A new snackbar is built only when none exists or it is not shown. Otherwise the
        // current one stays.
        if (snackbar == null || !snackbar.isShown()) {

            Snackbar snack = Snackbar.make(findViewById(android.R.id.content), getString(R.string.snack_network_retry),
                    Snackbar.LENGTH_INDEFINITE);
            // Retry sends the last picked course again through retrySubject.
            snack.setAction(R.string.snack_network_retry_action, v -> retrySubject.onNext(new Object()));
            snack.setActionTextColor(getResources().getColor(R.color.red));
            snackbar = snack;
            snackbar.show();
        }
    }

    @Override
    public void onCourseAction(Course course) {
        // Called by the course list; the pick starts the check-in chain built in onCreate.
        courseSubject.onNext(course);
    }

    void hideNetworkError() {
        // Only a visible snackbar is dismissed; both kinds of error share this field, so a
        // server-error snackbar is dismissed too.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    private void setTitleRes(int id) {
        getSupportActionBar().setTitle(id);
    }

    private void showConfirmation(BookedCourse confirmation) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ConfirmationFragment fragment = ConfirmationFragment.newInstance(confirmation);
        // Added, not replaced; the course list is removed separately when a course is picked.
        transaction.add(R.id.checkin_confirmation_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    public void showError(String message) {
        // Has no retry action: the server message stays until the next attempt dismisses it.
        if (snackbar == null || !snackbar.isShown()) {
            snackbar = Snackbar.make(findViewById(android.R.id.content), message,
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.show();
        }
    }

}
