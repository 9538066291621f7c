/*
 * Immutable booked course that adds venue, location and update-time fields to the shared
 * course-with-booking-status base and can appear in a recycler list as a non-header item. The raw
 * access code is kept internal, and accessCode derives its public form from it. build is the
 * package-level factory the parcel reader calls to rebuild an instance.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.zaltalia.ui.customview.adapter.RecyclerItem;

import java.util.Date;

import org.immutables.value.Value;

@Value.Immutable
public abstract class BookedCourse extends CourseWithBookingStatusAbs implements RecyclerItem {

    public abstract String venueName();
    public abstract String cityName();
    public abstract String districtName();
    public abstract int venueId();
    public abstract Date updated();

    /**
     * Package-private, so outside the package the code is reachable only through accessCode.
     */
    abstract String accessCodeIntern();

    /**
     * Computed by Immutables when the instance is built: a null or empty intern code takes the
     * b_2.d() branch, and any other text is passed to b_2.c.
     */
    @Value.Derived
    public b_2<String> accessCode() {
        return accessCodeIntern() != null && !accessCodeIntern().isEmpty() ?
                                          b_2.c(accessCodeIntern()) :
                                          b_2.<String>d();
    }

    /**
     * Returns false unconditionally, so every booked course is a content row.
     */
    @Override
    public boolean isHeader() {
        return false;
    }

    /**
     * Parameter order matches the parcel read order; optionalAccessCode must not be null, since
     * c() is called on it to fill accessCodeIntern.
     */
    static BookedCourse build(int id,
                              String title,
                              String startTime,
                              String endTime,
                              Sport sport,
                              String bookingType,
                              String courseType,
                              b_2<String> optionalAccessCode,
                              CourseBooking userBooking,
                              int venueId,
                              String venueName,
                              String cityName,
                              String districtName,
                              Date bookingUpdateTime,
                              String date) {
        return ImmutableBookedCourse.builder()
                                    .id(id)
                                    .title(title)
                                    .startTime(startTime)
                                    .endTime(endTime)
                                    .sport(sport)
                                    .bookingType(bookingType)
                                    .courseType(courseType)
                                    .accessCodeIntern(optionalAccessCode.c())
                                    .userBooking(userBooking)
                                    .venueId(venueId)
                                    .venueName(venueName)
                                    .cityName(cityName)
                                    .districtName(districtName)
                                    .updated(bookingUpdateTime)
                                    .date(date)
                                    .build();
    }
}
