package com.zaltalia.main.bookings;

import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.models.BookedCourse;

import java.util.Comparator;
import java.util.Date;

/**
 * Puts checked-in bookings first, with the most recently updated first, then the rest newest
 * first. Sorting needs non-null updated() values and start dates.
 */
class BookingOrderComparator implements Comparator<BookedCourse> {

    @Override
    public int compare(BookedCourse lhs, BookedCourse rhs) {
        boolean lhsCheckedIn = BookingActionFactory.isCheckedIn(lhs);
        boolean rhsCheckedIn = BookingActionFactory.isCheckedIn(rhs);

        if (lhsCheckedIn && rhsCheckedIn) { // newest checked-in first
            return rhs.updated().compareTo(lhs.updated());
        } else if (lhsCheckedIn) {
            return -1; // lhs is checked in - it goes first
        } else if (rhsCheckedIn) {
            return 1; // rhs is checked in - it goes first
        } else {
            // A booking without a check-in time falls back to its start time.
            Date lhsTime = BookingActionFactory.hasCheckInTime(lhs) ?
                    BookingActionFactory.checkInTime(lhs) : lhs.getStartTimeDate();
            Date rhsTime = BookingActionFactory.hasCheckInTime(rhs) ?
                    BookingActionFactory.checkInTime(rhs) : rhs.getStartTimeDate();

            return rhsTime.compareTo(lhsTime); // newest first at beginning of list
        }
    }
}
