/*
 * Shows one course's detail screen and runs its booking, cancellation, calendar and share actions
 * as RxJava streams built in onCreate. A detail load starts from the "event_id" extra and again on
 * each login or retry. Its result fills the views and the map and is paired with an RSVP status.
 * That status decides what an RSVP tap opens: the spots or phone dialog, the cancel dialog, the
 * terms dialog, or login. Dialog choices are pushed into subjects that start booking or cancel
 * requests. Their successes rewrite free spots and the user booking, and their network errors
 * offer snackbar retries that feed the same subjects again. The presenter courseRouter handles
 * calendar and sharing and answers through setViewState.
 */
package com.zaltalia.courseDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zaltalia.R;
import com.zaltalia.USCApp;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.animation.LayoutListenerUtils;
import com.zaltalia.animation.MembershipUtils;
import com.zaltalia.animation.WidthAnimator;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.booking.BookingMethod;
import com.zaltalia.booking.BookingStateResolver;
import com.zaltalia.booking.BookingStatusViewFactory;
import com.zaltalia.booking.CourseType;
import com.zaltalia.booking.CourseTypeResolver;
import com.zaltalia.content.courses.CoursesRepository;
import com.zaltalia.customer.CustomerRepository;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.main.injection.TermsDialogFragment;
import com.zaltalia.models.AccountMessage;
import com.zaltalia.models.CourseBooking;
import com.zaltalia.models.CourseBookingStatus;
import com.zaltalia.models.CourseDetail;
import com.zaltalia.models.ImmutableCourseBooking;
import com.zaltalia.models.ImmutableCourseDetail;
import com.zaltalia.ui.customview.ProgressBarButton;
import com.zaltalia.venueDetail.VenueActivity;
import com.zaltalia.views.MembershipLevelView;

import android.support.v4.util.Pair;
import b.b.a.c.b_2;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements CourseView so the presenter can hand view states back through setViewState.
 */
public class CourseActivity extends LocalizedActivity implements CourseView {
  /**
   * The pair of status and detail decides what an RSVP tap does. REQUESTED or CONFIRMED with a
   * user booking opens the cancel dialog. NONE, FULL or CANCELLED goes toward booking. LOGGED_OUT
   * launches login. Any other status makes the tap do nothing.
   */
  public enum RsvpStatus {
    LOGGED_OUT, FOR_ACCOUNT_NOT_ALLOWED, CONFIRMED, REQUESTED, DECLINED, CANCELLED, NO_SHOW,
    CHECKED_IN, TOO_LATE_TO_RSVP, FULL, NONE
  }

  /**
   * The field names do not match the types. courseLoader is a PermissionManager used only for
   * markGranted, and termsChecker is a CustomerRepository used only for hasAcceptedAgreements.
   */
  @Inject UserStore accountRepository;
  @Inject TokenStore sessionManager;
  @Inject BookingsStore bookingRepository;
  /**
   * courseReporter receives each locally updated detail through updateCourse. courseRepository,
   * declared next, is what loads details.
   */
  @Inject com.zaltalia.data.CoursesRepository courseReporter;
  @Inject CoursesRepository courseRepository;
  @Inject PermissionManager courseLoader;
  @Inject CoursePresenter courseRouter;
  @Inject CustomerRepository termsChecker;

  @BindView(R.id.account_status) TextView mAccountStatus;
  @BindView(R.id.event_toolbar) protected Toolbar mToolbar;
  @BindView(R.id.event_toolbar_layout) protected CollapsingToolbarLayout mToolbarLayout;
  @BindView(R.id.event_content) protected View mContent;
  @BindView(R.id.event_progress) protected ProgressBar mProgressBar;
  @BindView(R.id.event_banner) protected ImageView mBanner;
  @BindView(R.id.event_spots) protected TextView mFreeSpots;
  @BindView(R.id.event_time) protected TextView mTime;
  @BindView(R.id.event_sport) protected TextView mSport;
  @BindView(R.id.event_venue) protected TextView mVenue;
  @BindView(R.id.event_important_info_label) protected TextView mImportantInfoLabel;
  @BindView(R.id.event_important_info) protected TextView mImportantInfo;
  @BindView(R.id.event_opening_times_label) protected TextView mOpeningTimesLabel;
  @BindView(R.id.event_opening_times) protected TextView mOpeningTimes;
  @BindView(R.id.event_details_label) protected TextView mDetailsLabel;
  @BindView(R.id.event_details) protected TextView mDetails;
  @BindView(R.id.event_address) protected TextView mAddress;
  @BindView(R.id.additional_info_label) protected TextView additionalInfoLabelText;
  @BindView(R.id.event_additional_info) protected TextView additionalInfoText;
  @BindView(R.id.website) protected TextView mWebsite;
  @BindView(R.id.event_membership_req) protected LinearLayout mMembershipReq;
  @BindView(R.id.event_booking_status_text) protected FrameLayout mBookingStatusContainer;
  @BindView(R.id.event_rsvp_button) protected ProgressBarButton mRsvpButton;
  @BindView(R.id.event_add_to_calendar_button) protected ImageButton addToCalendarButton;
  @BindView(R.id.event_map) MapView map;
  @BindView(R.id.course_name_text_view) TextView courseNameTextView;

