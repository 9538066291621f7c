/*
 * Immutable tree of city areas: each area has an id and a name and may list sub-districts as
 * further CityArea values. subAreasOpt is derived from the raw list once at build time, and build
 * rebuilds an area for the parcel reader.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CityArea {

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("sub-districts")
    abstract List<CityArea> subAreas();

    @Value.Derived
    public b_2<List<CityArea>> subAreasOpt() {
        return b_2.b(subAreas());
    }

    @Override
    public String toString() {
        return name();
    }

    /**
     * subAreasOpt must not be null, as c() is called on it to fill subAreas.
     */
    static CityArea build(int id,
                          String name,
                          b_2<List<CityArea>> subAreasOpt) {
        return ImmutableCityArea.builder()
                                .id(id)
                                .name(name)
                                .subAreas(subAreasOpt.c())
                                .build();
    }
}
