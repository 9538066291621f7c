/*
 * RxJava Function bound to one CourseBooking. Each input is passed with the booking to
 * CourseActivity.showBookingRetry, and the stored booking, not the input, is emitted.
 */
package com.zaltalia.courseDetail;

import com.zaltalia.models.CourseBooking;

public final class CourseBookingConsumer implements io.reactivex.functions.Function {
    private final CourseBooking booking;

    public CourseBookingConsumer(CourseBooking courseBooking) {
        this.booking = courseBooking;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        CourseActivity.showBookingRetry(this.booking, input);
        return this.booking;
    }
}