  /**
   * A BehaviorSubject replays its last value, so the map subscription in onCreate still gets a
   * value pushed before it subscribed. It is package-visible, and in this class only onDestroy
   * pushes into it.
   */
  io.reactivex.subjects.BehaviorSubject<b_2<GoogleMap>> detailStateSubject = io.reactivex.subjects.BehaviorSubject.create();
  private io.reactivex.subjects.PublishSubject<Object> venueShareSubject = io.reactivex.subjects.PublishSubject.create();

  private Snackbar snackbar;
  /**
   * A width of 0 means the width has not been measured yet. setRsvpStatus reads it from
   * addToCalendarButton and reads it again while it stays 0.
   */
  private int rsvpButtonWidth = 0;
  /**
   * Null until the first status arrives, so a first status of CONFIRMED shrinks the button and any
   * other first status leaves it as it is.
   */
  private RsvpStatus currentRsvpStatus = null;

  /**
   * Holds every subscription made in onCreate and the constructor; onDestroy clears it.
   */
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  /**
   * Carries an event id back into the detail-load requests when the retry action of showEventRetry
   * is tapped.
   */
  private io.reactivex.subjects.PublishSubject<Integer> spotsRetrySubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Carries a booking value back into the booking requests when the retry action of
   * showCourseRetry is tapped.
   */
  private io.reactivex.subjects.PublishSubject<Integer> courseRetrySubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Carries a booking back into the cancel requests when the retry action of showBookingRetry is
   * tapped.
   */
  private io.reactivex.subjects.PublishSubject<CourseBooking> bookingRetrySubject = io.reactivex.subjects.PublishSubject.create();

  /**
   * Emits once per RSVP tap; onCreate pairs each tap with the latest status and detail.
   */
  io.reactivex.subjects.PublishSubject<Object> rsvpSubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Fires after the first layout pass of the RSVP button, so the width animations in setRsvpStatus
   * work on measured views.
   */
  io.reactivex.subjects.PublishSubject<Object> layoutReadySubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Carries phone numbers picked in the phone dialog; each one is dialed.
   */
  io.reactivex.subjects.PublishSubject<String> messageSubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Carries bookings picked in the cancel dialog into the cancel requests.
   */
  io.reactivex.subjects.PublishSubject<CourseBooking> bookingUpdateSubject = io.reactivex.subjects.PublishSubject.create();
  /**
   * Carries values picked in the booking dialogs; each becomes the argument of bookCourse.
   */
  io.reactivex.subjects.PublishSubject<Integer> freeSpotsSubject = io.reactivex.subjects.PublishSubject.create();

  /**
   * Receives every status and detail pair that activityState emits. Because onCreate switchMaps
   * over it, an RSVP tap always uses the most recent pair.
   */
  io.reactivex.subjects.PublishSubject<Pair<RsvpStatus, CourseDetail>> courseDetailSubject = io.reactivex.subjects.PublishSubject.create();

  /**
   * Subscribes to the activity's create event via RxNavi and calls courseLoader.markGranted on the
   * main thread for each one. The pair built in the first map is replaced by a plain Object, so
   * only the timing of the event reaches the subscriber.
   */
  public CourseActivity() {
    timber.log.Timber.d("ClassActivity constructor");

    io.reactivex.disposables.CompositeDisposable temp = this.disposables;

    Observable<Bundle> bundleObservable = com.trello.navi2.rx.RxNavi.observe(this, com.trello.navi2.Event.CREATE);
    Observable<Object> retained = bundleObservable.map(bundle -> new Pair<>(bundle.isEmpty() ? b_2.d() : b_2.c(bundle), b_2.b(getIntent().getExtras()))).map(stateBundles -> new Object());
    temp.add(retained.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(stringStringPairAllCompletedEvent -> courseLoader.markGranted()));
  }

  @OnClick(R.id.event_add_to_calendar_button)
  public void onAddToCalendar() {
    // The presenter answers through setViewState, which can open the calendar confirmation dialog.
    courseRouter.showCourseInfo();
  }

