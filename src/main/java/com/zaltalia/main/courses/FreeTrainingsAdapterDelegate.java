/*
 * Free-trainings list presenter that adds endless scrolling to the inherited list through the
 * Paginate library. Its callbacks ask the repository whether a free-trainings load is running and
 * whether more exist, and request the next page. onAdapterReady must run before updateAdapter,
 * because updateAdapter uses the paginator.
 */
package com.zaltalia.main.courses;

import android.support.v4.app.Fragment;

import com.paginate.Paginate;
import com.paginate.recycler.RecyclerPaginate;
import com.zaltalia.R;
import com.zaltalia.data.CoursesRepository;
import com.zaltalia.models.Course;

import timber.log.Timber;

import java.util.List;

public class FreeTrainingsAdapterDelegate extends CoursesListFragment {
    private Paginate paginator;
    CoursesRepository coursesRepository;
    private Paginate.Callbacks callbacks = new Paginate.Callbacks() {
        @Override
        public boolean isLoading() {
            return coursesRepository.isLoadingFreeTrainings();
        }

        @Override
        public boolean hasLoadedAllItems() {
            return !coursesRepository.hasFreeTrainings();
        }

        @Override
        public void onLoadMore() {
            coursesRepository.loadNextPage();
        }
    };

    FreeTrainingsAdapterDelegate(CoursesRepository coursesRepository) {
        this.coursesRepository = coursesRepository;
    }

    @Override
    public void setupList(Fragment context) {
        super.setupList(context);
        emptyMessage.set(context.getString(R.string.trainings_empty));
    }

    @Override
    protected void onAdapterReady() {
        RecyclerPaginate.Builder builder = Paginate.with(binding.list, callbacks);
        // Loading is triggered once the user scrolls within 4 items of the end, and a loading row
        // is appended while it runs.
        builder.setLoadingTriggerThreshold(4);
        builder.addLoadingListItem(true);
        paginator = builder.build();
    }

    @Override
    protected void updateAdapter(List<Course> courses) {
        Timber.d("PAGE setNewDataToAdapter");
        super.updateAdapter(courses);
        // Once the repository reports no more free trainings, the paginator stops asking for more
        // pages.
        if (!coursesRepository.hasFreeTrainings())
            paginator.setHasMoreDataToLoad(false);
    }
}
