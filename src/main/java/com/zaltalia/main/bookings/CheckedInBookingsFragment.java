/*
 * Bookings tab that lists only bookings whose status is CHECKEDIN; a tap opens the venue page if
 * the class has ended and the course page otherwise.
 */
package com.zaltalia.main.bookings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.booking.BookingStatus;
import com.zaltalia.booking.DateHelper;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.data.UserStore;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.CourseWithBookingStatusAbs;
import com.zaltalia.venueDetail.VenueActivity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckedInBookingsFragment extends BaseBookingsFragment<BookingsListFragment> {

    @Inject
    UserStore refreshStateCheckIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A new presenter is created for each view; the base class's onViewCreated relies on it
        // being set here.
        listView = new BookingsListFragment();
        return listView.inflateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void openBooking(BookedCourse bookedCourse) {
        // The end time decides: ended classes open the venue page, all others the course page.
        if (DateHelper.isInPast(bookedCourse.getEndTimeDate())) {
            VenueActivity.start(getContext(), bookedCourse.venueId());
        } else {
            CourseActivity.start(getContext(), bookedCourse.id());
        }
    }

    @Override
    protected Function<List<BookedCourse>, List<BookedCourse>> filterBookings() {
        return new Function<List<BookedCourse>, List<BookedCourse>>() {
            @Override public List<BookedCourse> apply(List<BookedCourse> bookings) {
                // Keeps the input order and leaves sorting to the presenter; an empty input gives
                // an empty list.
                List<BookedCourse> filteredBookings = new ArrayList<>();
                for (BookedCourse booking : bookings) {
                    // Each booking must also be a CourseWithBookingStatusAbs, or the cast throws
                    // ClassCastException.
                    if (BookingActionFactory.getBookingStatus((CourseWithBookingStatusAbs) booking) == BookingStatus.CHECKEDIN) {
                        filteredBookings.add(booking);
                    }
                }
                return filteredBookings;
            }
        };
    }
}
