package com.zaltalia.main;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.a.c.b_2;

import com.zaltalia.binding.CoursesListBinding;
import com.zaltalia.models.Course;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * View helper (not a Fragment) behind every course list: inflates fragment_courses_list, is the
 * binding's view model and exposes refresh, reset-filter and course clicks as streams.
 * createView must run before setupList and before any setter.
 */
public abstract class BaseMainFragment {

    protected CoursesListBinding binding;

    /** The empty-list message; the layout shows it as the empty view's title. */
    public final ObservableField<String> emptyMessage = new ObservableField<>();
    public final ObservableField<String> title = emptyMessage;
    /** Visibility of the empty view. */
    public final ObservableInt contentVisibility = new ObservableInt(View.GONE);
    /** Visibility of the reset-filter link inside the empty view. */
    public final ObservableInt loaderVisibility = new ObservableInt(View.GONE);
    public final EmptyView emptyView = new EmptyView();

    private final PublishSubject<Object> refreshSubject = PublishSubject.create();
    private final PublishSubject<Object> retrySubject = PublishSubject.create();

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CoursesListBinding.inflate(inflater, container, false);
        binding.setViewModel(createBinder());
        return binding.getRoot();
    }

    public void setupList(Fragment fragment) {
        binding.list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        binding.emptyText.setPaintFlags(binding.emptyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.emptyText.setOnClickListener(view -> retrySubject.onNext(new Object()));
        if (isRefreshEnabled()) {
            binding.swipeRefresh.setOnRefreshListener(() -> refreshSubject.onNext(new Object()));
        } else {
            binding.swipeRefresh.setEnabled(false);
        }
    }

    /** The view model the layout binds. */
    protected abstract BaseMainFragment createBinder();

    protected boolean isRefreshEnabled() {
        return true;
    }

    public abstract void setCourses(b_2<List<Course>> courses);

    public abstract Observable<Course> observeCourseClicks();

    /** Hook for lists whose adapter takes each sorted list itself. */
    protected void showCourses(List<Course> courses) {
    }

    protected List<Course> sortCourses(List<Course> courses) {
        return courses;
    }

    /** Feeds a list from outside (absent while loading); the adapter then gets the sorted list. */
    public void updateAdapter(b_2<List<Course>> courses) {
        setCourses(courses);
        if (courses.b()) {
            showCourses(sortCourses(courses.a()));
        }
    }

    public void setLoading(boolean loading) {
        binding.swipeRefresh.setRefreshing(loading);
    }

    /** Shows the reset-filter link (while a filter is active). */
    public void setLoaderVisible(boolean visible) {
        loaderVisibility.set(visible ? View.VISIBLE : View.GONE);
    }

    public Observable<Object> refreshEvents() {
        return refreshSubject;
    }

    /** Clicks on the reset-filter link. */
    public Observable<Object> retryClicks() {
        return retrySubject;
    }

    public Observable<Course> courseClicks() {
        return observeCourseClicks();
    }

    /** The empty view, for callers that set its message directly. */
    public class EmptyView {
        public void setMessage(String message) {
            emptyMessage.set(message);
        }
    }
}
