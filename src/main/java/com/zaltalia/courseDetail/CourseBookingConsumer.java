package com.zaltalia.courseDetail;

import com.zaltalia.models.CourseBooking;

public final class CourseBookingConsumer implements d.b.b0.n {
    private final CourseBooking booking;

    public CourseBookingConsumer(CourseBooking courseBooking) {
        this.booking = courseBooking;
    }

    @Override
    public final Object a(Object input) throws Exception {
        CourseActivity.showBookingRetry(this.booking, input);
        return this.booking;
    }
}
