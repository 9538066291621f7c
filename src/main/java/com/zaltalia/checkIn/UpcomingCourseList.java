/*
 * Specializes the check-in course list. It sorts courses by start time, chooses the course index
 * the base class uses, and backs the list with a CourseWithNotFoundAdapter. A click on the
 * adapter's not-listed row emits on refreshSubject, which CourseListFragment reads through
 * refreshObservable and passes on to its parent.
 */
package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.CheckInNotListedViewholder;
import com.zaltalia.listadapters.CourseWithNotFoundAdapter;
import com.zaltalia.main.courses.StartTimeComparator;
import com.zaltalia.models.Course;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

class UpcomingCourseList extends AbstractCheckInCoursesFragment implements
    CheckInNotListedViewholder.NotListedListener
{
    private CourseWithNotFoundAdapter adapter;
    private PublishSubject<Object> refreshSubject = PublishSubject.create();

    @Override public void setupList(Fragment fragment)
    {
        super.setupList(fragment);
        emptyView.setMessage(fragment.getString(R.string.checkin_courses_empty));
    }

    @Override protected List<Course> sortCourses(List<Course> courses)
    {
        // Sorts a copy so the caller's list is left unchanged.
        List<Course> result = new ArrayList<>(courses);
        Collections.sort(result, new StartTimeComparator());
        return result;
    }

    /** Index of the first course starting no more than ten minutes ago, else the last one. */
    @Override protected int findCourseIndex(List<Course> sortedCourses)
    {
        Calendar now = Calendar.getInstance();
        Calendar upcomingDate = Calendar.getInstance();
        int index = -1;
        for (int i = 0; i < sortedCourses.size(); i++) {
            Course c = sortedCourses.get(i);
            upcomingDate.setTime(c.getStartTimeDate());
            // A course still counts as upcoming for ten minutes after it starts. Example: at
            // 10:05, a 10:00 start becomes 10:10, which is not before now, so that index is
            // returned.
            upcomingDate.add(Calendar.MINUTE, 10);
            Timber.d("SCROLL COMPARE now:%s, start:%s, upcoming:%b",
                now.toString(), upcomingDate.toString(), !upcomingDate.before(now));
            if (!upcomingDate.before(now)) {
                return i;
            } else {
                index = i;
            }
        }
        // Returns -1 for an empty list. Otherwise this is the last index, because every course
        // started more than ten minutes ago.
        return index;
    }

    @Override protected RecyclerView.Adapter createAdapter()
    {
        // Kept in a field because showCourses updates this same adapter, so showCourses relies on
        // createAdapter having run first.
        adapter = new CourseWithNotFoundAdapter(coursesState.get().a(), this, this);
        return adapter;
    }

    Observable<Object> refreshObservable() {
        return refreshSubject;
    }

    @Override protected void showCourses(List<Course> courses)
    {
        adapter.setCourses(courses);
    }

    @Override public void onNotListedClick()
    {
        // Each not-listed click emits one item, which CourseListFragment turns into onListReady on
        // its parent.
        refreshSubject.onNext(new Object());
    }
}
