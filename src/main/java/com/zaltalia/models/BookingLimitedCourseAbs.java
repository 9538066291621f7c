/*
 * Adds a venue id and the venue, city and district names, each bound by Gson to its JSON key, on
 * top of the CourseLimitedAbs course fields.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

public abstract class BookingLimitedCourseAbs extends CourseLimitedAbs {

    @SerializedName("venueId")
    public abstract int venueId();

    @SerializedName("venueName")
    public abstract String venueName();

    @SerializedName("cityName")
    public abstract String cityName();

    @SerializedName("districtName")
    public abstract String districtName();
}
