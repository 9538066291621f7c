package com.zaltalia.checkIn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.base.CachedFragment;
import com.zaltalia.models.Course;

import d.b.h0.b_2;
import d.b.q;
import d.b.y.b.a_2;

import java.util.List;

/**
 * Hosts the free-training list. Courses and loading state arrive through subjects, and the view
 * subscribes only while it exists.
 */
public class CheckInListFragment extends CachedFragment {
    /**
     * Every subscription below goes through this transformer, so presenter updates all run on the
     * same scheduler.
     */
    final q schedulerTransformer = upstream -> upstream.observeOn(a_2.a());
    private b_2<List<Course>> coursesSubject = b_2.b();
    private b_2<Boolean> loadingSubject = b_2.b();

    private CourseSelectionListener parentListener;
    private d.b.z.a_2 disposables = new d.b.z.a_2();
    private CheckInFreeTrainingFragment presenter;

    public <T> q<T, T> getSchedulerTransformer() {
        return (q<T, T>) this.schedulerTransformer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        presenter = new CheckInFreeTrainingFragment();
        return presenter.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops this view's subscriptions so the old presenter stops receiving values.
        // onViewCreated subscribes again.
        disposables.a();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is created in onCreateView, which runs before this.
        presenter.setupList(this);
        // The parent fragment must implement CourseSelectionListener, or this cast throws
        // ClassCastException.
        parentListener = (CourseSelectionListener) getParentFragment();
        disposables.c(coursesSubject.compose(getSchedulerTransformer()).subscribe(list -> presenter.updateAdapter(b.b.a.c.b_2.c(list))));
        disposables.c(loadingSubject.compose(getSchedulerTransformer()).subscribe(loading -> presenter.setLoading(loading)));
        disposables.c(presenter.observeCourseClicks().compose(getSchedulerTransformer())
                .subscribe(course -> parentListener.onCourseSelected(course)));
    }

    public void submitLoading(boolean loading) {
        loadingSubject.onNext(loading);
    }

    public void submitCourses(List<Course> list) {
        coursesSubject.onNext(list);
    }

}
