/*
 * List helper for a courses screen that holds the current course state in a data-binding field. A
 * change callback installed by setupList switches between no list, an empty message and a
 * populated list. setCourses is the entry point for new data and routes lists that pass b()
 * through the sortCourses hook. Course clicks from the view holders are republished through a
 * PublishSubject. Subclasses can sort the data, replace updateAdapter and react in onAdapterReady
 * when a new adapter is attached.
 */
package com.zaltalia.main.courses;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import b.b.a.c.b_2;

import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.CourseViewholder;
import com.zaltalia.listadapters.CourseListAdapter;
import com.zaltalia.main.BaseMainFragment;
import com.zaltalia.models.Course;


import java.util.List;

public class CoursesListFragment extends BaseMainFragment implements CourseViewholder.CourseClickListener {

    private CourseListAdapter adapter;

    /**
     * PublishSubject hands clicks only to observers subscribed at that moment; earlier clicks are
     * not replayed.
     */
    protected io.reactivex.subjects.PublishSubject<Course> courseClicks = io.reactivex.subjects.PublishSubject.create();

    /**
     * This initial value is set before setupList adds its callback, so it triggers no callback.
     */
    public ObservableField<b_2<List<Course>>> coursesState = new ObservableField<>(b_2.d());

    public ObservableField<b_2<List<Course>>> lastLoadedState = new ObservableField<>(b_2.d());

    public io.reactivex.Observable<Course> observeCourseClicks() {
        return courseClicks;
    }

    /**
     * Builds the adapter from whatever list coursesState holds now and keeps it in adapter, which
     * the change callback checks to decide between diffing and creating a new adapter.
     */
    protected RecyclerView.Adapter createAdapter() {
        adapter = new CourseListAdapter(coursesState.get().a(), this);

        return adapter;
    }

    @Override
    public void setupList(Fragment fragment) {
        super.setupList(fragment);

        emptyMessage.set(fragment.getString(R.string.courses_empty));
        // The empty message stays hidden until a loaded but empty list arrives.
        contentVisibility.set(View.GONE);

        coursesState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable observable, int arg1) {
                // Dropping the adapter here means the next non-empty list builds a fresh one and
                // calls onAdapterReady again.
                if (!coursesState.get().b()) { //Load inProgress
                    binding.list.setAdapter(null);
                    adapter = null;
                    contentVisibility.set(View.GONE);
                } else if (coursesState.get().a().isEmpty()) {
                    binding.list.setAdapter(null);
                    adapter = null;
                    contentVisibility.set(View.VISIBLE);
                    binding.list.setVisibility(View.GONE);
                } else {
                    contentVisibility.set(View.GONE);
                    binding.list.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        List<Course> newCourses = coursesState.get().a();

                        // The diff is computed against the adapter's old list before updateAdapter
                        // replaces it. It is dispatched afterwards, so the adapter reports item
                        // changes against the data it now holds. DiffUtil runs on the calling
                        // thread, which is the main thread through the base fragment's
                        // transformer.
                        CourseDiffCallback courseDiffCallback =
                                new CourseDiffCallback(adapter.getCourses(), newCourses);

                        android.support.v7.util.DiffUtil.DiffResult diffResult = android.support.v7.util.DiffUtil.calculateDiff(courseDiffCallback);

                        updateAdapter(newCourses);

                        diffResult.dispatchUpdatesTo(adapter);
                    } else {
                        binding.list.setAdapter(createAdapter());
                        onAdapterReady();
                    }
                }

                // Records the state after every callback, including the not-loaded and empty
                // cases.
                lastLoadedState.set(coursesState.get());
            }
        });
    }

    public void setCourses(b_2<List<Course>> courses) {
        // Only values passing b() go through sortCourses and are rewrapped with b_2.c; anything
        // else is stored unchanged.
        if (courses.b()) {
            coursesState.set(b_2.c(sortCourses(courses.a())));
        } else {
            coursesState.set(courses);
        }
    }

    protected void updateAdapter(final List<Course> coursesToSet) {
        adapter.setCourses(coursesToSet);
    }

    @Override
    public void onCourseClick(Course course) {
        courseClicks.onNext(course);
    }

    //Hook for subclasses to pre-process or sort the data.
    protected List<Course> sortCourses(final List<Course> courses) {
        return courses;
    }

    @Override
    protected BaseMainFragment createBinder() {
        return this;
    }

    /**
     * Called only after a newly created adapter is attached, not on diff updates.
     */
    protected void onAdapterReady() {
    }
}
