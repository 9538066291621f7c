/*
 * Holds a city's id and name in final fields; the second constructor copies them from the
 * data-layer VenueCity.
 */
package com.zaltalia.domain.venues.model;

public final class VenueCity {

    private final int id;
    private final String name;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public VenueCity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public VenueCity(com.zaltalia.models.VenueCity data) {
        this(data.id(), data.name());
    }
}
