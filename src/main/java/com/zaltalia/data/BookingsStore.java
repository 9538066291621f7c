/*
 * Loads the user's booked courses and publishes them as BookedCoursesState values (InProgress,
 * ValueLoaded, Error); it also offers one-shot calls to book, cancel and check in instantly. The
 * constructor builds a shared, replayed state stream. On its first run it can emit the cached
 * bookings from bookingsSubject. It then either emits fixed states for a logged-out user or
 * fetches bookings for a logged-in user. Triggers reach this pipeline only while updates() is
 * subscribed: each one clears the cache and signals updateSubject, which reruns the fetch without
 * the cache. bookingsState() combines state and the cache into the stream that consumers observe.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.BookingApi;
import com.zaltalia.data.api.ImmutableApiResult;
import com.zaltalia.data.state.BookedCoursesState;
import com.zaltalia.data.state.ImmutableBookedCoursesState;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.Booking;
import com.zaltalia.models.CourseBooking;
import com.zaltalia.models.CourseBookingStatus;
import com.zaltalia.models.ImmutableBookedCourse;
import com.zaltalia.models.ImmutableCourseBooking;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BookingsStore {
    private ApiResultConverter resultMapper;
    private CountryStore userStore;
    private TokenStore sessionStore;
    private CoursesRepository courseStore;
    private BookingApi bookingApi;
    /**
     * Holds the last successful bookings. It starts as b_2.d(), is set after each successful live
     * fetch, and is reset to b_2.d() by every updates() trigger.
     */
    private BehaviorSubject<b_2<List<BookedCourse>>> bookingsSubject = BehaviorSubject.createDefault(b_2.d());
    /**
     * Assigned once in the constructor; bookingsState() re-subscribes to it on every update.
     */
    private Observable<BookedCoursesState> state;
    /**
     * refresh() feeds this subject, but it reaches the pipeline only through the merge in
     * updates().
     */
    private io.reactivex.subjects.PublishSubject<Object> refreshSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Signalled by updates(). Both state and bookingsState() switchMap on it, so each signal
     * restarts them and drops any fetch still in flight.
     */
    private io.reactivex.subjects.PublishSubject<Object> updateSubject = io.reactivex.subjects.PublishSubject.create();

    @Inject
    public BookingsStore(ApiResultConverter resultMapper,
                         TokenStore sessionStore,
                         CoursesRepository courseStore,
                         CountryStore userStore,
                         BookingApi bookingApi) {
        this.resultMapper = resultMapper;
        this.userStore = userStore;
        this.sessionStore = sessionStore;
        this.courseStore = courseStore;
        this.bookingApi = bookingApi;

        // The leading true marks the first run, which may emit the cached bookings. Each later
        // update maps to false, so the cache, which updates() has just cleared, is skipped.
        state = Observable.merge(Observable.just(true), updateSubject.map(__ -> false))
                .switchMap(shouldCheckBookingsSubject -> {

                    Observable<ImmutableBookedCoursesState.ValueLoaded> cachedBookings;
                    if (shouldCheckBookingsSubject) {
                        // firstOrError reads only the value the cache holds at subscription time,
                        // and the b() filter decides whether a cached ValueLoaded is emitted at
                        // all.
                        cachedBookings = bookingsSubject.firstOrError().toObservable()
                                .filter(bookingsOptional -> bookingsOptional.b())
                                .map(bookings -> bookings.a())
                                .map(bookings -> ImmutableBookedCoursesState.ValueLoaded.builder()
                                        .value(b_2.c(bookings))
                                        .build());
                    }
                    else {
                        cachedBookings = Observable.empty();
                    }

                    // getAuthState is a Single here, so each run reads one auth state. publish
                    // shares that value between the LOGGED_OUT and LOGGED_IN branches, so it is
                    // read only once.
                    Observable<BookedCoursesState> liveState =
                            sessionStore.getAuthState().toObservable()
                                    .publish(sharedSource -> Observable.merge(
                                            sharedSource.filter(result -> result == TokenStore.AuthState.LOGGED_OUT)
                                                    .publish(replaySharedSource -> Observable.merge(

                                                            replaySharedSource
                                                                    .map(__ -> ImmutableBookedCoursesState.InProgress
                                                                            .builder()
                                                                            .inProgress(false)
                                                                            .build()),

                                                            replaySharedSource
                                                                    .map(__ -> ImmutableBookedCoursesState.ValueLoaded
                                                                            .builder()
                                                                            .value(b_2.d())
                                                                            .build()),

                                                            replaySharedSource
                                                                    .map(__ -> ImmutableBookedCoursesState.Error
                                                                            .builder()
                                                                            .apiError(b_2.d())
                                                                            .build()))),

                                            sharedSource.filter(result -> result == TokenStore.AuthState.LOGGED_IN)
                                                    .flatMap(authState -> {
                                                        // bookedCourses() issues one request per LOGGED_IN
                                                        // value. publish shares its single result among the
                                                        // three branches below, so the request is not
                                                        // repeated for each one.
                                                        Observable<BookedCoursesState> bookedCoursesObservable =
                                                                bookedCourses()
                                                                        .toObservable()
                                                                        .publish(apiResults ->
                                                                                Observable.merge(
                                                                                        apiResults.map(response -> ImmutableBookedCoursesState.InProgress
                                                                                                .builder()
                                                                                                .inProgress(false)
                                                                                                .build()),

                                                                                        apiResults.filter(ApiResult::successful)
                                                                                                .map(bookingsResult -> b_2.c(bookingsResult.result()))
                                                                                                .doOnNext(value -> bookingsSubject.onNext(value))
                                                                                                .map(result -> ImmutableBookedCoursesState.ValueLoaded
                                                                                                        .builder()
                                                                                                        .value(result)
                                                                                                        .build()),

                                                                                        apiResults.filter(response -> !response.successful())
                                                                                                .map(response -> ImmutableBookedCoursesState.Error
                                                                                                        .builder()
                                                                                                        .apiError(b_2.c(response.error()))
                                                                                                        .build())));

                                                        // InProgress(true) is emitted before any state
                                                        // derived from the request's result.
                                                        return bookedCoursesObservable
                                                                .startWith(ImmutableBookedCoursesState.InProgress
                                                                        .builder()
                                                                        .inProgress(true)
                                                                        .build());
                                                    })));

                    // Concat because we want cached values to be returned first
                    return Observable.concat(cachedBookings, liveState);
                })
                .takeUntil(status -> status instanceof BookedCoursesState.Error || status instanceof BookedCoursesState.ValueLoaded)
                .doOnNext(event -> timber.log.Timber.d("BookingsStoreEmit " + event.toString()))
                .replay()
                .refCount();
    }

    /**
     * Each trigger clears the cache before it signals updateSubject. That order means any
     * re-subscription to bookingsSubject set off by the signal sees the cleared value, not the old
     * bookings.
     */
    public Observable<Object> updates() {
        return Observable.merge(refreshSubject, sessionStore.getLoggedAuthStateChanges(), userStore.getCountryChanges(), courseStore.observeCourses())
                .doOnNext(__ -> bookingsSubject.onNext(b_2.d()))
                .doOnNext(__ -> updateSubject.onNext(new Object()));
    }

    /**
     * This has an effect only while some caller is subscribed to updates().
     */
    public void refresh() {
        refreshSubject.onNext(new Object());
    }

    /**
     * resultMapper.convert turns the raw API response into an ApiResult.
     */
    private Single<ApiResult<Booking>> requestInstantCheckIn(int courseId) {
        return bookingApi.instantCheckInForCourse(courseId)
                .map(resultMapper::convert);
    }

    public Observable<BookedCoursesState> bookingsState() {

        return Observable.merge(Observable.just(new Object()), updateSubject)
                .switchMap(__ -> {

                    // The startWith later in the chain is emitted first, so each run begins with
                    // Error(b_2.d()) and then ValueLoaded(b_2.d()), followed by the items of
                    // state. concat reaches the cache only after state completes. From then on,
                    // each cache value that passes the filter yields a ValueLoaded followed by an
                    // Error carrying b_2.d().
                    return Observable.concat(
                            state
                                    .startWith(ImmutableBookedCoursesState.ValueLoaded.builder().value(b_2.d()).build())
                                    .startWith(ImmutableBookedCoursesState.Error.builder().apiError(b_2.d()).build()),
                            bookingsSubject.filter(bookingsOptional -> bookingsOptional.b())
                                    .map(bookings -> bookings.a())
                                    .map(bookings -> ImmutableBookedCoursesState.ValueLoaded.builder()
                                            .value(b_2.c(bookings))
                                            .build())
                                    .publish(sharedSource -> Observable.merge(
                                            sharedSource,
                                            sharedSource.map(value -> ImmutableBookedCoursesState.Error.builder()
                                                    .apiError(b_2.d())
                                                    .build())))
                    );
                })
                .distinctUntilChanged();
    }

    /**
     * On success, the Booking is converted by toBookedCourse and wrapped in a new successful
     * ApiResult. On failure, the result goes through resultMapper.forwardError, which produces the
     * ApiResult<BookedCourse> this method returns.
     */
    public Single<ApiResult<BookedCourse>> instantCheckIn(int courseId) {
        return requestInstantCheckIn(courseId)
                .flatMap(response -> {
                    if (response.successful()) {
                        return Single.just(response)
                                .map(bookingResult -> bookingResult.result())
                                .map(booking -> toBookedCourse(booking))
                                .map(course -> {
                                    ImmutableApiResult.Builder<BookedCourse> bookedCourseApiResult = ImmutableApiResult.builder();
                                    bookedCourseApiResult.setSuccessful(true);
                                    bookedCourseApiResult.setResult(course);
                                    return bookedCourseApiResult.build();
                                });
                    }
                    else {
                        return Single.just(response)
                                .map(resultMapper::forwardError);
                    }
                });
    }

    /**
     * Uses the same success and failure split as instantCheckIn, but for the whole list. The state
     * pipeline calls it for logged-in users.
     */
    public Single<ApiResult<List<BookedCourse>>> bookedCourses() {
        return fetchBookings().flatMap(response -> {
            if (response.successful()) {
                return Single.just(response).map(responseResult -> responseResult.result())
                        .map(this::toBookedCourses)
                        .map(bookedCourses -> {
                            ImmutableApiResult.Builder<List<BookedCourse>> apiResultBuilder = ImmutableApiResult.builder();
                            apiResultBuilder.setSuccessful(true);
                            apiResultBuilder.setResult(bookedCourses);
                            return apiResultBuilder.build();
                        });
            }
            else {
                return Single.just(response)
                        .map(responseResult -> resultMapper.forwardError(responseResult));
            }
        });
    }

    /**
     * Keeps the order of the bookings; an empty input gives an empty list. The list returned is
     * unmodifiable, so neither subscribers nor the cache holding it can change it.
     */
    private List<BookedCourse> toBookedCourses(List<Booking> bookings) {
        List<BookedCourse> bookedCourses = new ArrayList<>();
        for (Booking booking : bookings) {
            bookedCourses.add(toBookedCourse(booking));
        }
        return Collections.unmodifiableList(bookedCourses);
    }

    /**
     * Copies the course through from() and then sets the venue and location fields, the update
     * time, accessCode().c() and a CourseBooking holding the booking id and status.
     * booking.course() and booking.accessCode() are dereferenced without checks, so both must be
     * non-null.
     */
    private BookedCourse toBookedCourse(Booking booking) {
        return ImmutableBookedCourse.builder()
                .from(booking.course())
                .venueId(booking.course().venueId())
                .venueName(booking.course().venueName())
                .districtName(booking.course().districtName())
                .cityName(booking.course().cityName())
                .updated(booking.updated())
                .accessCodeIntern(booking.accessCode().c())
                .userBooking(ImmutableCourseBooking.builder()
                    .id(booking.id())
                    .status(booking.bookingStatus())
                    .build())
                .build();
    }

    private Single<ApiResult<List<Booking>>> fetchBookings() {
        return bookingApi.getBookings()
                .map(resultMapper::convert);
    }

    /**
     * Booking and cancelling leave the cache and the state streams untouched. Those change only on
     * refresh() or another updates() trigger.
     */
    public Single<ApiResult<CourseBooking>> bookCourse(int courseId) {
        return bookingApi.bookCourse(courseId)
                .map(resultMapper::convert);
    }

    public Single<ApiResult<CourseBookingStatus>> cancelBooking(int bookingId) {
        return bookingApi.cancelBooking(bookingId)
                .map(resultMapper::convert);
    }
}
