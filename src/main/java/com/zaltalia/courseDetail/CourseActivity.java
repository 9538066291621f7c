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
import com.google.android.gms.maps.c_2;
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
import com.zaltalia.main.terms.TermsAndConditionDialogFragment;
import com.zaltalia.models.AccountMessage;
import com.zaltalia.models.CourseBooking;
import com.zaltalia.models.CourseBookingStatus;
import com.zaltalia.models.CourseDetail;
import com.zaltalia.models.ImmutableCourseBooking;
import com.zaltalia.models.ImmutableCourseDetail;
import com.zaltalia.ui.customview.ProgressBarButton;
import com.zaltalia.venueDetail.VenueActivity;
import com.zaltalia.views.MembershipLevelView;

import a.b.h.g.j_2;
import b.b.a.c.b_2;
import d.b.l;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Course detail screen. onCreate wires clicks, dialog results and network loads into streams, and
 * each subscription updates one part of the UI. The subjects below connect click handlers and
 * dialogs to those streams.
 */
public class CourseActivity extends LocalizedActivity implements CourseView {
  /**
   * The RSVP click is routed by status: REQUESTED or CONFIRMED with a user booking opens the
   * cancel dialog; NONE, FULL or CANCELLED start booking; LOGGED_OUT opens login. Any other status
   * does nothing on click.
   */
  public enum RsvpStatus {
    LOGGED_OUT, FOR_ACCOUNT_NOT_ALLOWED, CONFIRMED, REQUESTED, DECLINED, CANCELLED, NO_SHOW,
    CHECKED_IN, TOO_LATE_TO_RSVP, FULL, NONE
  }

  @Inject UserStore accountRepository;
  @Inject TokenStore sessionManager;
  @Inject BookingsStore bookingRepository;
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
   * Feeds the map pipeline in onCreate. onDestroy pushes one last value into it before the
   * subscriptions are disposed.
   */
  d.b.h0.a_2<b_2<c_2>> detailStateSubject = d.b.h0.a_2.e();
  private d.b.h0.b_2<Object> venueShareSubject = d.b.h0.b_2.b();

  private Snackbar snackbar;
  /**
   * A value of 0 means not measured yet. setRsvpStatus copies the calendar button's width once it
   * is non-zero.
   */
  private int rsvpButtonWidth = 0;
  /**
   * Starts as null, so a first status of CONFIRMED still shrinks the button.
   */
  private RsvpStatus currentRsvpStatus = null;

  private final d.b.z.a_2 disposables = new d.b.z.a_2();

  /**
   * The three retry subjects are fed by snackbar actions and re-enter the matching request
   * streams.
   */
  private d.b.h0.b_2<Integer> spotsRetrySubject = d.b.h0.b_2.b();
  private d.b.h0.b_2<Integer> courseRetrySubject = d.b.h0.b_2.b();
  private d.b.h0.b_2<CourseBooking> bookingRetrySubject = d.b.h0.b_2.b();

  d.b.h0.b_2<Object> rsvpSubject = d.b.h0.b_2.b();
  d.b.h0.b_2<Object> layoutReadySubject = d.b.h0.b_2.b();
  d.b.h0.b_2<String> messageSubject = d.b.h0.b_2.b();
  d.b.h0.b_2<CourseBooking> bookingUpdateSubject = d.b.h0.b_2.b();
  d.b.h0.b_2<Integer> freeSpotsSubject = d.b.h0.b_2.b();

  /**
   * Holds the latest status and detail emitted by activityState. Each RSVP click reads the most
   * recent pair.
   */
  d.b.h0.b_2<j_2<RsvpStatus, CourseDetail>> courseDetailSubject = d.b.h0.b_2.b();

  /**
   * This subscribes before onCreate runs. The value built from the bundle is thrown away; only the
   * emission matters, and it calls courseLoader.start() on the observed scheduler.
   */
  public CourseActivity() {
    j.a.a_2.a("ClassActivity constructor");

    d.b.z.a_2 temp = this.disposables;

    l<Bundle> bundleObservable = b.e.a.g.b_2.a(this, b.e.a.a_2.d);
    l<Object> retained = bundleObservable.map(bundle -> new j_2<>(bundle.isEmpty() ? b_2.d() : b_2.c(bundle), b_2.b(getIntent().getExtras()))).map(stateBundles -> new Object());
    temp.c(retained.observeOn(d.b.y.b.a_2.a()).subscribe(stringStringPairAllCompletedEvent -> courseLoader.start()));
  }

