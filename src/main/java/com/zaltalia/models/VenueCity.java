/*
 * Declares a city with an int id and a name, read from JSON keys of the same names; build() makes
 * the immutable instance that the parcel reader returns.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable public abstract class VenueCity {
    static ImmutableVenueCity build(int id, String name) {
        return ImmutableVenueCity.builder()
                .id(id)
                .name(name)
                .build();
    }

    @SerializedName("id") public abstract int id();

    @SerializedName("name") public abstract String name();
}
