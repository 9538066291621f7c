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

import d.b.b0.n;
import d.b.l;
import d.b.q;
import d.b.y.b.a_2;

import java.util.List;

import javax.inject.Inject;

/**
 * Base for course list screens. Subclasses supply the list view object through createPresenter and
 * the response-to-list mapping through mapCourses.
 */
public abstract class CoursesBaseFragment extends CachedFragment {

    /**
     * Holds every subscription made in onViewCreated; cleared in onDestroyView so none outlive the
     * view.
     */
    private d.b.z.a_2 disposables = new d.b.z.a_2();

    private CoursesListFragment presenter;

    @Inject CoursesRepository coursesStore;
    @Inject FilterRepository filterStore;
    @Inject com.zaltalia.filter2.FilterRepository coursesLoader;
    @Inject Tracker analyticsTracker;

    // Moves the stream onto the main thread.
    final q schedulersTransformer = upstream -> upstream.observeOn(a_2.a());

    /**
     * Generic so the one transformer can be composed into streams of any element type.
     */
    public <T> q<T, T> getSchedulersTransformer() {
        return schedulersTransformer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Must run here, since onViewCreated dereferences presenter right away.
        presenter = createPresenter();

        return presenter.createView(inflater, container, savedInstanceState);
    }
    protected abstract CoursesListFragment createPresenter();

    @Override
    public void onDestroyView() {
        // Cleared before super so no subscription keeps calling into the presenter while the view
        // is torn down.
        disposables.a();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.setupList(this);

        l<Object> refreshEvents = presenter.refreshEvents();
        l<Course> courseClicks = presenter.observeCourseClicks();
        l<Object> retries = presenter.retryClicks();

        l<Boolean> filterActive = filterStore.getFilterStream()
                .filter(b_2::b)
                .map(b_2::a)
                .switchMap(filter -> coursesLoader.isFilterActive(filter, true));

        // Replayed so the loaded branch and the in-progress branch below read the same sequence of
        // states.
        l<CoursesState> courseStates = coursesStore.observeCourseState()
                .replay()
                .b();

        l<b_2<CoursesResponse>> loadedCourses = courseStates
                .ofType(CoursesState.ValueLoaded.class)
                .map(CoursesState.ValueLoaded::getValue);

        // Both branches read loadedCourses. Results failing the b check become b_2.d(); the rest
        // go through the subclass mapping and are wrapped with b_2.c.
        l<b_2<List<Course>>> courses = l.merge(
                loadedCourses.filter(result -> !result.b()).map(result -> b_2.<List<Course>>d()),
                loadedCourses.filter(b_2::b)
                        .map(b_2::a)
                        .map(mapCourses())
                        .map(b_2::c)
        );

        disposables.c(courses
                .compose(getSchedulersTransformer())
                .subscribe(courses1 -> presenter.setCourses(courses1)));

        // Only InProgress states drive the loading indicator; ValueLoaded states are handled
        // above.
        disposables.c(courseStates.ofType(CoursesState.InProgress.class)
                .map(CoursesState.InProgress::isInProgress)
                .compose(getSchedulersTransformer())
                .subscribe(showLoader -> presenter.setLoading(showLoader)));

        // Route View Events to Store
        disposables.c(courseClicks.compose(getSchedulersTransformer())
                .subscribe(course -> CourseActivity.start(getContext(), course.id())));

        // refreshEvents has two subscribers: this one reloads, the last one records the analytics
        // event.
        disposables.c(refreshEvents
                .compose(getSchedulersTransformer())
                .subscribe(o -> coursesStore.refresh()));

        disposables.c(filterActive.compose(getSchedulersTransformer())
                .subscribe(active -> presenter.setLoaderVisible(active)));


        // flatMapSingle lets a new filter reset start while an earlier one is still running.
        retries.flatMapSingle(o -> filterStore.resetFilter())
                .compose(getSchedulersTransformer())
                .subscribe();

        // Route View Events to Analytics
        disposables.c(refreshEvents
                .compose(getSchedulersTransformer())
                .subscribe(o -> analyticsTracker.track(EventType.REFRESH, PageType.COURSE_LIST, null)));
    }

    /**
     * Applied only to loaded results that pass the b check.
     */
    protected abstract n<CoursesResponse, List<Course>> mapCourses();
}
