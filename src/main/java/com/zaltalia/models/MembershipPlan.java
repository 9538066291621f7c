/*
 * Immutable plan read from JSON, holding a code, a name, and the number of bookings allowed per
 * month and per venue.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public interface MembershipPlan {

    @SerializedName("code")
    String code();

    @SerializedName("name")
    String name();

    @SerializedName("bookingsPerMonth")
    int bookingsPerMonth();

    @SerializedName("bookingsPerVenue")
    int bookingsPerVenue();

}