  @OnClick(R.id.event_add_to_calendar_button)
  public void onAddToCalendar() {
    courseRouter.showCourseInfo();
  }

  /**
   * bundles is published, so every subscription below is attached before onCreate.a() near the end
   * lets the single bundle emission through.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    l<j_2<b_2<Bundle>, b_2<Bundle>>> bundles = l.just(new j_2<>(b_2.b(savedInstanceState), b_2.b(getIntent().getExtras())));
    d.b.d0.a_2<j_2<b_2<Bundle>, b_2<Bundle>>> onCreate = bundles.publish();
    // share() makes bindViews and setupToolbarAndMap run once. UI subscriptions combine with this
    // stream so that they never touch views before binding.
    l<j_2<b_2<Bundle>, b_2<Bundle>>> stateAndBundles = onCreate
        .doOnNext(get -> bindViews())
        .doOnNext(ids -> setupToolbarAndMap(ids.a_5.c())).share();

    // The id comes from the "event_id" extra that start() sets; 0 counts as absent.
    l<Integer> id = stateAndBundles.map(ids -> (getIntent() != null && getIntent().getIntExtra("event_id", 0) != 0) ? getIntent().getIntExtra("event_id", 0) : null).share();

    l<TokenStore.AuthState> authStates = sessionManager.authStates();
    l<Object> loggedInStates = authStates.filter(authState -> authState == TokenStore.AuthState.LOGGED_IN).map(any -> new Object());
    l<Object> loggedOutStates = authStates.filter(authState -> authState == TokenStore.AuthState.LOGGED_OUT).map(any -> new Object());
    // Reloads the detail on every later login once an id is known.
    l<Integer> loggedInId = l.combineLatest(loggedInStates, id, (Object ids, Integer source) -> source);

    // switchMap drops a load that is still in flight when a newer id request arrives: the first
    // id, a login reload or a retry.
    l<Integer> eventIdRequests = l.merge(id, loggedInId, spotsRetrySubject);
    l<ApiResult<CourseDetail>> eventDetailStates = eventIdRequests.switchMap(id1 -> courseRepository.loadCourseDetail(id1).d()).share();
    l<CourseDetail> eventDetailResults = eventDetailStates.filter(ApiResult::successful).map(ApiResult::result).share();

    l<ApiError> eventDetailErrors = eventDetailStates.filter(result -> !result.successful()).map(ApiResult::error).share();

    l<Object> networkErrors = eventDetailErrors.filter(error -> error.type() == ErrorType.NETWORK).map(error -> new Object());
    l<String> serverMessages = eventDetailErrors.filter(error -> error.type() == ErrorType.SERVER).map(source2 -> source2.message());
    // Pairs each loaded detail with a one-shot auth state. That decides LOGGED_OUT or a computed
    // RSVP status.
    l<j_2<CourseDetail, TokenStore.AuthState>> eventDetailWithLogin = eventDetailResults.flatMap(eventDetail -> sessionManager.authState().d(), j_2::new);
    l<CourseDetail> eventDetailLoggedIn = eventDetailWithLogin.filter(pair -> pair.b == TokenStore.AuthState.LOGGED_IN).map(pair -> pair.a_5);
    l<CourseDetail> eventDetailLoggedOut = eventDetailWithLogin.filter(pair -> pair.b == TokenStore.AuthState.LOGGED_OUT).map(pair -> pair.a_5);
    // If the user logs out after a load, the same detail is emitted again as LOGGED_OUT.
    l<CourseDetail> eventDetailForLoggedOutUser = eventDetailResults.switchMap(eventDetail -> loggedOutStates.map(any -> eventDetail));
    l<j_2<RsvpStatus, CourseDetail>> rsvpStateDetails = courseDetailSubject.switchMap(statusDetail -> rsvpSubject.map(any -> statusDetail));
    // Cancelling needs an existing user booking, not just a going status.
    l<CourseDetail> eventDetailGoing = rsvpStateDetails.filter(pair -> (pair.a_5 == RsvpStatus.REQUESTED || pair.a_5 == RsvpStatus.CONFIRMED) && pair.b.userBookingOpt().b()).map(pair -> pair.b);
    l<CourseDetail> eventDetailNotGoing = rsvpStateDetails.filter(pair -> pair.a_5 == RsvpStatus.NONE || pair.a_5 == RsvpStatus.FULL || pair.a_5 == RsvpStatus.CANCELLED).map(pair -> pair.b);
    l<Object> rsvpForLoggedOutUser = rsvpStateDetails.filter(pair -> pair.a_5 == RsvpStatus.LOGGED_OUT).map(pair -> new Object());
    // Users who have not accepted the terms get the terms dialog whatever the booking method.
    // Others go to phone options or the spots dialog.
    l<CourseDetail> eventDetailNotGoingTermsAndConditions = eventDetailNotGoing.filter(eventDetail -> termsChecker.hasAcceptedTerms());
    l<CourseDetail> eventDetailForEventWithTermsAndConditions = eventDetailNotGoing.filter(eventDetail -> !termsChecker.hasAcceptedTerms());
    l<CourseDetail> eventDetailWithoutSpots = eventDetailNotGoingTermsAndConditions.filter(eventDetail -> BookingStateResolver.resolve(eventDetail) != BookingMethod.PHONE);
    l<CourseDetail> eventDetailPhoneBooking = eventDetailNotGoingTermsAndConditions.filter(eventDetail -> BookingStateResolver.resolve(eventDetail) == BookingMethod.PHONE);

    l<Integer> bookingSpotsRequests = l.merge(freeSpotsSubject, courseRetrySubject);
    l<CourseBooking> bookingCancelRequests = l.merge(bookingUpdateSubject, bookingRetrySubject);
    l<String> bookingPhoneRequests = messageSubject;

    // Spot counts or ids from the dialogs trigger a booking. A newer request replaces one still
    // pending.
    l<ApiResult<CourseBooking>> bookingStates = bookingSpotsRequests.switchMap(id12 -> bookingRepository.book(id12).d()).share();
    l<CourseBooking> bookingSuccesses = bookingStates.filter(ApiResult::successful).map(ApiResult::result);
    l<ApiError> bookingErrors = bookingStates.filter(result -> !result.successful()).map(ApiResult::error);
    l<Object> bookingConnectionError = bookingErrors.filter(error -> error.type() == ErrorType.NETWORK).map(source1 -> new Object());
    l<String> bookingServerErrors = bookingErrors.filter(error -> error.type() == ErrorType.SERVER).map(source3 -> source3.message());

    // The original booking is kept next to the result, so a success can copy it with the returned
    // status.
    l<j_2<CourseBooking, ApiResult<CourseBookingStatus>>> cancelBookingStates = bookingCancelRequests.switchMap(bookingUpdate -> bookingRepository.cancel(bookingUpdate.id()).d().map(response -> new j_2<>(bookingUpdate, response)))
        .share();
    l<CourseBooking> cancelBookingSuccesses = cancelBookingStates.filter(pair -> pair.b.successful()).map(pair -> ImmutableCourseBooking.copyOf(pair.a_5)
        .withStatus(pair.b.result().status()));
    l<ApiError> cancelBookingErrors = cancelBookingStates.filter(pair -> !pair.b.successful()).map(pair -> pair.b.error());
    l<Object> cancelBookingConnectionError = cancelBookingErrors.filter(error -> error.type() == ErrorType.NETWORK).map(source -> new Object());
    l<String> cancelBookingServerMessages = cancelBookingErrors.filter(error -> error.type() == ErrorType.SERVER).map(source -> source.message());

    // A new booking takes one free spot, a cancelled one gives it back.
    l<CourseDetail> temp = eventDetailResults.switchMap(eventDetail -> l.merge(
        bookingSuccesses.map(freeSpots -> ImmutableCourseDetail.copyOf(eventDetail).withUserBooking(freeSpots).withFreeSpots(eventDetail.freeSpots() >= 0 ? eventDetail.freeSpots() - 1 : eventDetail.freeSpots())),
        cancelBookingSuccesses.map(freeSpots -> ImmutableCourseDetail.copyOf(eventDetail).withUserBooking(freeSpots).withFreeSpots(eventDetail.freeSpots() >= 0 ? eventDetail.freeSpots() + 1 : eventDetail.freeSpots()))));

    l<CourseDetail> eventDetailUpdates = temp;
    // Logs the booking status, or "NO BOOKING", before each update is reported.
    l<CourseDetail> eventDetailReport = eventDetailUpdates.doOnNext(eventDetail -> j.a.a_2.a("POOL report class %s",
        eventDetail.userBookingOpt().b() ? eventDetail.userBookingOpt().a().status() : "NO BOOKING"));

    // Any booking or cancel update refreshes the account.
    l<Object> eventDetailNotifications = eventDetailUpdates.map(eventDetail -> new Object());
    // A network error is mapped back to the request that caused it, so the retry resends the same
    // id or booking. switchMap limits this to errors after the latest request.
    l<Integer> saveCourseEventRetries = eventIdRequests.switchMap(onApiError -> networkErrors.map(eventId -> onApiError));
    l<Integer> bookingSaveRetries = bookingSpotsRequests.switchMap(onApiError -> bookingConnectionError.map(eventId -> onApiError));
    l<CourseBooking> bookingCancelRetries = bookingCancelRequests.switchMap(onApiError -> cancelBookingConnectionError.map(eventId -> onApiError));
    l<String> serverMessageNotifications = l.merge(serverMessages, bookingServerErrors, cancelBookingServerMessages);
    // Any new request dismisses the current snackbar.
    l<Object> userNotifications = l.merge(eventIdRequests, bookingSpotsRequests, bookingCancelRequests);

    // activityState is not shared. Each of its subscribers resubscribes the sources, recomputes
    // rsvpStatusFor and repeats this onNext.
    l<j_2<RsvpStatus, CourseDetail>> activityState = l.merge(
        eventDetailLoggedOut.map(courseDetail -> new j_2<>(RsvpStatus.LOGGED_OUT, courseDetail)),
        eventDetailForLoggedOutUser.map(courseDetail -> new j_2<>(RsvpStatus.LOGGED_OUT, courseDetail)),
        eventDetailLoggedIn.map(courseDetail -> new j_2<>(courseRouter.rsvpStatusFor(courseDetail), courseDetail)),
        eventDetailUpdates.map(courseDetail -> new j_2<>(courseRouter.rsvpStatusFor(courseDetail), courseDetail)))
        .doOnNext(rsvpStateAndEvent -> courseDetailSubject.onNext(rsvpStateAndEvent));
    // The button is enabled only for the listed statuses, disabled while a booking or cancel
    // request is pending, and enabled again on any error.
    l<Boolean> rsvPDetails = l.merge(activityState.map(source -> source.a_5)
            .map(state -> state == RsvpStatus.REQUESTED || state == RsvpStatus.CONFIRMED
                || state == RsvpStatus.NONE || state == RsvpStatus.CANCELLED
                || state == RsvpStatus.LOGGED_OUT),
        l.merge(bookingCancelRequests, bookingSpotsRequests).map(source -> false),
        l.merge(bookingErrors, cancelBookingErrors).map(error -> true));

    // The button shows loading from a request until its result arrives, success or failure.
    l<Boolean> activityButtons = l.merge(
        l.merge(bookingCancelRequests, bookingSpotsRequests).map(any -> true),
        l.merge(bookingStates, cancelBookingStates).map(any -> false));

    // The content is hidden behind the progress bar from each load request until its result
    // arrives.
    l<Boolean> progressBarVisibility = l.merge(
        eventIdRequests.map((Integer eventIdRequest) -> true),
        eventDetailStates.map((ApiResult<CourseDetail> eventDetailResult) -> false));

    accountRepository.membersResults().ofType(MembersResult.ValueLoaded.class)
        .map(v -> v.value()).replay().b();
    l<AccountMessage> messageAccountStates = accountRepository.accountMessage()
        .filter(accountState -> accountState.b())
        .map(accountState -> accountState.a());

    // Starts as false, so mAccountStatus stays hidden until accountMessage emits.
    l<Boolean> loginStates = accountRepository.accountMessage()
        .map(booleanOptionPair -> booleanOptionPair.b())
        .startWith(false);

    disposables.c(l.combineLatest(stateAndBundles, messageAccountStates, (ids, accountMessage) -> accountMessage)
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(accountMessage -> MembershipUtils.showAccountMessage(this, mAccountStatus, accountMessage)));

    disposables.c(l.combineLatest(stateAndBundles, loginStates, (ids, isLoggedIn) -> isLoggedIn)
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(isLoggedIn -> mAccountStatus.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE)));

    disposables.c(progressBarVisibility
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(showProgress -> {
          mProgressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
          mContent.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        }));

    disposables.c(l.combineLatest(stateAndBundles, eventDetailResults, (ids, details) -> details)
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(event -> bindCourseDetail(event)));

    // The location is drawn only when a detail and a value passing detailStateSubject's filter are
    // both present.
    disposables.c(l.combineLatest(stateAndBundles, eventDetailResults,
        detailStateSubject.filter(state -> state.b()).map(stateOptions -> stateOptions.a()),
        (ids, details, bundle) -> j_2.a(details, bundle))
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(detailAndDetailBundle -> showMapLocation(detailAndDetailBundle.a_5,
            detailAndDetailBundle.b)));

    disposables.c(eventDetailReport
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(it -> courseReporter.updateCourse(it)));

    disposables.c(eventDetailNotifications
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(any -> accountRepository.refresh()));

    disposables.c(serverMessageNotifications
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(message -> showMessage(message)));

    disposables.c(saveCourseEventRetries
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(eventId -> showEventRetry(eventId)));

    disposables.c(bookingSaveRetries
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(eventId -> showCourseRetry(eventId)));

    disposables.c(bookingCancelRetries
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(eventId -> showBookingRetry(eventId)));

    disposables.c(userNotifications
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(any -> dismissSnackbar()));

    disposables.c(l.combineLatest(stateAndBundles, activityState, (ids, rsvpState) -> rsvpState)
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(state -> {
          updateRsvpButton(state.a_5, state.b);
          courseRouter.setCourse(state.b);
        }));

    // Width animations wait for the first layout of the RSVP button; before that, widths read as
    // 0.
    disposables.c(l.combineLatest(layoutReadySubject, activityState, (ready, rsvpState) -> rsvpState)
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(pair -> setRsvpStatus(pair.a_5)));

    disposables.c(l.combineLatest(stateAndBundles, rsvPDetails, (ids, enabled) -> enabled)
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(enabled -> setRsvpEnabled(enabled)));

    disposables.c(l.combineLatest(stateAndBundles, activityButtons, (ids, isLoading) -> isLoading)
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(isLoading -> setRsvpLoading(isLoading)));

    disposables.c(bookingPhoneRequests
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(number -> AppUtils.callPhone(this, number)));

    disposables.c(eventDetailPhoneBooking
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(event -> showBookingOptions(event)));

    disposables.c(eventDetailWithoutSpots
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(event -> showSpotsDialog(event)));

    disposables.c(eventDetailGoing
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(event -> showCancelDialog(event)));

    disposables.c(rsvpForLoggedOutUser
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(o -> LoginActivity.launch(this, b_2.d(), false)));

    disposables.c(eventDetailForEventWithTermsAndConditions
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(o -> {
          TermsAndConditionDialogFragment dialog = TermsAndConditionDialogFragment.Companion.newInstance();
          dialog.show(getSupportFragmentManager(), "termsAndConditionDialog");
        }));

    disposables.c(venueShareSubject
        .observeOn(d.b.y.b.a_2.a())
        .subscribe(o -> courseRouter.shareVenue()));

    courseRouter.attachView(this);
    onCreate.a();

    // One-shot listener: it removes itself on the first layout and signals layoutReadySubject
    // once.
    mRsvpButton.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            LayoutListenerUtils.INSTANCE.removeOnGlobalLayout(mRsvpButton, this);
            layoutReadySubject.onNext(new Object());
          }
        });
  }

  @Override public void onDestroy() {
    // Subscriptions are disposed before super.onDestroy(), so no pipeline updates views
    // afterwards.
    detailStateSubject.onNext(b_2.d());
    disposables.a();
    super.onDestroy();
    mRsvpButton.updateIconRect();
    courseRouter.detachView();
  }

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
   * The screen is opened with a course id. The id must be non-zero to load anything.
   */
  public static void start(Context context, int eventId) {
    Intent intent = new Intent(context, CourseActivity.class);
    Bundle args = new Bundle();
    args.putInt("event_id", eventId);
    intent.putExtras(args);
    context.startActivity(intent);
  }

