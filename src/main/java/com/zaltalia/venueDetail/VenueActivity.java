/*
 * Shows one venue's detail screen, wired as RxJava streams that are built once in onCreate. The
 * venue id from the launching intent drives a venue request, which a retry snackbar can repeat.
 * The loaded venue, the selected date and login changes drive course requests. Their results are
 * merged with updates from CoursesRepository and handed to VenueViewModel as events. UI callbacks
 * push into subjects, and every subscription composes the main-thread transformer before touching
 * views. onCreate must call initViews before subscribing, and onDestroy clears all subscriptions
 * before the map view is destroyed.
 */
package com.zaltalia.venueDetail;

import android.support.v4.util.Pair;
import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zaltalia.R;
import com.zaltalia.listadapters.VenueImagePagerAdapter;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.binding.VenueDetailBinding;
import com.zaltalia.checkIn.CourseSelectionListener;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.content.venues.VenueFavoriteStateProvider;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.VenueStore;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.filter2.FilterRepository;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.login.AuthManager;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.courses.CourseDatePickerDialogFragment;
import com.zaltalia.models.AccountMessage;
import com.zaltalia.models.Course;
import com.zaltalia.models.CourseLimitedAbs;
import com.zaltalia.models.CoursesResponse;
import com.zaltalia.models.ImmutableCoursesResponse;
import com.zaltalia.models.Sport;
import com.zaltalia.models.Venue;
import com.zaltalia.models.VenueBasicAbs;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.animation.MembershipUtils;
import com.zaltalia.venueDetail.courses.VenueCoursesPagerAdapter;
import com.zaltalia.views.MembershipLevelView;
import com.zaltalia.views.SportIconView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as course-selection listener, date-picker callback and the VenueView rendered by the
 * presenter held in eventBus; the first two callbacks only feed subjects.
 */
