/*
 * Adds the user's booking, mapped from the JSON key "booking", to the limited course model, with
 * an accessor that passes it through b_2.b.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

public abstract class CourseWithBookingStatusAbs extends CourseLimitedAbs {
    @SerializedName("booking") @Deprecated
    public abstract CourseBooking userBooking();

    public b_2<CourseBooking> userBookingOpt() {
        return b_2.b(userBooking());
    }

}