  /**
   * External courses hide the label, 0 shows the full text with maxParticipants, a positive count
   * shows free spots, and a negative count hides it.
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

  /**
   * The selected spot count goes to freeSpotsSubject, which starts the booking.
   */
  private void showSpotsDialog(CourseDetail event) {
    BookingDialogFragment fragment = BookingDialogFragment.newInstance(event);
    fragment.selectionObservable().b(spots -> freeSpotsSubject.onNext(spots));
    fragment.show(getSupportFragmentManager(), "dialog");
  }

  /**
   * A picked number goes to messageSubject, which places the call; a picked id goes to booking.
   */
  private void showBookingOptions(CourseDetail event) {
    PhoneCallDialogFragment fragment = PhoneCallDialogFragment.newInstance(event);
    fragment.phoneObservable().b(phoneNumber -> messageSubject.onNext(phoneNumber));
    fragment.idObservable().b(spots -> freeSpotsSubject.onNext(spots));
    fragment.show(getSupportFragmentManager(), "dialog");
  }

  /**
   * The confirmed booking goes to bookingUpdateSubject, which starts the cancel.
   */
  private void showCancelDialog(CourseDetail event) {
    CancelBookingDialogFragment fragment = CancelBookingDialogFragment.newInstance(event);
    fragment.bookingObservable().b(booking -> bookingUpdateSubject.onNext(booking));
    fragment.show(getSupportFragmentManager(), "dialog");
  }

