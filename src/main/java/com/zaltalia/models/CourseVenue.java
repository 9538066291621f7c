/*
 * Immutable venue model extending VenueAbs, with contact and text fields filled by Gson. Derived
 * values pass each optional text to b_2, choosing the call by whether the text has content. build
 * is the package-level factory used by the parcel reader, which passes the fields in parameter
 * order.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CourseVenue extends VenueAbs {
    @SerializedName("phone")
    public abstract String phone();

    @SerializedName("website")
    public abstract String website();

    @SerializedName("openingHoursText")
    public abstract String openingHoursText();

    @Value.Derived
    public b_2<String> openingHoursOpt() {
        if (openingHoursText() == null || openingHoursText().isEmpty()) {
            return b_2.d();
        }
        return b_2.c(openingHoursText());
    }

    @SerializedName("bookingLimitsText")
    public abstract String bookingLimitsText();

    /**
     * Applies the same null-or-empty rule as openingHoursOpt to bookingLimitsText.
     */
    @Value.Derived
    public b_2<String> bookingLimitsOpt() {
        if (bookingLimitsText() == null || bookingLimitsText().isEmpty()) {
            return b_2.d();
        }
        return b_2.c(bookingLimitsText());
    }

    @SerializedName("importantInfo")
    public abstract String importantInfo();

    /**
     * Applies the same rule to importantInfo; additionalInformation has no derived counterpart.
     */
    @Value.Derived
    public b_2<String> importantInfoOpt() {
        if (importantInfo() == null || importantInfo().isEmpty()) {
            return b_2.d();
        }
        return b_2.c(importantInfo());
    }

    @SerializedName("additionalInformation")
    public abstract String additionalInformation();


     /**
      * The parameter order matches the order in which CourseVenue$$Parcelable reads the parcel, so
      * the two must change together.
      */
     static CourseVenue build(int id, String name, String phone, VenueLocation location, String website, String openingHoursText, String bookingLimitsText, String importantInfo, String additionalInformation) {
        return ImmutableCourseVenue.builder()
                .id(id)
                .name(name)
                .phone(phone)
                .location(location)
                .website(website)
                .openingHoursText(openingHoursText)
                .bookingLimitsText(bookingLimitsText)
                .importantInfo(importantInfo)
                .additionalInformation(additionalInformation)
                .build();
    }
}
