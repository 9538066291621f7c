/*
 * Binds a course list screen to its data stores with RxJava. A subclass supplies the list helper
 * through createPresenter and the response-to-list mapping through mapCourses. onCreateView must
 * run first, so that onViewCreated can wire the helper's click, refresh and retry streams to the
 * repositories and push course and loading states back to it. All of those results are observed on
 * the main thread. Every subscription goes into one CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.zaltalia.main.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.c.b_2;

import com.zaltalia.base.CachedFragment;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.state.CoursesState;
import com.zaltalia.events.EventType;
import com.zaltalia.events.PageType;
import com.zaltalia.events.Tracker;
import com.zaltalia.models.Course;
import com.zaltalia.models.CoursesResponse;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public abstract class CoursesBaseFragment extends CachedFragment {

    /**
     * Cleared rather than disposed in onDestroyView, so the same container keeps accepting
     * subscriptions when the view is created again.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private CoursesListFragment presenter;

    @Inject CoursesRepository coursesStore;
    @Inject FilterRepository filterStore;
    @Inject com.zaltalia.filter2.FilterRepository coursesLoader;
    @Inject Tracker analyticsTracker;

    // Moves the stream onto the main thread.
    final ObservableTransformer schedulersTransformer = upstream -> upstream.observeOn(AndroidSchedulers.mainThread());

    /**
     * Casts the shared raw transformer to the caller's element type; it only changes the thread,
     * so the elements pass through unchanged.
     */
    public <T> ObservableTransformer<T, T> getSchedulersTransformer() {
        return schedulersTransformer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Must exist before onViewCreated, which uses it without a null check.
        presenter = createPresenter();

        return presenter.createView(inflater, container, savedInstanceState);
    }
    protected abstract CoursesListFragment createPresenter();

    @Override
    public void onDestroyView() {
        disposables.clear();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.setupList(this);

        Observable<Object> refreshEvents = presenter.refreshEvents();
        Observable<Course> courseClicks = presenter.observeCourseClicks();
        Observable<Object> retries = presenter.retryClicks();

        // Each filter value that passes the b() check is unwrapped and looked up. switchMap drops
        // the previous lookup when a newer filter arrives, so only the latest filter decides the
        // loader visibility.
        Observable<Boolean> filterActive = filterStore.getFilterStream()
                .filter(o -> o.b())
                .map(b_2::a)
                .switchMap(filter -> coursesLoader.isFilterActive(filter, true));

        // replay().refCount() shares one store subscription among the three subscribers below: the
        // two merge branches and the in-progress one. Later subscribers in this method receive the
        // states already replayed, and the upstream is released once all of them are disposed.
        Observable<CoursesState> courseStates = coursesStore.observeCourseState()
                .replay()
                .refCount();

        Observable<b_2<CoursesResponse>> loadedCourses = courseStates
                .ofType(CoursesState.ValueLoaded.class)
                .map(CoursesState.ValueLoaded::getValue);

        // Splits each loaded response on b(). Responses failing the check become b_2.d(); the rest
        // are unwrapped, converted by the subclass's mapCourses and rewrapped with b_2.c, so the
        // list helper receives a single b_2 stream.
        Observable<b_2<List<Course>>> courses = Observable.merge(
                loadedCourses.filter(result -> !result.b()).map(result -> b_2.<List<Course>>d()),
                loadedCourses.filter(o -> o.b())
                        .map(b_2::a)
                        .map(mapCourses())
                        .map(o -> b_2.c(o))
        );

        disposables.add(courses
                .compose(getSchedulersTransformer())
                .subscribe(courses1 -> presenter.setCourses(courses1)));

        disposables.add(courseStates.ofType(CoursesState.InProgress.class)
                .map(CoursesState.InProgress::isInProgress)
                .compose(getSchedulersTransformer())
                .subscribe(showLoader -> presenter.setLoading(showLoader)));

        // Route View Events to Store
        disposables.add(courseClicks.compose(getSchedulersTransformer())
                .subscribe(course -> CourseActivity.start(getContext(), course.id())));

        // Refresh events are subscribed twice, here for the store and below for analytics, so each
        // event both reloads the courses and is tracked.
        disposables.add(refreshEvents
                .compose(getSchedulersTransformer())
                .subscribe(o -> coursesStore.refresh()));

        disposables.add(filterActive.compose(getSchedulersTransformer())
                .subscribe(active -> presenter.setLoaderVisible(active)));


        // Each retry click resets the filter; flatMapSingle lets several resets run at the same
        // time.
        disposables.add(retries.flatMapSingle(o -> filterStore.resetFilter())
                .compose(getSchedulersTransformer())
                .subscribe());

        // Route View Events to Analytics
        disposables.add(refreshEvents
                .compose(getSchedulersTransformer())
                .subscribe(o -> analyticsTracker.track(EventType.REFRESH, PageType.COURSE_LIST, null)));
    }

    protected abstract Function<CoursesResponse, List<Course>> mapCourses();
}
