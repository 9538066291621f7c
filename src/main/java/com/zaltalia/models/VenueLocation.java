/*
 * Immutable venue location made up of city and district objects, a nullable latitude and
 * longitude, and street and postal code strings. Two JSON names differ from their accessors:
 * address maps to street and postalCode maps to zipCode. build assembles the location in one call
 * from the values the parcel reader collected.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable public abstract class VenueLocation {
    static ImmutableVenueLocation build(VenueCity city, VenueDistrict district, Double latitude,
                                        Double longitude, String zipCode, String street) {
        return ImmutableVenueLocation.builder()
                .city(city)
                .district(district)
                .latitude(latitude)
                .longitude(longitude)
                .zipCode(zipCode)
                .street(street)
                .build();
    }

    @SerializedName("latitude") public abstract Double latitude();

    @SerializedName("longitude") public abstract Double longitude();

    @SerializedName("address") public abstract String street();

    @SerializedName("city") public abstract VenueCity city();

    @SerializedName("district") public abstract VenueDistrict district();

    @SerializedName("postalCode") public abstract String zipCode();
}
