/*
 * Holds a district's id and name in final fields; the second constructor copies them from the
 * data-layer VenueDistrict.
 */
package com.zaltalia.domain.venues.model;

public final class VenueDistrict {

    private final int id;
    private final String name;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public VenueDistrict(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public VenueDistrict(com.zaltalia.models.VenueDistrict data) {
        this(data.id(), data.name());
    }
}