  /**
   * bundles is published, so every subscription below is attached before onCreate.connect() near the end
   * lets the single bundle emission through.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Pairs the saved state with the intent extras and emits that pair once.
    Observable<Pair<b_2<Bundle>, b_2<Bundle>>> bundles = Observable.just(new Pair<>(b_2.b(savedInstanceState), b_2.b(getIntent().getExtras())));
    io.reactivex.observables.ConnectableObservable<Pair<b_2<Bundle>, b_2<Bundle>>> onCreate = bundles.publish();
    // share() makes the views get bound and the toolbar and map set up exactly once, before any of
    // the many combineLatest subscribers below touch a view field.
    Observable<Pair<b_2<Bundle>, b_2<Bundle>>> stateAndBundles = onCreate
        .doOnNext(get -> bindViews())
        .doOnNext(ids -> setupToolbarAndMap(ids.first.c())).share();

    // Reads the course id from the "event_id" extra; 0 counts as absent.
    Observable<Integer> id = stateAndBundles.map(ids -> (getIntent() != null && getIntent().getIntExtra("event_id", 0) != 0) ? getIntent().getIntExtra("event_id", 0) : null).share();

    Observable<TokenStore.AuthState> authStates = sessionManager.getLoggedAuthStateChanges();
    Observable<Object> loggedInStates = authStates.filter(authState -> authState == TokenStore.AuthState.LOGGED_IN).map(any -> new Object());
    Observable<Object> loggedOutStates = authStates.filter(authState -> authState == TokenStore.AuthState.LOGGED_OUT).map(any -> new Object());
    // Each LOGGED_IN state, once the id is known, requests the detail again, so logging in from
    // this screen reloads it with the user's booking.
    Observable<Integer> loggedInId = Observable.combineLatest(loggedInStates, id, (Object ids, Integer source) -> source);

    // All detail loads go through here: the first id, reloads after login, and retries from the
    // snackbar.
    Observable<Integer> eventIdRequests = Observable.merge(id, loggedInId, spotsRetrySubject);
    // switchMap drops the response of a load still in flight when a newer request arrives. share()
    // lets every filter below reuse one request.
    Observable<ApiResult<CourseDetail>> eventDetailStates = eventIdRequests.switchMap(id1 -> courseRepository.loadCourseDetail(id1).toObservable()).share();
    Observable<CourseDetail> eventDetailResults = eventDetailStates.filter(ApiResult::successful).map(ApiResult::result).share();

    Observable<ApiError> eventDetailErrors = eventDetailStates.filter(result -> !result.successful()).map(ApiResult::error).share();

    Observable<Object> networkErrors = eventDetailErrors.filter(error -> error.type() == ErrorType.NETWORK).map(error -> new Object());
    Observable<String> serverMessages = eventDetailErrors.filter(error -> error.type() == ErrorType.SERVER).map(source2 -> source2.message());
    // Pairs each loaded detail with the auth state read at that moment, which splits it into the
    // logged-in and logged-out streams below.
    Observable<Pair<CourseDetail, TokenStore.AuthState>> eventDetailWithLogin = eventDetailResults.flatMap(eventDetail -> sessionManager.getAuthState().toObservable(), Pair::new);
    Observable<CourseDetail> eventDetailLoggedIn = eventDetailWithLogin.filter(pair -> pair.second == TokenStore.AuthState.LOGGED_IN).map(pair -> pair.first);
    Observable<CourseDetail> eventDetailLoggedOut = eventDetailWithLogin.filter(pair -> pair.second == TokenStore.AuthState.LOGGED_OUT).map(pair -> pair.first);
    // Once a detail is loaded, each later LOGGED_OUT state re-emits it, so a logout elsewhere
    // turns the screen's status into LOGGED_OUT.
    Observable<CourseDetail> eventDetailForLoggedOutUser = eventDetailResults.switchMap(eventDetail -> loggedOutStates.map(any -> eventDetail));
    // Nothing comes out until courseDetailSubject has emitted; after that, each tap emits the
    // latest pair.
    Observable<Pair<RsvpStatus, CourseDetail>> rsvpStateDetails = courseDetailSubject.switchMap(statusDetail -> rsvpSubject.map(any -> statusDetail));
    // Leads to the cancel dialog only when the status is REQUESTED or CONFIRMED and the detail's
    // userBookingOpt also passes its b() check.
    Observable<CourseDetail> eventDetailGoing = rsvpStateDetails.filter(pair -> (pair.first == RsvpStatus.REQUESTED || pair.first == RsvpStatus.CONFIRMED) && pair.second.userBookingOpt().b()).map(pair -> pair.second);
    Observable<CourseDetail> eventDetailNotGoing = rsvpStateDetails.filter(pair -> pair.first == RsvpStatus.NONE || pair.first == RsvpStatus.FULL || pair.first == RsvpStatus.CANCELLED).map(pair -> pair.second);
    Observable<Object> rsvpForLoggedOutUser = rsvpStateDetails.filter(pair -> pair.first == RsvpStatus.LOGGED_OUT).map(pair -> new Object());
    // Users who accepted the agreements go on to booking; the rest get the terms dialog from the
    // stream on the next line.
    Observable<CourseDetail> eventDetailNotGoingTermsAndConditions = eventDetailNotGoing.filter(eventDetail -> termsChecker.hasAcceptedAgreements());
    Observable<CourseDetail> eventDetailForEventWithTermsAndConditions = eventDetailNotGoing.filter(eventDetail -> !termsChecker.hasAcceptedAgreements());
    // Phone booking opens the options dialog; every other booking method opens the spots dialog.
    Observable<CourseDetail> eventDetailWithoutSpots = eventDetailNotGoingTermsAndConditions.filter(eventDetail -> BookingStateResolver.resolve(eventDetail) != BookingMethod.PHONE);
    Observable<CourseDetail> eventDetailPhoneBooking = eventDetailNotGoingTermsAndConditions.filter(eventDetail -> BookingStateResolver.resolve(eventDetail) == BookingMethod.PHONE);

    Observable<Integer> bookingSpotsRequests = Observable.merge(freeSpotsSubject, courseRetrySubject);
    Observable<CourseBooking> bookingCancelRequests = Observable.merge(bookingUpdateSubject, bookingRetrySubject);
    Observable<String> bookingPhoneRequests = messageSubject;

    // Each value from a dialog or a retry is sent to bookCourse, and switchMap drops the response
    // of an older request still in flight.
    Observable<ApiResult<CourseBooking>> bookingStates = bookingSpotsRequests.switchMap(id12 -> bookingRepository.bookCourse(id12).toObservable()).share();
    Observable<CourseBooking> bookingSuccesses = bookingStates.filter(ApiResult::successful).map(ApiResult::result);
    Observable<ApiError> bookingErrors = bookingStates.filter(result -> !result.successful()).map(ApiResult::error);
    Observable<Object> bookingConnectionError = bookingErrors.filter(error -> error.type() == ErrorType.NETWORK).map(source1 -> new Object());
    Observable<String> bookingServerErrors = bookingErrors.filter(error -> error.type() == ErrorType.SERVER).map(source3 -> source3.message());

    // Keeps the requested booking next to the response, so a success can copy that booking with
    // the new status.
    Observable<Pair<CourseBooking, ApiResult<CourseBookingStatus>>> cancelBookingStates = bookingCancelRequests.switchMap(bookingUpdate -> bookingRepository.cancelBooking(bookingUpdate.id()).toObservable().map(response -> new Pair<>(bookingUpdate, response)))
        .share();
    Observable<CourseBooking> cancelBookingSuccesses = cancelBookingStates.filter(pair -> pair.second.successful()).map(pair -> ImmutableCourseBooking.copyOf(pair.first)
        .withStatus(pair.second.result().status()));
    Observable<ApiError> cancelBookingErrors = cancelBookingStates.filter(pair -> !pair.second.successful()).map(pair -> pair.second.error());
    Observable<Object> cancelBookingConnectionError = cancelBookingErrors.filter(error -> error.type() == ErrorType.NETWORK).map(source -> new Object());
    Observable<String> cancelBookingServerMessages = cancelBookingErrors.filter(error -> error.type() == ErrorType.SERVER).map(source -> source.message());

    // A new booking takes one free spot, a cancelled one gives it back, each counted from the
    // detail as the changes before it left it.
    Observable<CourseDetail> temp = eventDetailResults.switchMap(eventDetail -> Observable.merge(
        bookingSuccesses.map(freeSpots -> Pair.<CourseBooking, Integer>create(freeSpots, -1)),
        cancelBookingSuccesses.map(freeSpots -> Pair.<CourseBooking, Integer>create(freeSpots, 1)))
        .scan(eventDetail, (detail, change) -> ImmutableCourseDetail.copyOf(detail).withUserBooking(change.first).withFreeSpots(detail.freeSpots() >= 0 ? detail.freeSpots() + change.second : detail.freeSpots()))
        .skip(1));

    // Example: a loaded detail has 5 free spots. A booking makes it 4, and a later cancel makes it
    // 5 again. A negative count stays as it is. skip(1) drops the seed, so only changes come out,
    // and a reload starts the count over.
    Observable<CourseDetail> eventDetailUpdates = temp;
    // Logs the booking status of each updated detail before courseReporter stores it.
    Observable<CourseDetail> eventDetailReport = eventDetailUpdates.doOnNext(eventDetail -> timber.log.Timber.d("POOL report class %s",
        eventDetail.userBookingOpt().b() ? eventDetail.userBookingOpt().a().status() : "NO BOOKING"));

    // Each booking change asks accountRepository to refresh.
    Observable<Object> eventDetailNotifications = eventDetailUpdates.map(eventDetail -> new Object());
    // Example: loading id 42 fails with a NETWORK error, and showEventRetry gets 42. Tapping retry
    // sends 42 through spotsRetrySubject, which reloads the detail.
    Observable<Integer> saveCourseEventRetries = eventIdRequests.switchMap(onApiError -> networkErrors.map(eventId -> onApiError));
    Observable<Integer> bookingSaveRetries = bookingSpotsRequests.switchMap(onApiError -> bookingConnectionError.map(eventId -> onApiError));
    Observable<CourseBooking> bookingCancelRetries = bookingCancelRequests.switchMap(onApiError -> cancelBookingConnectionError.map(eventId -> onApiError));
    // Server messages from loading, booking and cancelling all reach the same snackbar.
    Observable<String> serverMessageNotifications = Observable.merge(serverMessages, bookingServerErrors, cancelBookingServerMessages);
    // Any new request hides the current snackbar.
    Observable<Object> userNotifications = Observable.merge(eventIdRequests, bookingSpotsRequests, bookingCancelRequests);

    // Logged-in details and local updates ask the presenter for their status. doOnNext echoes each
    // pair into courseDetailSubject for RSVP taps.
    Observable<Pair<RsvpStatus, CourseDetail>> activityState = Observable.merge(
        eventDetailLoggedOut.map(courseDetail -> new Pair<>(RsvpStatus.LOGGED_OUT, courseDetail)),
        eventDetailForLoggedOutUser.map(courseDetail -> new Pair<>(RsvpStatus.LOGGED_OUT, courseDetail)),
        eventDetailLoggedIn.map(courseDetail -> new Pair<>(courseRouter.getRsvpState(courseDetail), courseDetail)),
        eventDetailUpdates.map(courseDetail -> new Pair<>(courseRouter.getRsvpState(courseDetail), courseDetail)))
        .doOnNext(rsvpStateAndEvent -> courseDetailSubject.onNext(rsvpStateAndEvent));
    // Example: FULL gives false and CONFIRMED gives true. A request in flight disables the button,
    // and any booking or cancel error enables it again.
    Observable<Boolean> rsvPDetails = Observable.merge(activityState.map(source -> source.first)
            .map(state -> state == RsvpStatus.REQUESTED || state == RsvpStatus.CONFIRMED
                || state == RsvpStatus.NONE || state == RsvpStatus.CANCELLED
                || state == RsvpStatus.LOGGED_OUT),
        Observable.merge(bookingCancelRequests, bookingSpotsRequests).map(source -> false),
        Observable.merge(bookingErrors, cancelBookingErrors).map(error -> true));

    // The button shows its spinner from a booking or cancel request until that request's result
    // arrives, whether it succeeded or failed.
    Observable<Boolean> activityButtons = Observable.merge(
        Observable.merge(bookingCancelRequests, bookingSpotsRequests).map(any -> true),
        Observable.merge(bookingStates, cancelBookingStates).map(any -> false));

    // The progress bar replaces the content from each detail request until its result, success or
    // error, arrives.
    Observable<Boolean> progressBarVisibility = Observable.merge(
        eventIdRequests.map((Integer eventIdRequest) -> true),
        eventDetailStates.map((ApiResult<CourseDetail> eventDetailResult) -> false));

    // connect() subscribes to the user stream right away, and the subscription lasts until
    // onDestroy clears the disposables.
    disposables.add(accountRepository.getUserStream().ofType(MembersResult.ValueLoaded.class)
        .map(v -> v.value()).replay().connect());
    Observable<AccountMessage> messageAccountStates = accountRepository.getAccountMessages()
        .filter(accountState -> accountState.b())
        .map(accountState -> accountState.a());

    // startWith(false) hides mAccountStatus until the first account message arrives.
    Observable<Boolean> loginStates = accountRepository.getAccountMessages()
        .map(booleanOptionPair -> booleanOptionPair.b())
        .startWith(false);

    // Combining with stateAndBundles holds off each view update until bindViews has run; the
    // subscriptions below rely on the same rule.
    disposables.add(Observable.combineLatest(stateAndBundles, messageAccountStates, (ids, accountMessage) -> accountMessage)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(accountMessage -> MembershipUtils.bindAccountMessage(this, mAccountStatus, accountMessage)));

    disposables.add(Observable.combineLatest(stateAndBundles, loginStates, (ids, isLoggedIn) -> isLoggedIn)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(isLoggedIn -> mAccountStatus.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE)));

    disposables.add(progressBarVisibility
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(showProgress -> {
          mProgressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
          mContent.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        }));

    // Only a fresh load rebinds the whole screen; booking changes go through updateFreeSpots
    // alone.
    disposables.add(Observable.combineLatest(stateAndBundles, eventDetailResults, (ids, details) -> details)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(event -> bindCourseDetail(event)));

    // The free spots follow each booking and cancellation.
    disposables.add(Observable.combineLatest(stateAndBundles, eventDetailUpdates, (ids, details) -> details)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(event -> updateFreeSpots(event)));

    // The marker is placed only when the views, a loaded detail and a value from
    // detailStateSubject are all present.
    disposables.add(Observable.combineLatest(stateAndBundles, eventDetailResults,
        detailStateSubject.filter(state -> state.b()).map(stateOptions -> stateOptions.a()),
        (ids, details, bundle) -> Pair.create(details, bundle))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(detailAndDetailBundle -> showMapLocation(detailAndDetailBundle.first,
            detailAndDetailBundle.second)));

    disposables.add(eventDetailReport
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(it -> courseReporter.updateCourse(it)));

    disposables.add(eventDetailNotifications
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(any -> accountRepository.requestRefresh()));

    disposables.add(serverMessageNotifications
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(message -> showMessage(message)));

    disposables.add(saveCourseEventRetries
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(eventId -> showEventRetry(eventId)));

    disposables.add(bookingSaveRetries
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(eventId -> showCourseRetry(eventId)));

    disposables.add(bookingCancelRetries
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(eventId -> showBookingRetry(eventId)));

    disposables.add(userNotifications
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(any -> dismissSnackbar()));

    // Each status rewrites the status view and the button text, and hands the detail to the
    // presenter for calendar and share actions.
    disposables.add(Observable.combineLatest(stateAndBundles, activityState, (ids, rsvpState) -> rsvpState)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(state -> {
          updateRsvpButton(state.first, state.second);
          courseRouter.setCourseDetail(state.second);
        }));

    // Waiting for layoutReadySubject makes the width animations start only after the button has
    // been measured.
    disposables.add(Observable.combineLatest(layoutReadySubject, activityState, (ready, rsvpState) -> rsvpState)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(pair -> setRsvpStatus(pair.first)));

    disposables.add(Observable.combineLatest(stateAndBundles, rsvPDetails, (ids, enabled) -> enabled)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(enabled -> setRsvpEnabled(enabled)));

    disposables.add(Observable.combineLatest(stateAndBundles, activityButtons, (ids, isLoading) -> isLoading)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(isLoading -> setRsvpLoading(isLoading)));

    disposables.add(bookingPhoneRequests
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(number -> AppUtils.dial(this, number)));

    disposables.add(eventDetailPhoneBooking
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(event -> showBookingOptions(event)));

    disposables.add(eventDetailWithoutSpots
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(event -> showSpotsDialog(event)));

    disposables.add(eventDetailGoing
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(event -> showCancelDialog(event)));

    // RSVP taps while logged out open the login screen.
    disposables.add(rsvpForLoggedOutUser
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(o -> LoginActivity.launch(this, b_2.d(), false)));

    // The terms dialog is shown instead of booking until the agreements are accepted.
    disposables.add(eventDetailForEventWithTermsAndConditions
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(o -> {
          TermsDialogFragment dialog = TermsDialogFragment.FACTORY.newInstance();
          dialog.show(getSupportFragmentManager(), "termsAndConditionDialog");
        }));

    disposables.add(venueShareSubject
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(o -> courseRouter.shareVenue()));

    // The presenter is attached before connect, so it is already attached when the first state
    // reaches setCourseDetail.
    courseRouter.attachView(this);
    onCreate.connect();

    // mRsvpButton is set only by bindViews, which runs inside connect, so this listener has to
    // come after it.
    mRsvpButton.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            // The listener removes itself, so layoutReadySubject fires only once.
            LayoutListenerUtils.INSTANCE.removeOnGlobalLayout(mRsvpButton, this);
            layoutReadySubject.onNext(new Object());
          }
        });
  }

  @Override public void onDestroy() {
    // This value is pushed before the disposables are cleared, so subscribers of
    // detailStateSubject still receive it.
    detailStateSubject.onNext(b_2.d());
    disposables.clear();
    // MapView needs the activity's lifecycle calls forwarded; onResume and onPause below do the
    // same.
    map.onDestroy();
    super.onDestroy();
    mRsvpButton.releaseSpinner();
    courseRouter.detachView();
  }

  @Override public void onResume() {
    super.onResume();
    map.onResume();
  }

  @Override public void onPause() {
    map.onPause();
    super.onPause();
  }

  /**
   * The toolbar's up arrow behaves like the back button.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.event_rsvp_button)
  public void onRsvp() {
    rsvpSubject.onNext(new Object());
  }

  @OnClick(R.id.share_button) public void onShareVenueButtonClick() {
    venueShareSubject.onNext(new Object());
  }

  /**
   * onCreate reads the "event_id" extra set here, and an id of 0 is treated as absent.
   */
  public static void start(Context context, int eventId) {
    Intent intent = new Intent(context, CourseActivity.class);
    Bundle args = new Bundle();
    args.putInt("event_id", eventId);
    intent.putExtras(args);
    context.startActivity(intent);
  }

