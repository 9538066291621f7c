/*
 * Holds the paged course search result in RxJava subjects and exposes it as CoursesState streams.
 * fetchCourses queries the course API with the current filter, emitting InProgress and then
 * ValueLoaded or Error, and stores each page in responseSubject by replacing or appending.
 * courseStream loads page 1 or reuses the held response, while loadNextPageStream loads the page
 * in pageSubject and moves it on. Reloads, filter and login changes, and single-course updates
 * reach responseSubject and refreshSubject only while observeRefreshes is subscribed.
 * observeCourseState joins the first load with later response changes.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.state.CoursesState;
import com.zaltalia.data.state.CoursesStates;
import com.zaltalia.models.Course;
import com.zaltalia.models.CourseAbs;
import com.zaltalia.models.CoursesResponse;
import com.zaltalia.models.ImmutableCourse;
import com.zaltalia.models.ImmutableCoursesResponse;

import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CoursesRepository {

  private final FilterRepository filterProvider;
  private final TokenStore userProvider;
  private final com.zaltalia.filter2.FilterRepository queryMapper;
  private final CourseRepository coursesApi;

  /**
   * Set by fetchCourses and refreshCourses and reset to b_2.d() by observeRefreshes; its content
   * is read only where b() is true.
   */
  private BehaviorSubject<b_2<CoursesResponse>> responseSubject =
      BehaviorSubject.createDefault(b_2.d());
  /**
   * Start true, then mirror whether the last fetched page had classes or free trainings.
   */
  private BehaviorSubject<Boolean> hasClassesSubject = BehaviorSubject.createDefault(true);
  private BehaviorSubject<Boolean> hasFreeTrainingsSubject =
      BehaviorSubject.createDefault(true);
  /**
   * Next page to load: 2 after courseStream's first page, then one more after each extra page.
   */
  private BehaviorSubject<Integer> pageSubject = BehaviorSubject.createDefault(1);
  /**
   * No initial value, so observeFilter's new subscribers get only the latest next-page error, if
   * any.
   */
  private BehaviorSubject<ApiError> filterSubject = BehaviorSubject.create();
  private BehaviorSubject<Boolean> pageLoadingSubject =
      BehaviorSubject.createDefault(false);
  /**
   * PublishSubjects drop values sent while nothing is subscribed; reloadSubject is read only by
   * observeRefreshes.
   */
  private io.reactivex.subjects.PublishSubject<Object> reloadSubject = io.reactivex.subjects.PublishSubject.create();
  private io.reactivex.subjects.PublishSubject<Object> refreshSubject = io.reactivex.subjects.PublishSubject.create();
  private io.reactivex.subjects.PublishSubject<List<Course>> coursesSubject = io.reactivex.subjects.PublishSubject.create();
  private Observable<CoursesState> courseStream;
  private Observable<CoursesState> loadNextPageStream;

  @Inject
  public CoursesRepository(FilterRepository filterProvider,
      CourseRepository coursesApi, TokenStore userProvider,
      com.zaltalia.filter2.FilterRepository queryMapper) {
    this.filterProvider = filterProvider;
    this.userProvider = userProvider;
    this.queryMapper = queryMapper;
    this.coursesApi = coursesApi;

    // Observable.just(true) starts on the cached path; each refresh switches to an uncached fetch
    // and each course update back to the cached path. A current value whose b() is true is
    // re-emitted as ValueLoaded first. Because takeUntil ends the stream on its first ValueLoaded
    // or Error, that ends the run before the fetch is subscribed. replay().refCount() shares one
    // run among concurrent subscribers.
    courseStream =
        Observable.merge(Observable.just(true),
            refreshSubject.map(_noValue -> false),
            observeCourses().map(courses -> true))
            .switchMap(isFirstItemFromCache -> {
              Observable<CoursesState> cachedResult;
              if (isFirstItemFromCache) {
                cachedResult = responseSubject
                    .firstOrError()
                    .toObservable()
                    .filter(o -> o.b())
                    .map(b_2::a)
                    .map(response -> {
                      CoursesStates.ValueLoaded.Builder builder = CoursesStates.ValueLoaded.builder();
                      builder.setValue(b_2.c(response));
                      return (CoursesState) builder.build();
                    });
              } else {
                cachedResult = Observable.empty();
              }
              return Observable.concat(
                  cachedResult,
                  fetchCourses(1, isFirstItemFromCache).doOnNext(it -> {
                    if (it instanceof CoursesState.ValueLoaded) {
                      pageSubject.onNext(2);
                      timber.log.Timber.d("nextPage set to 2");
                    }
                  }));
            })
            .takeUntil(it -> it instanceof CoursesState.Error
                || it instanceof CoursesState.ValueLoaded)
            .replay()
            .refCount();

    // Reads the page number current at subscription time. A refresh cancels the fetch. Its
    // ValueLoaded bumps the page, its InProgress values go to pageLoadingSubject, and its Error
    // goes to filterSubject.
    loadNextPageStream =
        pageSubject.firstOrError().flatMapObservable(page -> fetchCourses(page, true)
                .takeUntil(refreshSubject)
                .publish(coursesState -> Observable.<CoursesState>merge(

                    coursesState
                        .ofType(CoursesState.ValueLoaded.class)
                        .doOnNext(it -> {
                          // Adds one to the subject's current value, so a load of page 2 moves it
                          // to 3. The page was fetched with true and so appended to the held
                          // response.
                          pageSubject.onNext(pageSubject.getValue() + 1);
                          timber.log.Timber.d("nextPage set to %d", pageSubject.getValue());
                        }),

                    coursesState
                        .ofType(CoursesState.InProgress.class)
                        .doOnNext(progress -> pageLoadingSubject
                            .onNext(progress.isInProgress())),

                    coursesState
                        .ofType(CoursesState.Error.class)
                        .doOnNext(error -> filterSubject
                            .onNext(error.getApiError().a())))))
            .takeUntil(it -> it instanceof CoursesState.Error
                || it instanceof CoursesState.ValueLoaded)
            .replay()
            .refCount();
  }

  /**
   * On start and on every refresh it restarts with Error(b_2.d()), then ValueLoaded(b_2.d()), then
   * courseStream's states. After that, each responseSubject value whose b() is true becomes
   * ValueLoaded followed by Error(b_2.d()). distinctUntilChanged drops a state equal to the one
   * just before it.
   */
  public Observable<CoursesState> observeCourseState() {
    return Observable.merge(Observable.just(new Object()), refreshSubject)
        .switchMap(_value -> {
          CoursesStates.ValueLoaded.Builder emptyValue = CoursesStates.ValueLoaded.builder();
          emptyValue.setValue(b_2.d());
          Observable<CoursesState> responseStream = courseStream
              .startWith((CoursesState) emptyValue.build());
          CoursesStates.Error.Builder emptyError = CoursesStates.Error.builder();
          emptyError.setApiError(b_2.d());
          // concat subscribes to responseSubject only after courseStream completes, and the
          // BehaviorSubject then replays its current value first.
          return Observable.concat(responseStream
                  .startWith((CoursesState) emptyError.build()),
              responseSubject
                  .filter(o -> o.b())
                  .map(b_2::a)
                  .map(response -> {
                    CoursesStates.ValueLoaded.Builder builder = CoursesStates.ValueLoaded.builder();
                    builder.setValue(b_2.c(response));
                    return (CoursesState) builder.build();
                  })
                  .publish(it -> Observable.<CoursesState>merge(it, it
                      .map(state -> {
                        CoursesStates.Error.Builder builder = CoursesStates.Error.builder();
                        builder.setApiError(b_2.d());
                        return builder.build();
                      }))));
        })
        .distinctUntilChanged();
  }

  /**
   * reloadSubject is read only in observeRefreshes, so a call made with no subscriber there is
   * dropped.
   */
  public void refresh() {
    reloadSubject.onNext(new Object());
  }

  /**
   * Like isLoadingFreeTrainings, true only when the last fetched page had items of this kind and a
   * next-page load is running.
   */
  public boolean isLoadingClasses() {
    return hasClasses() && pageLoadingSubject.getValue();
  }

  public boolean isLoadingFreeTrainings() {
    return hasFreeTrainings() && pageLoadingSubject.getValue();
  }

  /**
   * Each call subscribes and drops the Disposable; a call made while an earlier load is still
   * active joins that run through replay().refCount().
   */
  public void loadNextPage() {
    timber.log.Timber.d("invoked loadNextPage");
    loadNextPageStream
        .subscribe();
  }

  public boolean hasFreeTrainings() {
    return hasFreeTrainingsSubject.getValue();
  }

  public boolean hasClasses() {
    return hasClassesSubject.getValue();
  }

  /**
   * Applies the updates to the current value only when its b() is true, then stores and emits the
   * result only if some course matched; otherwise the Maybe completes empty.
   */
  private Maybe<b_2<CoursesResponse>> refreshCourses(
      List<Course> updatedCourses) {
    return responseSubject
        .firstOrError()
        .filter((Predicate<b_2<CoursesResponse>>) o -> o.b())
        .map(b_2::a)
        .map(response -> replaceCourses(response, updatedCourses))
        .filter((Predicate<b_2<CoursesResponse>>) o -> o.b())
        .doOnSuccess(option -> responseSubject.onNext(option));
  }

  public Observable<ApiError> observeFilter() {
    return filterSubject;
  }

  public Observable<List<Course>> observeCourses() {
    return coursesSubject;
  }

  private Course toCourse(CourseAbs course) {
    return ImmutableCourse.builder().from(course).build();
  }

  /**
   * it is the page number sent to searchCourses. Output is InProgress(true), then for each API
   * result InProgress(false) and ValueLoaded or Error. responseSubject and both has-flags are
   * updated before ValueLoaded goes out.
   */
  private Observable<CoursesState> fetchCourses(int it,
      boolean isFirstItemFromCache) {
    return filterProvider.getFilter()
        .toObservable()
        .flatMap(filter -> {
          Observable<CoursesState> results = coursesApi.searchCourses(
                it,
                filter.cityId(),
                queryMapper.getCityDistrictIds(filter),
                filter.sportIdsOpt(),
                filter.membershipOpt(),
                queryMapper.filterCalendar(filter),
                filter.searchQueryOpt())
                .toObservable()
                .publish(apiResults -> Observable.<CoursesState>merge(
                    apiResults.map(_apiResult -> {
                      // merge subscribes to this branch first, so InProgress(false) reaches
                      // pageLoadingSubject before the ValueLoaded or Error that ends
                      // loadNextPageStream.
                      CoursesStates.InProgress.Builder builder = CoursesStates.InProgress.builder();
                      builder.setInProgress(false);
                      return builder.build();
                    }),
                    apiResults
                        .filter(ApiResult::successful)
                        .doOnNext(apiResult -> {
                          // Appends when the current value's b() is true and the caller passed
                          // true: 20 classes there plus a page of 20 give 40. Otherwise the page
                          // replaces it.
                          if (responseSubject.getValue().b()
                              && isFirstItemFromCache) {
                            responseSubject.onNext(
                                b_2.c(
                                    mergeResponses(responseSubject
                                            .getValue()
                                            .a(),
                                        apiResult.result())));
                          } else {
                            responseSubject.onNext(
                                b_2.c(apiResult.result()));
                          }

                          // These reflect the last page fetched, so an empty page turns the
                          // matching hasClasses or hasFreeTrainings check false.
                          hasClassesSubject.onNext(
                              !apiResult.result().classes().isEmpty());
                          hasFreeTrainingsSubject.onNext(
                              !apiResult.result().freeTrainings().isEmpty());
                        })
                        .map(apiResult -> apiResult.result())
                        .map(response -> {
                          CoursesStates.ValueLoaded.Builder builder = CoursesStates.ValueLoaded.builder();
                          builder.setValue(b_2.c(response));
                          return (CoursesState) builder.build();
                        }),
                    apiResults
                        .filter(result -> !result.successful())
                        .map(result -> {
                          CoursesStates.Error.Builder builder = CoursesStates.Error.builder();
                          builder.setApiError(b_2.c(result.error()));
                          return builder.build();
                        })));
          CoursesStates.InProgress.Builder inProgress = CoursesStates.InProgress.builder();
          inProgress.setInProgress(true);
          return results.startWith(inProgress.build());
        })
        .doOnSubscribe(disposable -> timber.log.Timber.d("load with %d", it));
  }

  /**
   * Reloads, filter changes and auth-state changes reset responseSubject to b_2.d() before firing
   * refreshSubject, so anything reacting to the refresh already sees the reset. Course updates
   * patch the held response through refreshCourses.
   */
  public Observable<Object> observeRefreshes() {
    return Observable.merge(
        Observable.merge(reloadSubject, filterProvider.getFilterChanges(),
            userProvider.getLoggedAuthStateChanges())
        .doOnNext(_change -> responseSubject.onNext(b_2.d()))
        .doOnNext(_change -> refreshSubject.onNext(new Object())),
        observeCourses()
            .flatMapMaybe(courses -> refreshCourses(courses)));
  }

  /**
   * Local items come first and remote ones follow in order, with no de-duplication, so a course in
   * both lists appears twice.
   */
  private CoursesResponse mergeResponses(CoursesResponse localResponse,
      CoursesResponse remoteResponse) {
    List<Course> classes = Collections.unmodifiableList(
        new ArrayList<Course>(localResponse.classes()) {{
          addAll(remoteResponse.classes());
        }});

    List<Course> freeTrainings = Collections.unmodifiableList(
        new ArrayList<Course>(localResponse.freeTrainings()) {{
          addAll(remoteResponse.freeTrainings());
        }});

    return ImmutableCoursesResponse.builder()
        .classes(classes).freeTrainings(freeTrainings).build();
  }

  /**
   * Each update replaces the first class and the first free training with its id, found in the
   * original lists; unmatched updates are ignored. Example: class ids 4, 7, 9 and an update for 7
   * change only index 1. Returns b_2.c of a new response if anything matched, else b_2.d().
   */
  private b_2<CoursesResponse> replaceCourses(
      CoursesResponse localResponse,
      List<Course> updatedCourses) {
    boolean hasChanges = false;
    List<Course> classes = new ArrayList<>(localResponse.classes());
    List<Course> freeTrainings =
        new ArrayList<>(localResponse.freeTrainings());

    for (Course updatedCourse : updatedCourses) {
      for (int i = 0; i < localResponse.classes().size(); i++) {
        if (localResponse.classes().get(i).id() == updatedCourse.id()) {
          hasChanges = true;
          timber.log.Timber.d("checking changes %d, found: %d", updatedCourses.size(),
              updatedCourse.id());
          classes.set(i, updatedCourse);
          break;
        }
      }
    }

    for (Course updatedCourse : updatedCourses) {
      for (int i = 0; i < localResponse.freeTrainings().size(); i++) {
        if (localResponse.freeTrainings().get(i).id()
            == updatedCourse.id()) {
          hasChanges = true;
          timber.log.Timber.d("checking changes %d, found: %d", updatedCourses.size(),
              updatedCourse.id());
          freeTrainings.set(i, updatedCourse);
          break;
        }
      }
    }

    if (hasChanges) {
      CoursesResponse newResponse = ImmutableCoursesResponse.builder()
          .classes(classes).freeTrainings(freeTrainings).build();
      return b_2.c(newResponse);
    }

    return b_2.d();
  }

  /**
   * Emits a one-element list with an immutable copy, which reaches courseStream's cached-path
   * trigger while that stream is active and, via observeRefreshes, patches the held response.
   * synchronized keeps concurrent onNext calls from overlapping, as Rx subjects require.
   */
  public synchronized void updateCourse(CourseAbs courseAbs) {
    List<Course> courses = new ArrayList<>();
    courses.add(toCourse(courseAbs));
    coursesSubject.onNext(courses);
  }
}
