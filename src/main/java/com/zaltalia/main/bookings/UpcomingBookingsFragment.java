/*
 * Bookings tab that lists bookings not yet checked in whose time has not passed; every tap opens
 * the course page.
 */
package com.zaltalia.main.bookings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.booking.BookingStatus;
import com.zaltalia.booking.CourseType;
import com.zaltalia.booking.CourseTypeResolver;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.CourseWithBookingStatusAbs;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UpcomingBookingsFragment extends BaseBookingsFragment<UpcomingBookingsListPresenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This presenter sorts the filtered list by start time.
        listView = new UpcomingBookingsListPresenter();
        return listView.inflateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void openBooking(BookedCourse bookedCourse) {
        CourseActivity.start(getContext(), bookedCourse.id());
    }

    @Override
    protected Function<List<BookedCourse>, List<BookedCourse>> filterBookings() {
        return new Function<List<BookedCourse>, List<BookedCourse>>() {
            @Override public List<BookedCourse> apply(List<BookedCourse> bookings) {
                List<BookedCourse> filteredBookings = new ArrayList<>();
                // Taken once, so every booking is compared with the same moment.
                Calendar currentDate = Calendar.getInstance();
                for (BookedCourse booking : bookings) {
                    CourseType courseType = CourseTypeResolver.resolve(booking);
                    // Checked-in bookings are dropped whatever their time.
                    if (BookingActionFactory.getBookingStatus((CourseWithBookingStatusAbs) booking) != BookingStatus.CHECKEDIN) {
                        // Free trainings stay listed until they end; other types stay until one
                        // hour after they start.
                        if (courseType == CourseType.FREE_TRAINING) {
                            if (booking.getEndTimeDate().after(currentDate.getTime())) {
                                filteredBookings.add(booking);
                            }
                        } else {
                            Calendar bookingDate = Calendar.getInstance();
                            bookingDate.setTime(booking.getStartTimeDate());
                            // Example: a 10:00 start gives 11:00; at 10:30 the booking stays, and
                            // at 11:15 it is dropped even if the class is still running.
                            bookingDate.add(Calendar.HOUR_OF_DAY,1);
                            // Strictly after, so at exactly one hour past the start the booking is
                            // dropped.
                            if (bookingDate.after(currentDate)) {
                                filteredBookings.add(booking);
                            }
                        }
                    }
                }
                return filteredBookings;
            }
        };
    }
}
