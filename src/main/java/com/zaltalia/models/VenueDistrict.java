/*
 * Immutable district with an id, a name and an area. areaOpt passes the raw area to b_2.b with no
 * empty-string check, unlike the Opt methods of Venue, and build turns the value back into a
 * string with c().
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable public abstract class VenueDistrict {
    static ImmutableVenueDistrict build(int id, String name, b_2<String> area) {
        return ImmutableVenueDistrict.builder()
                .id(id)
                .name(name)
                .area(area.c())
                .build();
    }

    @SerializedName("id") public abstract int id();

    @SerializedName("name") public abstract String name();

    @SerializedName("area") abstract String area();

    @Value.Derived public b_2<String> areaOpt() {
        return b_2.b(area());
    }
}