  /**
   * Example: an external detail hides the text. 0 free spots shows the full text with
   * maxParticipants in both places, 3 shows the free-spots text with 3, and a negative count hides
   * it. A null external() counts as not external.
   */
  private void updateFreeSpots(CourseDetail event) {
    if (event.external() != null && event.external()) {
      mFreeSpots.setVisibility(View.GONE);
    } else if (event.freeSpots() == 0) {
      mFreeSpots.setVisibility(View.VISIBLE);
      mFreeSpots.setText(getString(R.string.event_full, event.maxParticipants(),
          event.maxParticipants()));
    } else if (event.freeSpots() > 0) {
      mFreeSpots.setVisibility(View.VISIBLE);
      CharSequence spotsText = getString(R.string.event_free_spots, event.freeSpots());
      mFreeSpots.setText(spotsText);
    } else {
      mFreeSpots.setVisibility(View.GONE);
    }
  }

  private void showSpotsDialog(CourseDetail event) {
    BookingDialogFragment fragment = BookingDialogFragment.newInstance(event);
    // Each value picked in the dialog is sent to bookCourse through freeSpotsSubject.
    fragment.selectionObservable().subscribe(spots -> freeSpotsSubject.onNext(spots));
    fragment.show(getSupportFragmentManager(), "dialog");
  }

