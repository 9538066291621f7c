/*
 * Shows one list of a venue's courses, fed from the venue state held by the activity-scoped
 * VenueViewModel. Subclasses choose which courses a CoursesResponse yields and which
 * CoursesPresenter draws them. The presenter is built in onCreateView and owns the view.
 * onViewCreated then wires the shared state stream to the presenter's course list and loading
 * indicator, and forwards course clicks to the host activity. All subscriptions live in one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.zaltalia.venueDetail.courses;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.base.CachedFragment;
import com.zaltalia.checkIn.CourseSelectionListener;
import com.zaltalia.models.Course;
import com.zaltalia.models.CoursesResponse;
import com.zaltalia.venueDetail.VenueUiState;
import com.zaltalia.venueDetail.VenueViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public abstract class BaseCoursesFragment extends CachedFragment {

    /**
     * One transformer instance serves every element type, because observeOn only moves delivery to
     * the Android main thread and leaves the items unchanged.
     */
    final io.reactivex.ObservableTransformer mainThreadTransformer = upstream ->
            upstream.observeOn(AndroidSchedulers.mainThread());

    private CoursesPresenter presenter;
    private CourseSelectionListener host;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public <T> io.reactivex.ObservableTransformer<T, T> schedulerTransformer() {
        return mainThreadTransformer;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This must run before onViewCreated, which calls setupList on this presenter and
        // subscribes to its click stream.
        presenter = createPresenter();
        return presenter.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // clear() disposes every subscription, including the connection to the shared stream, but
        // leaves the container usable for the next onViewCreated.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // publish() lets the course and loading subscriptions share one LiveData observation. It
        // emits nothing until connect() is called at the end, so both subscribers are in place
        // before the first state arrives.
        final io.reactivex.observables.ConnectableObservable<VenueUiState> shared = Flowable.fromPublisher(android.arch.lifecycle.LiveDataReactiveStreams.toPublisher(this,
                        ViewModelProviders.of(getActivity()).get(VenueViewModel.class).getLiveState()))
                .toObservable()
                .publish();

        presenter.setupList(this);
        // The host activity must implement CourseSelectionListener, or this cast throws
        // ClassCastException.
        host = (CourseSelectionListener) getActivity();

        // observe course list
        disposables.add(shared
                .map(VenueUiState::courseResponseOpt)
                .distinctUntilChanged()
                .map(optional -> optional.a(this::getCourses))
                .compose(schedulerTransformer())
                .subscribe(courseList -> presenter.setCourses(courseList)));

        // observe loader
        disposables.add(shared
                .map(VenueUiState::coursesLoading)
                .distinctUntilChanged()
                .compose(schedulerTransformer())
                .subscribe(loading -> presenter.setLoading(loading)));

        // observe course clicks and pass them to the host activity
        disposables.add(presenter.observeCourseClicks()
                .compose(schedulerTransformer())
                .subscribe(course -> host.onCourseSelected(course)));

        // connect the shared state stream
        disposables.add(shared.connect());
    }

    protected abstract List<Course> getCourses(final CoursesResponse response);
    protected abstract CoursesPresenter createPresenter();
}