public class VenueActivity extends LocalizedActivity
		implements CourseSelectionListener, DatePickerDialog.OnDateSetListener, VenueView
{
	@Inject UserStore messageRepository;
	@Inject TokenStore userSession;
	@Inject CoursesRepository courseRepository;
	@Inject FilterRepository calendarProvider;
	@Inject VenueStore venueRepository;
	@Inject com.zaltalia.content.courses.CoursesRepository availabilityRepository;
	@Inject PermissionManager navigator;
	@Inject VenueFavoriteStateProvider favoriteActions;
	@Inject VenueFavoriteService favoriteStore;
	@Inject AuthManager authManager;
	@Inject LocalizedStrings tabProvider;
	/**
	 * The presenter, despite its name: it is attached to this view at the start of onCreate,
	 * detached in onDestroy, and asked by postVenue to share a venue.
	 */
	@Inject VenuePresenter eventBus;
	VenueViewModel viewModel;
	VenueDetailBinding binding;
	private Snackbar snackbar;
	private VenueCoursesPagerAdapter tabsAdapter;
	/**
	 * Raw-typed so one instance serves streams of any element type; each UI subscription in
	 * onCreate composes it so its subscriber runs on the main thread.
	 */
	final ObservableTransformer mainThreadTransformer = upstream -> upstream.observeOn(AndroidSchedulers.mainThread());

	/**
	 * Read from the intent extra in onCreate; when true, the back button restarts MainActivity as
	 * a new task instead of going back.
	 */
	private boolean fromDeepLink = false;
	/**
	 * Being a BehaviorSubject, it hands its latest value to the combineLatest in onCreate even if
	 * that value was pushed before the subscription; only values whose b() is true reach showMap.
	 */
	BehaviorSubject<b.b.a.c.b_2<GoogleMap>> venueSubject = BehaviorSubject.create();
	/**
	 * Fed by onCourseSelected; its subscriber opens CourseActivity.
	 */
	PublishSubject<Course> courseClickSubject = PublishSubject.create();
	/**
	 * Fed by the retry snackbar action; each item re-emits the venue id in venueIds.
	 */
	private PublishSubject<Object> retrySubject = PublishSubject.create();
	/**
	 * Fed by mapContainer clicks set up in initViews; each item opens the date picker through
	 * calendars.
	 */
	private PublishSubject<Object> tabSubject = PublishSubject.create();
	/**
	 * Fed by onDateSet; its latest item is the date used for course requests.
	 */
	private PublishSubject<Date> dateSubject = PublishSubject.create();
	/**
	 * Fed by favoriteIcon clicks in showVenue; each venue is passed to postVenue for sharing.
	 */
	private PublishSubject<Venue> venueClickSubject = PublishSubject.create();
	/**
	 * Fed by venueImageView clicks in showVenue; each click becomes either a favorite toggle or a
	 * login request.
	 */
	protected PublishSubject<Object> favoriteClickSubject = PublishSubject.create();
	/**
	 * Holds every onCreate subscription; onDestroy clears it so no subscriber touches views after
	 * destruction.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * Returns the shared raw transformer for any T through an unchecked conversion; it only
	 * changes the scheduler, not the items.
	 */
	public <T> ObservableTransformer<T, T> mainThreadTransformer()
	{
		return mainThreadTransformer;
	}

	/**
	 * The presenter is attached first, and initViews creates binding before any subscription below
	 * can emit into a view; fromDeepLink is read later only by the back button listener.
	 */
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		eventBus.attachView(this);
		viewModel = ViewModelProviders.of(this).get(VenueViewModel.class);
		initViews(savedInstanceState);
		fromDeepLink = getIntent().getBooleanExtra("fromDeepLink", false);

		// One id from the launch arguments; every venue and course request starts from it.
		Observable<Integer> venueId = Observable.just(ArgsBuilder.getVenueId(this)).share();
		// Emits once per venue id item; its subscriber calls navigator.markGranted().
		Observable<Object> triggerLogin = venueId.map(i -> new Object());
		// One signal per logged-auth-state change, used below to reload courses for the loaded
		// venue.
		Observable<Object> sessionChanges = userSession.getLoggedAuthStateChanges().map(a -> new Object());
		// Emits the first id, then the same id once per retry tap: with id 42 and two retries this
		// emits 42, 42, 42, and each item starts a new venue request.
		Observable<Integer> venueIds = Observable.merge(venueId,
				venueId.flatMap(i -> retrySubject, (integer, o) -> integer));
		// switchMap drops an in-flight request when a retry starts. share() is needed because the
		// success and error branches would otherwise each subscribe and send their own request.
		// The answer comes on the main thread, after onCreate has made every subscription below.
		Observable<ApiResult<Venue>> venue = venueIds.switchMap(id -> venueRepository.getVenue(id).toObservable()
				.observeOn(AndroidSchedulers.mainThread()))
				.share();

		// Successful venue results, shared so the map, the venue view, course loading and favorite
		// handling reuse one upstream.
		Observable<Venue> data = venue.filter(ApiResult::successful)
				.map(ApiResult::result)
				.share();
		// Failed results, split by type below; errors of any other type reach neither snackbar.
		Observable<ApiError> error = venue.filter(v -> !v.successful())
				.map(ApiResult::error)
				.share();

		// Network errors lead to the retry snackbar.
		Observable<Object> networkError = error.filter(v -> v.type() == ErrorType.NETWORK)
				.map(v -> new Object());
		// Server errors carry their message into a plain snackbar.
		Observable<String> serverError = error.filter(v -> v.type() == ErrorType.SERVER)
				.map(v -> v.message());
		// The map is drawn only once both a venue and a map value whose b() is true have arrived,
		// in either order; each later venue or map value redraws with the other's latest.
		disposables.add(Observable.combineLatest(data, venueSubject.filter(option -> option.b())
				.map(option -> option.a()), Pair::create)
				.compose(mainThreadTransformer())
				.subscribe(o -> showMap(o.first, o.second)));

		// For the latest loaded venue, each session change re-emits that venue's id so courses
		// reload after a login state change; switchMap drops the previous venue's session watch.
		Observable<Integer> venueId2 = data.switchMap(d -> sessionChanges.map(s -> d.id()));
		// Venue ids that trigger a course load: once per loaded venue, plus once per session
		// change.
		Observable<Integer> venueIds2 = Observable.merge(data.map(v -> v.id()), venueId2);
		// The current date is the first item, so courses load before any pick; new Date() is
		// evaluated once, here.
		Observable<Date> date = dateSubject.startWith(new Date());
		// For the latest selected date, each tabSubject item builds the picker's selected, minimum
		// and maximum calendars, the last two taken fresh from calendarProvider at click time; a
		// new date replaces the inner subscription.
		Observable<org.javatuples.Triplet<Calendar, Calendar, Calendar>> calendars = date.map(d -> {
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			return c;
		}).switchMap(c -> tabSubject.map(o -> org.javatuples.Triplet.with(c, calendarProvider
				.newCalendar(),
				calendarProvider.calendarTwoWeeksAhead())));
		// A course request starts whenever either input changes, using the other's latest value:
		// with venue 42 loaded and today as date it loads (42, today), and picking another day
		// loads (42, that day).
		Observable<Pair<Integer, Date>> zip = Observable.combineLatest(venueIds2, date, Pair::create);
		// switchMap drops an older in-flight course request; share lets the loading flag, the
		// result branch and the error branch use one request.
		Observable<ApiResult<CoursesResponse>> courseCall = zip.switchMap(dv -> availabilityRepository
				.loadCourses(dv.first,
						dv.second).toObservable())
				.share();
		// True when a request starts, false when any result, successful or not, arrives.
		Observable<Boolean> isLoadingCourses = Observable
				.merge(zip.map(v -> true), courseCall.map(v -> false));
		// Successful course responses, shared because both refreshCourses and updatedCourses use
		// them.
		Observable<CoursesResponse> result = courseCall.filter(ApiResult::successful)
				.map(ApiResult::result)
				.share();
		// Failed course results, split by type the same way as the venue errors.
		Observable<ApiError> error2 = courseCall.filter(v -> !v.successful())
				.map(ApiResult::error)
				.share();
		Observable<Object> networkError2 = error2.filter(v -> v.type() == ErrorType.NETWORK)
				.map(v -> new Object());
		Observable<String> serverError2 = error2.filter(v -> v.type() == ErrorType.SERVER)
				.map(v -> v.message());
		// After each response, every emission of courseRepository.observeCourses() is merged into
		// the response's classes and free trainings and yields a rebuilt response; a newer
		// response replaces this watch through switchMap.
		Observable<CoursesResponse> updatedCourses = result
				.switchMap(c -> courseRepository.observeCourses()
						.flatMap(all -> Observable.combineLatest(
								loadCourses(c.classes(),
										all),
								loadCourses(c.freeTrainings(),
										all),
								(classes, freeTraining) -> ImmutableCoursesResponse.builder()
										.classes(classes)
										.freeTrainings(freeTraining)
										.build())));

		// Outputs
		Observable<Boolean> isLoadingVenue = Observable.merge(venueIds.map(v -> true), venue.map(v -> false));
		// Server messages from both the venue and the course requests.
		Observable<String> errorMessage = Observable.merge(serverError, serverError2);
		// Network errors from both requests; each one shows the retry snackbar.
		Observable<Object> errorNetwork = Observable.merge(networkError, networkError2);
		// Any new venue or course request dismisses the current snackbar.
		Observable<Integer> refreshVenue = Observable.merge(venueIds, venueIds2);
		// Fresh responses and their merged updates both reach updateCourses.
		Observable<CoursesResponse> refreshCourses = Observable.merge(result, updatedCourses);
		Observable<Course> click = courseClickSubject;

		// Account messages whose b() is true, unwrapped with a() for display.
		Observable<AccountMessage> message = messageRepository.getAccountMessages().filter(option -> option.b())
				.map(option -> option.a());
		// The status text starts hidden; after that, each message's b() decides whether it is
		// shown or hidden.
		Observable<Boolean> showMessage = messageRepository.getAccountMessages().map(option -> option.b())
				.startWith(false);

		// Main thread actions
		disposables.add(message.compose(mainThreadTransformer())
				.subscribe(am -> MembershipUtils.bindAccountMessage(this, binding.accountStatus.textView, am)));

		disposables.add(showMessage.compose(mainThreadTransformer()).subscribe(v -> binding.accountStatus.textView.setVisibility(v ? View.VISIBLE : View.GONE)));
		disposables.add(triggerLogin.compose(mainThreadTransformer()).subscribe(o -> navigator.markGranted()));
		disposables.add(isLoadingVenue.compose(mainThreadTransformer()).subscribe(v -> binding.loadingIndicator.setVisibility(v ? View.VISIBLE : View.GONE)));
		// showVenue runs on every successful load, including loads after a retry.
		disposables.add(data.compose(mainThreadTransformer()).subscribe(v -> showVenue(v)));
		disposables.add(date.compose(mainThreadTransformer()).subscribe(v -> showDate(v)));
		// Opens a new date picker for each tabSubject item.
		disposables.add(calendars.compose(mainThreadTransformer()).subscribe(v -> showDatePicker(v.getValue0(), v.getValue1(), v.getValue2())));
		disposables.add(isLoadingCourses.compose(mainThreadTransformer()).subscribe(v -> setLoading(v)));
		disposables.add(refreshCourses.compose(mainThreadTransformer())
				.subscribe(c -> updateCourses(c)));
		// Opens the course screen by id for each selected course.
		disposables.add(click.compose(mainThreadTransformer())
				.subscribe(c -> CourseActivity.start(this, c.id())));

		disposables.add(errorMessage.compose(mainThreadTransformer()).subscribe(v -> showSnackbar(v)));
		disposables.add(errorNetwork.compose(mainThreadTransformer()).subscribe(v -> showRetrySnackbar()));
		disposables.add(refreshVenue.compose(mainThreadTransformer()).subscribe(v -> dismissSnackbar()));

		// publish().refCount() shares one auth-state subscription among its subscribers while any
		// remain.
		Observable<Boolean> isLoggedIn = userSession.getAuthStateChanges()
				.map(s -> s == TokenStore.AuthState.LOGGED_IN)
				.publish()
				.refCount();

		// withLatestFrom drops taps until both login state and a venue have emitted; after that, a
		// tap while logged out asks for login and a tap while logged in toggles the favorite.
		disposables.add(favoriteClickSubject.withLatestFrom(isLoggedIn, data, (click2, loggedIn, v) -> new Pair<>(
				loggedIn, v)).compose(mainThreadTransformer()).subscribe(o -> {
			if (!o.first)
			{
				requestLogin(o.second);
			}
			else
			{
				toggleFavorite(o.second);
			}
		}));

		// Each favorite state change redraws the heart for the latest venue; changes before the
		// venue loads are dropped.
		disposables.add(favoriteStore.favoriteStateChanges().withLatestFrom(data, (changed, v) -> v)
				.compose(mainThreadTransformer())
				.subscribe(v -> updateFavoriteIcon(v)));

		// Sharing goes through the presenter; render() starts the share intent when its state asks
		// for one.
		disposables.add(venueClickSubject
				.compose(mainThreadTransformer())
				.subscribe(v -> postVenue(v)));
	}

	/**
	 * DatePicker's month is zero-based like Calendar's, so it passes through unchanged; the time
	 * is set to midnight so every pick of the same day gives an equal Date.
	 */
	@Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
	{
		Calendar calendar = calendarProvider.newCalendar();
		calendar.set(year, month, dayOfMonth, 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0); // Clear millis, they're not specified by the user
		dateSubject.onNext(calendar.getTime());
	}

	@Override
	public void onDestroy()
	{
		// b_2.d() is pushed to venueSubject while the map subscription is still active; the
		// subscriptions are cleared before the presenter and map view are torn down, so no late
		// emission reaches a destroyed view.
		venueSubject.onNext(b.b.a.c.b_2.d());
		disposables.clear();
		eventBus.detachView();
		// MapView needs its lifecycle forwarded, and destroy is forwarded before super.onDestroy.
		binding.mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Forwarded after super.onResume, mirroring onPause, which forwards before calling super.
		binding.mapView.onResume();
	}

	@Override
	protected void onPause()
	{
		binding.mapView.onPause();
		super.onPause();
	}

	/**
	 * Same as the three-argument form with fromDeepLink false.
	 */
	public static void start(Context context, int id)
	{
		start(context, id, false);
	}

	/**
	 * Puts the id under "venueId" and the flag under "fromDeepLink", which is the key onCreate
	 * reads back.
	 */
	public static void start(Context context, int id, boolean fromDeepLink)
	{
		Intent intent = new Intent(context, VenueActivity.class);
		Bundle b = new Bundle();
		b.putInt("venueId", id);
		b.putBoolean("fromDeepLink", fromDeepLink);
		intent.putExtras(b);
		context.startActivity(intent);
	}

	/**
	 * Fills the detail views from one venue. It runs again on every successful load, so containers
	 * are emptied before their icons are re-added and click listeners are replaced.
	 */
	private void showVenue(Venue venue)
	{
		binding.titleText.setText(venue.name());

		VenueImagePagerAdapter imageAdapter = new VenueImagePagerAdapter(this, venue.images());
		binding.secondaryPager.setAdapter(imageAdapter);

		// The page indicator is attached only when there is more than one image.
		if (venue.images().size() > 1)
		{
			binding.pageIndicator.setViewPager(binding.secondaryPager);
		}

		binding.infoContainer.setVisibility(View.VISIBLE);
		binding.sportsContainer.removeAllViews();
		for (Sport s : venue.sports())
		{
			binding.sportsContainer.addView(new SportIconView(this, s.iconOpt()
					.c()));
		}

		binding.amenitiesContainer.removeAllViews();
		for (String membership : venue.membershipsRequired())
		{
			binding.amenitiesContainer.addView(new MembershipLevelView(this, membership));
		}

		// Booking limits and important info share openingHoursText, separated by a blank line when
		// both are present: "A" and "B" give "A\n\nB". With neither, both description views are
		// hidden.
		if (venue.bookingLimitsOpt().b() || venue.importantInfoOpt().b())
		{
			StringBuilder descriptionBuilder = new StringBuilder();
			if (venue.bookingLimitsOpt().b())
			{
				descriptionBuilder.append(venue.bookingLimitsOpt().a());
			}
			if (venue.importantInfoOpt().b())
			{
				if (descriptionBuilder.length() > 0)
				{
					descriptionBuilder.append("\n\n");
				}
				descriptionBuilder.append(venue.importantInfoOpt().a());
			}
			binding.openingHoursText.setText(descriptionBuilder.toString());
			binding.descriptionText.setVisibility(View.VISIBLE);
			binding.openingHoursText.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.descriptionText.setVisibility(View.GONE);
			binding.openingHoursText.setVisibility(View.GONE);
		}

		// The description goes into priceText and is shown only when b() is true and the text is
		// non-empty.
		if (venue.descriptionOpt().b() && !venue.descriptionOpt().a().isEmpty())
		{
			binding.priceText.setText(venue.descriptionOpt().a());
			binding.ratingText.setVisibility(View.VISIBLE);
			binding.priceText.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.ratingText.setVisibility(View.GONE);
			binding.priceText.setVisibility(View.GONE);
		}

		// Opening hours go into categoryText, which is shown or hidden together with
		// reviewCountText.
		if (venue.openingHoursOpt().b())
		{
			binding.categoryText.setText(venue.openingHoursOpt().a());
			binding.reviewCountText.setVisibility(View.VISIBLE);
			binding.categoryText.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.reviewCountText.setVisibility(View.GONE);
			binding.categoryText.setVisibility(View.GONE);
		}

		// The address reads street, newline, zip, city, " - ", district: S, Z, C, D give "S\nZ C -
		// D".
		String address = venue.location().street();
		String zip = venue.location().zipCode();
		String city = venue.location().district().areaOpt().a("");
		String district = venue.location().district().name();

		binding.venueTitle.setText(address + "\n" + zip + " " + city + " - " + district);
		// The phone goes into distanceText and a tap dials it; the view is hidden when the phone
		// is empty.
		if (!venue.phone().isEmpty())
		{
			binding.distanceText.setText(venue.phone());
			binding.distanceText.setOnClickListener(v ->
					AppUtils.dial(VenueActivity.this, venue.phone()));
			binding.distanceText.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.distanceText.setVisibility(View.GONE);
		}
		// website
		if (!venue.website().isEmpty())
		{
			// The website goes into subtitleText and a tap opens it; the view is hidden when the
			// website is empty.
			binding.subtitleText.setText(venue.website());
			binding.subtitleText.setOnClickListener(v ->
					AppUtils.openUrl(VenueActivity.this, venue.website()));
			binding.subtitleText.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.subtitleText.setVisibility(View.GONE);
		}
		// Tapping venueImageView requests a favorite toggle through favoriteClickSubject, which
		// checks login state first.
		binding.venueImageView.setOnClickListener(v -> favoriteClickSubject.onNext(new Object()));
		// When the screen was opened from a deep link, back starts MainActivity as a new task with
		// b_2.d(); otherwise it behaves as a normal back press.
		binding.backButton.setOnClickListener(v -> {
			if (fromDeepLink)
			{
				MainActivity.startNewTask(this, b.b.a.c.b_2.d());
			}
			else
			{
				onBackPressed();
			}
		});
		// Tapping favoriteIcon shares the venue; it does not toggle the favorite.
		binding.favoriteIcon.setOnClickListener(v -> venueClickSubject.onNext(venue));
		// Sets the heart for the current favorite state right away.
		updateFavoriteIcon(venue);
	}

	// Intent with text
	private void shareText(String text)
	{
		// A plain-text ACTION_SEND, started directly without a chooser.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}

	private void postVenue(Venue venue)
	{
		eventBus.shareVenue(venue);
	}

	/**
	 * Dismisses only a snackbar that is on screen; called for every new venue or course request.
	 */
	void dismissSnackbar()
	{
		if (snackbar != null && snackbar.isShown())
		{
			snackbar.dismiss();
		}
	}

	/**
	 * Shows a full heart when favoriteStore reports the id as favorite and an empty heart
	 * otherwise.
	 */
	private void updateFavoriteIcon(VenueBasicAbs v)
	{
		binding.venueImageView.setImageResource(favoriteStore.isFavorite(v.id())
				? R.drawable.ic_heart_small_full : R.drawable.ic_heart_small_empty);
	}

	/**
	 * Switches to the tab at index 1 without animation.
	 */
	public void selectCoursesTab()
	{
		binding.imagePager.setCurrentItem(1, false);
	}

	/**
	 * Chooses remove or add from favoriteStore's current state and subscribes without handling the
	 * result; the icon is redrawn elsewhere, by showVenue or the favoriteStateChanges
	 * subscription.
	 */
	private void toggleFavorite(VenueBasicAbs v)
	{
		if (favoriteStore.isFavorite(v.id()))
		{
			favoriteActions.removeFavorite(v).subscribe();
		}
		else
		{
			favoriteActions.addFavorite(v).subscribe();
		}
	}

	/**
	 * Stores a toggle for this venue as authManager's pending action, then starts login.
	 */
	private void requestLogin(VenueBasicAbs v)
	{
		authManager.setPendingAction(() -> toggleFavorite(v));
		authManager.login();
	}

	/**
	 * Both dates go through the same locale date format, so comparing the strings ignores time of
	 * day; a match is wrapped in R.string.today.
	 */
	private void showDate(Date date)
	{
		DateFormat sdf = SimpleDateFormat.getDateInstance();
		String formattedDate = sdf.format(date);
		String today = sdf.format(new Date());

		if (formattedDate.equals(today))
		{
			formattedDate = getString(R.string.today, formattedDate);
		}

		binding.addressText.setText(formattedDate);
	}

	/**
	 * Skips the map when either coordinate is null; otherwise it centers the camera at zoom 14 and
	 * adds one pin marker.
	 */
	private void showMap(Venue venue, GoogleMap map)
	{
		Double lat = venue.location().latitude();
		Double lng = venue.location().longitude();

		if (lat == null || lng == null)
		{
			return;
		}

		LatLng location = new LatLng(lat, lng);
		timber.log.Timber.d("loc %s", location);

		// Move camera to the venue location.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14.0f));
		MarkerOptions geoLocation = new MarkerOptions();
		geoLocation.position(location);
		geoLocation.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_default));
		map.addMarker(geoLocation);
	}

	/**
	 * Posts the response to the view model and, when the response has no classes, switches to the
	 * tab at index 1.
	 */
	private void updateCourses(CoursesResponse c)
	{
		viewModel.postEvent(ImmutableCourseStates.CoursesLoaded.builder()
				.setCoursesOpt(b.b.a.c.b_2.c(c))
				.build());
		if (c.classes().isEmpty())
		{
			selectCoursesTab();
		}
	}

	/**
	 * For each course in toMerge, replaces the first course in list with the same id. With ids
	 * [1,2,3] and toMerge ids [2,7], position 1 takes the new course 2 and the result is b_2.c of
	 * the updated copy; when no id matches, d() is returned. The input list itself is not changed,
	 * and the cost grows with list size times toMerge size.
	 */
	private b.b.a.c.b_2<List<Course>> mergeCourses(List<Course> list, List<Course> toMerge)
	{
		boolean wasModified = false;
		List<Course> updatedList = new ArrayList<>(list);

		for (CourseLimitedAbs updated : toMerge)
		{
			for (int i = 0; i < list.size(); i++)
			{
				if (list.get(i).id() == updated.id())
				{
					timber.log.Timber.d("checking changes %d, found: %d", toMerge.size(), updated.id());

					updatedList.set(i, (Course) updated);
					wasModified = true;
					break;
				}
			}
		}

		if (!wasModified)
		{
			return b.b.a.c.b_2.d();
		}
		return b.b.a.c.b_2.c(updatedList);
	}

	/**
	 * Must run before onCreate subscribes, since it creates binding.
	 */
	private void initViews(Bundle state)
	{
		binding = DataBindingUtil.setContentView(this, R.layout.activity_venue);
		setSupportActionBar(binding.toolbar);

		// The website and phone texts are underlined; both get click listeners in showVenue.
		binding.subtitleText.setPaintFlags(
				binding.subtitleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		binding.distanceText.setPaintFlags(
				binding.distanceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		// Clicks on mapContainer feed tabSubject, which opens the date picker.
		binding.mapContainer.setOnClickListener(v -> tabSubject.onNext(new Object()));
		tabsAdapter = new VenueCoursesPagerAdapter(getSupportFragmentManager(), tabProvider);
		binding.imagePager.setAdapter(tabsAdapter);
		binding.imageTabs.setupWithViewPager(binding.imagePager);

		// MapView needs onCreate forwarded with the saved state before use; once the map arrives,
		// a VenueMapReadyListener holding it is registered as a global layout listener.
		binding.mapView.onCreate(state);
		binding.mapView.getMapAsync(googleMap -> binding.mapView.getViewTreeObserver()
				.addOnGlobalLayoutListener(new VenueMapReadyListener(this,
						googleMap)));
	}

	/**
	 * The picker gets the selected date and the two bounds; because this activity is its listener,
	 * the result comes back through onDateSet.
	 */
	private void showDatePicker(Calendar selected, Calendar minDate, Calendar maxDate)
	{
		CourseDatePickerDialogFragment picker = new CourseDatePickerDialogFragment();
		picker.setOnDateSetListener(this);
		picker.setDates(selected, minDate, maxDate);
		picker.show(getSupportFragmentManager(), "datePicker");
	}

	/**
	 * Wraps the flag in a LoadingCourses event for the view model.
	 */
	public void setLoading(boolean loading)
	{
		viewModel.postEvent(ImmutableCourseStates.LoadingCourses.builder()
				.setLoading(loading)
				.build());
	}

	/**
	 * Emits one list and completes: the merged list when mergeCourses returns a value whose b() is
	 * true, otherwise the original courses.
	 */
	public Observable<List<Course>> loadCourses(final List<Course> courses, final List<Course> merge)
	{
		return Single.just(courses)
				.map(list -> mergeCourses(list, merge))
				.map(option -> option.b() ? option.a() : courses)
				.toObservable();
	}

	/**
	 * Routes the selection into courseClickSubject, whose subscriber opens the course screen.
	 */
	@Override public void onCourseSelected(Course course)
	{
		courseClickSubject.onNext(course);
	}

	/**
	 * Only a state with showVenueShareIntent set has an effect: it starts the text share.
	 */
	@Override public void render(VenueViewState state)
	{
		if (state.showVenueShareIntent())
		{
			shareText(state.venueShareIntentText());
		}
	}

	/**
	 * Only one snackbar is shown at a time: if one is already showing, nothing new appears. The
	 * action of this indefinite snackbar emits into retrySubject, which starts a new venue
	 * request.
	 */
	public void showRetrySnackbar()
	{
		if (snackbar == null || !snackbar.isShown())
		{
			snackbar = Snackbar.make(binding.priceText,
					getString(R.string.snack_network_retry),
					Snackbar.LENGTH_INDEFINITE)
					.setAction(R.string.snack_network_retry_action,
							v -> retrySubject.onNext(new Object()))
					.setActionTextColor(getResources().getColor(R.color.red));
			snackbar.show();
		}
	}

	/**
	 * Follows the same single-snackbar rule; the message stays until a new request dismisses it.
	 */
	public void showSnackbar(String message)
	{
		if (snackbar == null || !snackbar.isShown())
		{
			snackbar = Snackbar.make(binding.priceText, message, Snackbar.LENGTH_INDEFINITE);
			snackbar.show();
		}
	}
}