  private void bindCourseDetail(CourseDetail event) {
    courseNameTextView.setText(event.title());
    StringBuilder formatBuilder = new StringBuilder(50);
    Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    if (CourseTypeResolver.resolve(event) == CourseType.COURSE) {
      // The cutoff is today at midnight plus 6 days. If today is Monday, a Saturday course shows
      // only the weekday and a Sunday course also shows the date.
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

      j.a.a_2.a("time: %s - %s", event.getStartTimeDate().getTime(), event.getEndTimeDate().getTime());
      CharSequence date = DateUtils.formatDateRange(USCApp.getInstance(), formatter, event
          .getStartTimeDate().getTime(), event.getEndTimeDate().getTime(), flags);
      mTime.setText(date.toString());
    } else {
      // Non-course types show only a medium date, with no time.
      CharSequence date = SimpleDateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(event
          .getStartTimeDate());
      mTime.setText(date);
    }

    mVenue.setText(event.venue().name());
    mVenue.setOnClickListener(v -> VenueActivity.start(CourseActivity.this, event.venue().id()));

    // Booking limits come first, then important info, separated by a blank line when both exist.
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

    // Opening hours are shown only for FREE_TRAINING.
    if (CourseTypeResolver.resolve(event) == CourseType.FREE_TRAINING
        && event.venue().openingHoursOpt().b()) {
      mOpeningTimes.setText(event.venue().openingHoursOpt().a());
      mOpeningTimesLabel.setVisibility(View.VISIBLE);
      mOpeningTimes.setVisibility(View.VISIBLE);
    } else {
      mOpeningTimesLabel.setVisibility(View.GONE);
      mOpeningTimes.setVisibility(View.GONE);
    }

    if (!event.descriptionOpt().b() || event.descriptionOpt().a().isEmpty()) {
      mDetailsLabel.setVisibility(View.GONE);
      mDetails.setVisibility(View.GONE);
    } else {
      mDetails.setText(event.descriptionOpt().a());
      mDetailsLabel.setVisibility(View.VISIBLE);
      mDetails.setVisibility(View.VISIBLE);
    }

    // Address format: street, a new line, then "zip city - district".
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
      // INVISIBLE keeps the website's space, unlike the GONE used elsewhere.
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

    // Cleared first so that binding again does not duplicate the membership views.
    mMembershipReq.removeAllViews();
    for (String membershipId : event.membershipsRequired()) {
      MembershipLevelView levelView = new MembershipLevelView(CourseActivity.this, membershipId);
      mMembershipReq.addView(levelView);
    }

    // Only the first image is used. With no images, the banner keeps whatever it showed before.
    if (!event.images().isEmpty()) {
      ImageRequest.BUILDER.load(event
          .images()
          .get(0)
          .original(), mBanner)
          .submit();
    }

    mSport.setText(event.sport().name());
    updateFreeSpots(event);
  }

