/*
 * Fills the free-training list on top of the shared check-in list setup. It sets the empty-list
 * message, sorts courses by title, and builds a CheckInTrainingAdapter over the list coursesState
 * currently holds.
 */
package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.zaltalia.R;
import com.zaltalia.listadapters.CheckInTrainingAdapter;
import com.zaltalia.models.Course;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CheckInFreeTrainingFragment extends AbstractCheckInCoursesFragment {

    private CheckInTrainingAdapter adapter3;

    @Override
    public void setupList(final Fragment fragment) {
        super.setupList(fragment);

        emptyMessage.set(fragment.getString(R.string.checkin_trainings_empty));
    }

    @Override
    protected List<Course> sortCourses(List<Course> courses) {
        // Sorting a copy leaves the caller's list in its original order.
        final List<Course> sorted = new ArrayList<>(courses);
        Collections.sort(sorted, new CourseTitleComparator());

        return sorted;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter gets the list coursesState holds at this moment, with this fragment as its
        // second argument; it is also kept in adapter3.
        adapter3 = new CheckInTrainingAdapter(coursesState.get().a(), this);
        return adapter3;
    }

    @Override
    protected void updateAdapter(List<Course> courses) {

    }

    private class CourseTitleComparator implements Comparator<Course> {

        @Override
        public int compare(Course left, Course right) {
            // Uses plain String compareTo, so the order is case-sensitive by UTF-16 code unit. For
            // example, "Zumba" sorts before "aerobics", because 'Z' is 90 and 'a' is 97.
            return left.title().compareTo(right.title());
        }
    }
}
