package com.zaltalia.main.courses;

import b.d.a_2;
import b.d.c.d_2;

import com.zaltalia.data.CoursesRepository;
import com.zaltalia.models.Course;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sorts courses by start time and adds paging once an adapter exists.
 */
public class PagedCoursesFragment extends CoursesListFragment {
    private a_2 paginator;
    private CoursesRepository coursesStore;

    PagedCoursesFragment(CoursesRepository coursesStore) {
        this.coursesStore = coursesStore;
    }

    //---------------------------------------------------------------------------------------------
    //Block : Pagination
    //---------------------------------------------------------------------------------------------

    a_2.a_3 paginationCallbacks = new a_2.a_3() {
        @Override
        public boolean a() {
            j.a.a_2.a("PAGE isLoading %b", coursesStore.canLoadNextClasses());
            // Logged value and returned value come from two separate calls.
            return coursesStore.canLoadNextClasses();
        }

        @Override
        public boolean b() {
            j.a.a_2.a("PAGE hasLoadedAllItems %b", !coursesStore.hasClasses());
            return !coursesStore.hasClasses();
        }

        @Override
        public void c() {
            j.a.a_2.a("PAGE onLoadMore");
            coursesStore.loadNextPage();
        }
    };

    @Override
    protected List<Course> sortCourses(List<Course> courses) {
        // Sorts a copy, so the list passed in keeps its order.
        List<Course> coursesCopy = new ArrayList<>(courses);
        Collections.sort(coursesCopy, new StartTimeComparator());

        return coursesCopy;
    }


    @Override
    protected void onAdapterReady() {
        // Built each time a fresh adapter is attached; replaces any earlier paginator.
        d_2.c_2 builder = a_2.a(binding.recyclerView, paginationCallbacks);
        builder.a(4);
        builder.a(true);
        paginator = builder.a();
    }


    @Override
    protected void updateAdapter(List<Course> coursesToSet) {
        j.a.a_2.a("PAGE setNewDataToAdapter");

        super.updateAdapter(coursesToSet);

        // paginator is set here because updateAdapter only runs after an adapter, and so
        // onAdapterReady, exists. With no more classes, paging is switched off.
        if (!coursesStore.hasClasses()) {
            paginator.a(false);
        }
    }
}