  private void showBookingOptions(CourseDetail event) {
    PhoneCallDialogFragment fragment = PhoneCallDialogFragment.newInstance(event);
    fragment.phoneObservable().subscribe(phoneNumber -> messageSubject.onNext(phoneNumber));
    // Besides offering a number to dial, the phone dialog can also book through idObservable.
    fragment.idObservable().subscribe(spots -> freeSpotsSubject.onNext(spots));
    fragment.show(getSupportFragmentManager(), "dialog");
  }

  private void showCancelDialog(CourseDetail event) {
    CancelBookingDialogFragment fragment = CancelBookingDialogFragment.newInstance(event);
    // The booking picked in the dialog is sent to cancelBooking through bookingUpdateSubject.
    fragment.bookingObservable().subscribe(booking -> bookingUpdateSubject.onNext(booking));
    fragment.show(getSupportFragmentManager(), "dialog");
  }

  /**
   * Runs for each successful load and fills every section from the detail; sections without data
   * are hidden.
   */
  private void bindCourseDetail(CourseDetail event) {
    courseNameTextView.setText(event.title());
    StringBuilder formatBuilder = new StringBuilder(50);
    Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    // Courses show a formatted start-to-end range; other types show only the start date in medium
    // format.
    if (CourseTypeResolver.resolve(event) == CourseType.COURSE) {
      // The cutoff is midnight today plus 6 days. Example: if today is Monday, a course starting
      // Saturday shows only the weekday, and one starting the next Tuesday also shows the date.
      Calendar week = Calendar.getInstance();
      week.set(Calendar.HOUR_OF_DAY, 0);
      week.set(Calendar.MINUTE, 0);
      week.set(Calendar.SECOND, 0);
      week.set(Calendar.MILLISECOND, 0);
      week.add(Calendar.DATE, 6);

      // Within the coming week the weekday is enough; later courses also show the date.
      final int flags = event.getStartTimeDate().before(week.getTime()) ?
          DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_TIME
              | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL :
          DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE
              | DateUtils.FORMAT_ABBREV_TIME | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL;

      timber.log.Timber.d("time: %s - %s", event.getStartTimeDate().getTime(), event.getEndTimeDate().getTime());
      // formatDateRange writes into formatBuilder through formatter, and toString returns that
      // text.
      Formatter date = DateUtils.formatDateRange(USCApp.getInstance(), formatter, event
          .getStartTimeDate().getTime(), event.getEndTimeDate().getTime(), flags);
      mTime.setText(date.toString());
    } else {
      CharSequence date = SimpleDateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(event
          .getStartTimeDate());
      mTime.setText(date);
    }

    mVenue.setText(event.venue().name());
    mVenue.setOnClickListener(v -> VenueActivity.start(CourseActivity.this, event.venue().id()));

    // Example: with both parts the text is the limits, a blank line, then the info. With only info
    // there is no leading blank line.
    if (event.venue().bookingLimitsOpt().b() || event.venue().importantInfoOpt().b()) {
      StringBuilder importantInfoBuilder = new StringBuilder();

      if (event.venue().bookingLimitsOpt().b()) {
        importantInfoBuilder.append(event.venue().bookingLimitsOpt().a());
      }

      if (event.venue().importantInfoOpt().b()) {
        if (importantInfoBuilder.length() > 0) importantInfoBuilder.append("\n\n");
        importantInfoBuilder.append(event.venue().importantInfoOpt().a());
      }

      mImportantInfo.setText(importantInfoBuilder.toString());
      mImportantInfoLabel.setVisibility(View.VISIBLE);
      mImportantInfo.setVisibility(View.VISIBLE);
    } else {
      mImportantInfoLabel.setVisibility(View.GONE);
      mImportantInfo.setVisibility(View.GONE);
    }

    // Opening hours are shown only for FREE_TRAINING details that have them.
    if (CourseTypeResolver.resolve(event) == CourseType.FREE_TRAINING
        && event.venue().openingHoursOpt().b()) {
      mOpeningTimes.setText(event.venue().openingHoursOpt().a());
      mOpeningTimesLabel.setVisibility(View.VISIBLE);
      mOpeningTimes.setVisibility(View.VISIBLE);
    } else {
      mOpeningTimesLabel.setVisibility(View.GONE);
      mOpeningTimes.setVisibility(View.GONE);
    }

    // A missing or empty description hides both its label and its text.
    if (!event.descriptionOpt().b() || event.descriptionOpt().a().isEmpty()) {
      mDetailsLabel.setVisibility(View.GONE);
      mDetails.setVisibility(View.GONE);
    } else {
      mDetails.setText(event.descriptionOpt().a());
      mDetailsLabel.setVisibility(View.VISIBLE);
      mDetails.setVisibility(View.VISIBLE);
    }

    // Forms the street on one line, then "zip city - district".
    CharSequence address =
        event.venue().location().street() + "\n" +
            event.venue().location().zipCode() + " " +
            event.venue().location().city().name() + " - " +
            event.venue().location().district().name();
    mAddress.setText(address);

    final String website = event.venue().website();
    if (!TextUtils.isEmpty(website)) {
      mWebsite.setText(website);
      mWebsite.setOnClickListener(v -> AppUtils.openUrl(CourseActivity.this,
          website));
      mWebsite.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the website's space in the layout, unlike the GONE used for the other
      // sections.
      mWebsite.setVisibility(View.INVISIBLE);
    }

    final String additionalInformation = event.venue().additionalInformation();
    if (!TextUtils.isEmpty(additionalInformation)) {
      additionalInfoText.setText(additionalInformation);
      additionalInfoLabelText.setVisibility(View.VISIBLE);
      additionalInfoText.setVisibility(View.VISIBLE);
    } else {
      additionalInfoLabelText.setVisibility(View.GONE);
      additionalInfoText.setVisibility(View.GONE);
    }

    // The container is cleared first so a reload does not add a second set of membership views.
    mMembershipReq.removeAllViews();
    for (String membershipId : event.membershipsRequired()) {
      MembershipLevelView levelView = new MembershipLevelView(CourseActivity.this, membershipId);
      mMembershipReq.addView(levelView);
    }

    // Loads the first image's original into the banner; with no images the banner is left as it
    // is.
    if (!event.images().isEmpty()) {
      ImageRequest.BUILDER.create(event
          .images()
          .get(0)
          .original(), mBanner)
          .submit();
    }

    mSport.setText(event.sport().name());
    // Called here as well so a fresh load shows its free spots, not just later booking changes.
    updateFreeSpots(event);
  }

