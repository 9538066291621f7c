/*
 * Immutable city read by Gson from id, defaultName, lat, lon and venueAddressCount; toString
 * returns the name.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class City {

    @SerializedName("id")
    public abstract int id();

    @SerializedName("defaultName")
    public abstract String name();

    @SerializedName("lat")
    public abstract double latitude();

    @SerializedName("lon")
    public abstract double longitude();

    @SerializedName("venueAddressCount")
    abstract Integer venuesCount();

    /**
     * Not marked derived, so b_2.b is applied to venuesCount on every call rather than once at
     * build.
     */
    public b_2<Integer> venuesCountOpt() {
        return b_2.b(venuesCount());
    }

    @Override
    public String toString() {
        return name();
    }
}
