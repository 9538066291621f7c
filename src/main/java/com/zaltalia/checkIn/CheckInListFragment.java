/*
 * Hosts a CheckInFreeTrainingFragment that serves as a presenter and is never added as a fragment.
 * This fragment inflates the presenter's view, feeds it data through two PublishSubjects, and
 * forwards the presenter's course clicks to the parent fragment. Callers push courses and loading
 * state through submitCourses and submitLoading, and each stream is observed on the Android main
 * thread before it reaches the presenter. All subscriptions sit in one CompositeDisposable, which
 * is cleared when the view is destroyed.
 */
package com.zaltalia.checkIn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.base.CachedFragment;
import com.zaltalia.models.Course;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CheckInListFragment extends CachedFragment {
    /**
     * Shared transformer that moves emissions onto the main thread; getSchedulerTransformer casts
     * it to whatever element type a stream needs.
     */
    final ObservableTransformer schedulerTransformer = upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    /**
     * A PublishSubject keeps no history, so values submitted before onViewCreated subscribes, or
     * after onDestroyView clears the subscriptions, are never delivered.
     */
    private PublishSubject<List<Course>> coursesSubject = PublishSubject.create();
    private PublishSubject<Boolean> loadingSubject = PublishSubject.create();

    private CourseSelectionListener parentListener;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private CheckInFreeTrainingFragment presenter;

    public <T> ObservableTransformer<T, T> getSchedulerTransformer() {
        return (ObservableTransformer<T, T>) this.schedulerTransformer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A new presenter is made for every view creation, so onViewCreated must run afterwards to
        // set it up and wire its streams.
        presenter = new CheckInFreeTrainingFragment();
        return presenter.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // clear, rather than dispose, ends the current subscriptions but still lets onViewCreated
        // add new ones when the view is recreated.
        disposables.clear();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.setupList(this);
        // The parent fragment must implement CourseSelectionListener, or this cast throws
        // ClassCastException.
        parentListener = (CourseSelectionListener) getParentFragment();
        disposables.add(coursesSubject.compose(getSchedulerTransformer()).subscribe(list -> presenter.updateAdapter(b.b.a.c.b_2.c(list))));
        disposables.add(loadingSubject.compose(getSchedulerTransformer()).subscribe(loading -> presenter.setLoading(loading)));
        disposables.add(presenter.observeCourseClicks().compose(getSchedulerTransformer())
                .subscribe(course -> parentListener.onCourseSelected(course)));
    }

    public void submitLoading(boolean loading) {
        loadingSubject.onNext(loading);
    }

    public void submitCourses(List<Course> list) {
        coursesSubject.onNext(list);
    }

}