  /**
   * Hands the text to whatever app handles ACTION_SEND for plain text.
   */
  private void shareText(String text) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    intent.setType("text/plain");
    startActivity(intent);
  }

  /**
   * The snackbar is kept in a field so dismissSnackbar can hide it; it stays until the next
   * request.
   */
  void showMessage(String message) {
    snackbar = Snackbar.make(mContent, message, Snackbar.LENGTH_INDEFINITE);
    snackbar.show();
  }

  private void bindViews() {
    setContentView(R.layout.activity_event);
    ButterKnife.bind(this);
  }

  /**
   * The retry action sends the same event id to reload the detail.
   */
  void showEventRetry(int eventId) {
    Snackbar snackbar = Snackbar.make(mContent, getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(R.string.snack_network_retry_action,
        view -> spotsRetrySubject.onNext(eventId));
    snackbar.setActionTextColor(getResources().getColor(R.color.red));
    this.snackbar = snackbar;
    this.snackbar.show();
  }

  /**
   * The retry action sends the same value that went to bookCourse, so the booking is attempted
   * again.
   */
  void showCourseRetry(int eventId) {
    Snackbar snackbar = Snackbar.make(mContent, getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(R.string.snack_network_retry_action,
        view -> courseRetrySubject.onNext(eventId));
    snackbar.setActionTextColor(getResources().getColor(R.color.red));
    this.snackbar = snackbar;
    this.snackbar.show();
  }

  /**
   * The retry action sends the same booking to cancelBooking again.
   */
  void showBookingRetry(CourseBooking booking) {
    Snackbar snackbar = Snackbar.make(mContent, getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(R.string.snack_network_retry_action,
        view -> bookingRetrySubject.onNext(booking));
    snackbar.setActionTextColor(getResources().getColor(R.color.red));
    this.snackbar = snackbar;
    this.snackbar.show();
  }

  /**
   * Runs once, inside stateAndBundles, right after bindViews; the bundle it gets is the saved
   * state passed on from onCreate's stream.
   */
  private void setupToolbarAndMap(Bundle savedInstanceState) {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Underlines the venue name and the website, which both open something on tap.
    mVenue.setPaintFlags(mVenue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    mWebsite.setPaintFlags(mWebsite.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    map.onCreate(savedInstanceState);

    map.getMapAsync(googleMap -> map
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(new MapLayoutListener(this, googleMap)));
  }

  void dismissSnackbar() {
    if (snackbar != null && snackbar.isShown()) {
      snackbar.dismiss();
    }
  }

  /**
   * Example: null then CONFIRMED shrinks the button. CONFIRMED then NONE expands it. NONE then
   * FULL changes nothing. A repeated status never animates.
   */
  private void setRsvpStatus(RsvpStatus rsvpStatus) {
    if (rsvpButtonWidth == 0) {
      rsvpButtonWidth = addToCalendarButton.getWidth();
    }

    if (currentRsvpStatus != rsvpStatus) {
      if (rsvpStatus.equals(RsvpStatus.CONFIRMED)) {
        WidthAnimator.INSTANCE.shrink(mRsvpButton, rsvpButtonWidth);
      } else if (currentRsvpStatus == RsvpStatus.CONFIRMED) {
        WidthAnimator.INSTANCE.expand(mRsvpButton, rsvpButtonWidth);
      }
    }

    currentRsvpStatus = rsvpStatus;
  }

  private void setRsvpLoading(boolean isLoading) {
    if (isLoading) {
      mRsvpButton.showProgress();
    } else {
      mRsvpButton.showIdle();
    }
  }

  /**
   * Nothing is drawn unless both coordinates are present; otherwise the camera moves to zoom 14
   * and a pin is added.
   */
  private void showMapLocation(CourseDetail event, GoogleMap map) {
    if (event.venue().location().latitude() != null &&
        event.venue().location().longitude() != null) {
      LatLng loc = new LatLng(event.venue().location().latitude(), event.venue().location()
          .longitude());
      timber.log.Timber.d("loc %s", loc);
      map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(loc, 14.0F));

      com.google.android.gms.maps.model.MarkerOptions marker = new com.google.android.gms.maps.model.MarkerOptions();
      marker.position(loc);
      marker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_default));

      map.addMarker(marker);
    }
  }

  /**
   * Clears the container and adds at most one status view for the booking method, then sets the
   * button text from the presenter.
   */
  private void updateRsvpButton(RsvpStatus status, CourseDetail detail) {
    BookingMethod state = BookingStateResolver.resolve(detail);
    TextView statusView = BookingStatusViewFactory.createStatusView(this, state, BookingActionFactory.getBookingStatus(detail));
    mBookingStatusContainer.removeAllViews();

    if (statusView != null) {
      mBookingStatusContainer.addView(statusView);
    }

    int buttonStringRes = courseRouter.getRsvpButtonText(status, state, detail.external());
    mRsvpButton.setButtonText(buttonStringRes);

    boolean isExternal = detail.external() != null && detail.external();
    // External details get the ic_lighting icon; all others pass 0.
    mRsvpButton.setDrawableLeft(isExternal ? R.drawable.ic_lighting : 0);
  }

  private void setRsvpEnabled(boolean enabled) {
    mRsvpButton.setEnabled(enabled);
  }

  /**
   * Checks in order: an intent to start, then a text to share, then the calendar dialog, which
   * needs both names. A state with none of these does nothing.
   */
  @Override public void setViewState(CourseViewState state) {
    if (state.getIntent() != null) {
      startIntent(state.getIntent());
    } else if (state.getVenueShareText() != null) {
      shareText(state.getVenueShareText());
    } else if (state.getCourseName() != null && state.getVenueName() != null) {
      showMessageDialog(state.getCourseName(), state.getVenueName());
    }
  }

  /**
   * Confirming the dialog asks the presenter to add the course to the calendar.
   */
  public void showMessageDialog(String courseName, String date) {
    AddToCalendarDialog addToCalendarDialog = AddToCalendarDialog.Companion.newInstance(courseName, date);
    addToCalendarDialog.setListener(() -> courseRouter.addToCalendar());
    addToCalendarDialog.show(getSupportFragmentManager(), "dialog");
  }

  public void startIntent(Intent intent) {
    startActivity(intent);
  }
}
