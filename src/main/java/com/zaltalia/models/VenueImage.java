/*
 * Immutable image record holding three cover sizes read from the JSON fields cover150, cover720
 * and cover1024. Only width720 is public; the other two are exposed through Derived Opt methods
 * that pass the raw value to b_2.b, and build undoes this with c().
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable public abstract class VenueImage {
    public static VenueImage build(b_2<String> width150, String width720, b_2<String> width1024) {
        return ImmutableVenueImage.builder()
                .width150(width150.c())
                .width720(width720)
                .width1024(width1024.c())
                .build();
    }

    @SerializedName("cover150") abstract String width150();

    @Value.Derived public b_2<String> width150Opt() {
        return b_2.b(width150());
    }

    @SerializedName("cover720") public abstract String width720();

    @SerializedName("cover1024") abstract String width1024();

    @Value.Derived public b_2<String> width1024Opt() {
        return b_2.b(width1024());
    }
}
