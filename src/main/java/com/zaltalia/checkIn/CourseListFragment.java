/*
 * Shows upcoming check-in courses in an UpcomingCourseList and passes its events to the parent
 * fragment. setCourses and setVisible push into subjects that feed the list on the main thread.
 * The list's course clicks and not-listed refresh signals go back out through the parent's
 * CourseSelectionListener and CourseListListener. Streams are set up in onViewCreated and cleared
 * in onDestroyView.
 */
package com.zaltalia.checkIn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.c.b_2;

import com.zaltalia.base.CachedFragment;
import com.zaltalia.models.Course;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CourseListFragment extends CachedFragment {

    /**
     * Both listeners are the parent fragment, cast in onViewCreated, so the parent must implement
     * both interfaces.
     */
    private CourseSelectionListener parentListener;
    private CourseListListener checkInListener;
    private UpcomingCourseList upcomingList;

    final ObservableTransformer schedulerTransformer =
            upstream -> upstream.observeOn(AndroidSchedulers.mainThread());

    /**
     * PublishSubjects keep no value, so courses or visibility pushed before onViewCreated
     * subscribes, or while the view is destroyed, are dropped.
     */
    private PublishSubject<List<Course>> coursesSubject = PublishSubject.create();
    private PublishSubject<Boolean> visibilitySubject = PublishSubject.create();

    private CompositeDisposable disposables = new CompositeDisposable();

    public <T> ObservableTransformer<T, T> transformer() {
        //noinspection unchecked
        return schedulerTransformer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        upcomingList = new UpcomingCourseList();
        return upcomingList.createView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        upcomingList.setupList(this);
        // A parent that does not implement these interfaces throws ClassCastException here.
        parentListener = (CourseSelectionListener)getParentFragment();
        checkInListener = (CourseListListener)getParentFragment();

        disposables.add(coursesSubject.compose(this.<List<Course>>transformer())
            .subscribe(new Consumer<List<Course>>() {
                @Override
                public void accept(List<Course> courses)
                {
                    // Each pushed list is handed to the list's updateAdapter.
                    upcomingList.updateAdapter(b_2.c(courses));
                }
            })
        );

        disposables.add(visibilitySubject.compose(this.<Boolean>transformer())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isVisible)
                {
                    upcomingList.setLoading(isVisible);
                }
            })
        );

        // A click on the list's not-listed row reaches the parent as onListReady.
        disposables.add(upcomingList.refreshObservable().compose(this.<Object>transformer())
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o)
                {
                    checkInListener.onListReady();
                }
            })
        );

        disposables.add(upcomingList.courseClicks().compose(this.<Course>transformer())
            .subscribe(new Consumer<Course>() {
                @Override
                public void accept(Course course)
                {
                    parentListener.onCourseSelected(course);
                }
            })
        );
    }

    public void setCourses(List<Course> courses) {
        coursesSubject.onNext(courses);
    }

    public void setVisible(boolean isVisible) {
        visibilitySubject.onNext(isVisible);
    }

    /**
     * Implemented by the parent. CheckInFragment responds by selecting the training tab.
     */
    public interface CourseListListener {
        void onListReady();
    }
}
