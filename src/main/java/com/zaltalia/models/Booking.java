/*
 * Immutable booking as delivered by Gson: id, update time, status, a check-in code and the limited
 * course it belongs to. The raw code from codeCheckIn stays internal, and accessCode derives its
 * public form from it. build rebuilds an instance for the parcel reader.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class Booking {

    @SerializedName("id")
    public abstract int id();

    @SerializedName("updated")
    public abstract Date updated();

    @SerializedName("status")
    public abstract String bookingStatus();

    @SerializedName("codeCheckIn")
    abstract String accessCodeIntern();

    /**
     * Null or empty codes take the b_2.d() branch; any other text goes to b_2.c.
     */
    @Value.Derived
    public b_2<String> accessCode() {
        return accessCodeIntern() != null && !accessCodeIntern().isEmpty() ?
                                          b_2.c(accessCodeIntern()) :
                                          b_2.<String>d();
    }

    @SerializedName("course")
    public abstract BookingLimitedCourse course();

    /**
     * optionalAccessCode must not be null, since c() is called on it.
     */
    static Booking build(int id, Date bookingUpdateTime, String bookingStatus, b_2<String> optionalAccessCode, BookingLimitedCourse course) {
        return ImmutableBooking.builder()
                               .id(id)
                               .updated(bookingUpdateTime)
                               .bookingStatus(bookingStatus)
                               .accessCodeIntern(optionalAccessCode.c())
                               .course(course)
                               .build();
    }
}
