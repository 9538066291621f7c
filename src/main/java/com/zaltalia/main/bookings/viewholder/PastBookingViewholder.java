/*
 * Booked course row that behaves like BookedCourseViewholder but answers false to
 * showsBookingStatus.
 */
package com.zaltalia.main.bookings.viewholder;

import android.view.View;

/**
 * @brief a booking list item
 */
public class PastBookingViewholder extends BookedCourseViewholder {

    public PastBookingViewholder(View itemView, OnBookingClickListener listener) {
        super(itemView, listener);
    }

    @Override
    protected boolean showsBookingStatus() {
        return false;
    }

}
