/*
 * Builds the bookings list in three steps. sortCourses returns a sorted copy of the courses.
 * createAdapter walks that order and inserts a month header row whenever a course's end month
 * changes. onListUpdated then attaches a section header decoration built from the list's adapter.
 * The decoration is kept in a field so each list update can detach the previous one before adding
 * a new one.
 */
package com.zaltalia.main.bookings;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.zaltalia.main.bookings.adapter.BookingsAdapter2;
import com.zaltalia.main.bookings.checkin.CheckInHeaderModel;
import com.zaltalia.main.bookings.viewholder.BookedCourseViewholder;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.ui.customview.adapter.RecyclerItem;
import com.zaltalia.ui.customview.section.SectionHeaderDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * @brief Lists bookings grouped under month headers
 */
public class BookingsListFragment extends BookingsListPresenter {

    private SectionHeaderDecoration sectionHeaderDecoration;

    @Override
    protected void onListUpdated(RecyclerView recyclerView) {
        super.onListUpdated(recyclerView);
        // Without this removal, every update would stack one more decoration on the same
        // RecyclerView.
        if (sectionHeaderDecoration != null) {
            sectionHeaderDecoration.removeFrom(recyclerView);
        }
        // The cast needs the RecyclerView's current adapter to be a BookingsAdapter2, the type
        // that createAdapter returns.
        sectionHeaderDecoration = new SectionHeaderDecoration(recyclerView, (BookingsAdapter2) recyclerView.getAdapter());
        recyclerView.addItemDecoration(sectionHeaderDecoration);
    }

    @Override
    protected BookingsAdapter2 createAdapter(List<BookedCourse> courses, BookedCourseViewholder.OnBookingClickListener listener) {
        List<RecyclerItem> viewModels = new ArrayList<>();
        String lastSectionHeader = "";
        for(BookedCourse course : courses) {
            // Sections are keyed by the end time's month and year in the default locale. For
            // example, two courses ending in one month and a third ending in the next give header,
            // course, course, header, course. Only adjacent courses share a header, so the input
            // order decides the grouping.
            String date = new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(course.getEndTimeDate());
            if(!lastSectionHeader.equals(date)) {
                viewModels.add(new CheckInHeaderModel(date));
                lastSectionHeader = date;
            }
            viewModels.add(course);
        }
        return new BookingsAdapter2(viewModels, listener);
    }

    @Override
    public void setupView(Fragment fragment) {
        super.setupView(fragment);
    }

    @Override
    protected List<BookedCourse> sortCourses(List<BookedCourse> courses) {
        List<BookedCourse> newCourses = new ArrayList<>();
        newCourses.addAll(courses);
        // Sorting happens on a copy, so the caller's list keeps its original order.
        Collections.sort(newCourses, new BookingOrderComparator());

        return newCourses;
    }
}
