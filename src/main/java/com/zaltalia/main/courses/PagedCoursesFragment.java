/*
 * Course list helper that shows courses sorted by start time and loads more pages as the user
 * scrolls. Paginate queries the repository through paginationCallbacks to decide when to call
 * loadNextPage. updateAdapter turns paging off once the repository reports no more classes.
 */
package com.zaltalia.main.courses;

import com.paginate.Paginate;
import com.paginate.recycler.RecyclerPaginate;

import com.zaltalia.data.CoursesRepository;
import com.zaltalia.models.Course;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PagedCoursesFragment extends CoursesListFragment {
    private Paginate paginator;
    private CoursesRepository coursesStore;

    /**
     * This must be the repository whose pages feed this list, since both the paging callbacks and
     * the end-of-data check read it.
     */
    PagedCoursesFragment(CoursesRepository coursesStore) {
        this.coursesStore = coursesStore;
    }

    //---------------------------------------------------------------------------------------------
    //Block : Pagination
    //---------------------------------------------------------------------------------------------

    Paginate.Callbacks paginationCallbacks = new Paginate.Callbacks() {
        @Override
        public boolean isLoading() {
            timber.log.Timber.d("PAGE isLoading %b", coursesStore.isLoadingClasses());
            return coursesStore.isLoadingClasses();
        }

        @Override
        public boolean hasLoadedAllItems() {
            timber.log.Timber.d("PAGE hasLoadedAllItems %b", !coursesStore.hasClasses());
            // When hasClasses is false, every item counts as loaded and Paginate stops asking for
            // more.
            return !coursesStore.hasClasses();
        }

        @Override
        public void onLoadMore() {
            timber.log.Timber.d("PAGE onLoadMore");
            coursesStore.loadNextPage();
        }
    };

    @Override
    protected List<Course> sortCourses(List<Course> courses) {
        // Sorts a copy, so the list the caller passed keeps its order.
        List<Course> coursesCopy = new ArrayList<>(courses);
        Collections.sort(coursesCopy, new StartTimeComparator());

        return coursesCopy;
    }


    @Override
    protected void onAdapterReady() {
        RecyclerPaginate.Builder builder = Paginate.with(binding.list, paginationCallbacks);
        // Requests the next page when the list scrolls within 4 items of its end, and shows a
        // loading row while that page loads.
        builder.setLoadingTriggerThreshold(4);
        builder.addLoadingListItem(true);
        paginator = builder.build();
    }


    @Override
    protected void updateAdapter(List<Course> coursesToSet) {
        timber.log.Timber.d("PAGE setNewDataToAdapter");

        super.updateAdapter(coursesToSet);

        // Checked after each data update, so the loading row and further onLoadMore calls stop
        // once the store is out of pages.
        if (!coursesStore.hasClasses()) {
            paginator.setHasMoreDataToLoad(false);
        }
    }
}
