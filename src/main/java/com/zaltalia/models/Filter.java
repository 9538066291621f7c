/*
 * Immutable search filter holding a date, a city id and several optional criteria. Each nullable
 * criterion has a derived accessor that passes it through b_2.b. The derived accessors carry
 * @Gson.Ignore, so they stay out of Gson output, while the raw fields stay package-private.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.List;

import org.immutables.gson.Gson;
import org.immutables.value.Value;

@Value.Immutable
public abstract class Filter {
    public abstract int year();
    public abstract int month();
    public abstract int day();
    /**
     * Package-private, so code outside the package reads sports through sportIdsOpt.
     */
    abstract List<Integer> sportIds();

    @Gson.Ignore @Value.Derived
    public b_2<List<Integer>> sportIdsOpt() {
        return b_2.b(sportIds());
    }

    public abstract int cityId();

    abstract List<Integer> cityDistrictIds();

    @Gson.Ignore @Value.Derived
    public b_2<List<Integer>> cityDistrictIdsOpt() {
        return b_2.b(cityDistrictIds());
    }

    abstract List<Integer> cityAreaIds();

    @Gson.Ignore @Value.Derived
    public b_2<List<Integer>> cityAreaIdsOpt() {
        return b_2.b(cityAreaIds());
    }

    abstract String membership();

    @Gson.Ignore @Value.Derived
    public b_2<String> membershipOpt() {
        return b_2.b(membership());
    }

    abstract String searchQuery();

    @Gson.Ignore @Value.Derived
    public b_2<String> searchQueryOpt() {
        return b_2.b(searchQuery());
    }

    abstract Integer starttimeHourOffset();

    /**
     * Computed once at build time from the raw offset, like the other derived accessors.
     */
    @Gson.Ignore @Value.Derived
    public b_2<Integer> starttimeHourOffsetOpt() {
        return b_2.b(starttimeHourOffset());
    }
}