  private void shareText(String text) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    intent.setType("text/plain");
    startActivity(intent);
  }

  /**
   * Indefinite, so it stays until the next request dismisses it through the stored field.
   */
  void showMessage(String message) {
    snackbar = Snackbar.a(mContent, message, Snackbar.LENGTH_INDEFINITE);
    snackbar.k();
  }

  /**
   * Must run before any bound view field is used. It is called once through stateAndBundles.
   */
  private void bindViews() {
    setContentView(R.layout.activity_event);
    ButterKnife.bind(this);
  }

  /**
   * This action reloads the detail, because spotsRetrySubject feeds eventIdRequests.
   */
  void showEventRetry(int eventId) {
    Snackbar snackbar = Snackbar.a(mContent, getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
    snackbar.a(R.string.snack_network_retry_action,
        view -> spotsRetrySubject.onNext(eventId));
    snackbar.e(getResources().getColor(R.color.red));
    this.snackbar = snackbar;
    this.snackbar.k();
  }

  /**
   * This action retries the booking, because courseRetrySubject feeds bookingSpotsRequests.
   */
  void showCourseRetry(int eventId) {
    Snackbar snackbar = Snackbar.a(mContent, getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
    snackbar.a(R.string.snack_network_retry_action,
        view -> courseRetrySubject.onNext(eventId));
    snackbar.e(getResources().getColor(R.color.red));
    this.snackbar = snackbar;
    this.snackbar.k();
  }

  /**
   * This action resends the cancel for the same booking.
   */
  void showBookingRetry(CourseBooking booking) {
    Snackbar snackbar = Snackbar.a(mContent, getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
    snackbar.a(R.string.snack_network_retry_action,
        view -> bookingRetrySubject.onNext(booking));
    snackbar.e(getResources().getColor(R.color.red));
    this.snackbar = snackbar;
    this.snackbar.k();
  }

  /**
   * Underlines venue and website because both open something on click.
   */
  private void setupToolbarAndMap(Bundle savedInstanceState) {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mVenue.setPaintFlags(mVenue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    mWebsite.setPaintFlags(mWebsite.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    map.a(savedInstanceState);

    map.a(googleMap -> map
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(new MapLayoutListener(this, googleMap)));
  }

  /**
   * Only the most recently shown snackbar is tracked.
   */
  void dismissSnackbar() {
    if (snackbar != null && snackbar.h()) {
      snackbar.b();
    }
  }

  /**
   * Entering CONFIRMED shrinks the button to the calendar button's width, and leaving CONFIRMED
   * expands it back. A repeated status does not animate.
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

  /**
   * Called with true when a request starts and false when its result arrives.
   */
  private void setRsvpLoading(boolean isLoading) {
    if (isLoading) {
      mRsvpButton.updateBitmapBounds();
    } else {
      mRsvpButton.showIdle();
    }
  }

  /**
   * Needs both coordinates; otherwise nothing is drawn. The camera zoom is 14.
   */
  private void showMapLocation(CourseDetail event, c_2 map) {
    if (event.venue().location().latitude() != null &&
        event.venue().location().longitude() != null) {
      LatLng loc = new LatLng(event.venue().location().latitude(), event.venue().location()
          .longitude());
      j.a.a_2.a("loc %s", loc);
      map.b(com.google.android.gms.maps.b_2.a(loc, 14.0F));

      com.google.android.gms.maps.model.d_2 marker = new com.google.android.gms.maps.model.d_2();
      marker.a(loc);
      marker.a(com.google.android.gms.maps.model.b_2.a(R.drawable.ic_map_pin_default));

      map.a(marker);
    }
  }

  /**
   * The booking status view is optional, and the container is cleared either way. External courses
   * get the lightning icon, others 0.
   */
  private void updateRsvpButton(RsvpStatus status, CourseDetail detail) {
    BookingMethod state = BookingStateResolver.resolve(detail);
    TextView statusView = BookingStatusViewFactory.create(this, state, BookingActionFactory.create(detail));
    mBookingStatusContainer.removeAllViews();

    if (statusView != null) {
      mBookingStatusContainer.addView(statusView);
    }

    int buttonStringRes = courseRouter.buttonTextFor(status, state, detail.external());
    mRsvpButton.setButtonText(buttonStringRes);

    boolean isExternal = detail.external() != null && detail.external();
    mRsvpButton.setDrawableLeft(isExternal ? R.drawable.ic_lighting : 0);
  }

  private void setRsvpEnabled(boolean enabled) {
    mRsvpButton.setEnabled(enabled);
  }

  /**
   * Only one action runs per state, in this priority: intent, then share text, then the calendar
   * dialog.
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
   * setViewState passes the venue name as the second argument.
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
