/*
 * Immutable course as embedded in a Booking, combining the course fields of the abstract bases
 * with venue data; build is the package-level factory the parcel reader calls.
 */
package com.zaltalia.models;

import org.immutables.value.Value;

@Value.Immutable
public abstract class BookingLimitedCourse extends BookingLimitedCourseAbs {

    /**
     * Parameter order mirrors the parcel read order: id, title, start, end, sport, course type,
     * then venue id and the venue, city and district names, each passed straight to the builder
     * attribute of the same meaning.
     */
    static BookingLimitedCourse build(int id,
                                      String title,
                                      String startTime,
                                      String endTime,
                                      Sport sport,
                                      String courseType,
                                      int venueId,
                                      String venueName,
                                      String cityName,
                                      String districtName) {
        return ImmutableBookingLimitedCourse.builder()
                                            .id(id)
                                            .title(title)
                                            .startTime(startTime)
                                            .endTime(endTime)
                                            .sport(sport)
                                            .courseType(courseType)
                                            .venueId(venueId)
                                            .venueName(venueName)
                                            .cityName(cityName)
                                            .districtName(districtName)
                                            .build();
    }
}
