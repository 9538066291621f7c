/*
 * Immutable summary of a venue (its int id, name and VenueLocation), built directly or from a
 * VenueAbs data model. Name and location must be non-null; the id is a primitive and is not
 * checked.
 */
package com.zaltalia.domain.venues.model;

import com.zaltalia.models.VenueAbs;

import kotlin.jvm.internal.Intrinsics;

public class VenueSummary {

    private final int id;
    private final String name;
    private final VenueLocation location;

    public final int getId() {
        return this.id;
    }

    public final VenueLocation getLocation() {
        return this.location;
    }

    public final String getName() {
        return this.name;
    }

    public VenueSummary(int id, String name, VenueLocation location) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.id = id;
        this.name = name;
        this.location = location;
    }

    public VenueSummary(VenueAbs dataModel) {
        // A null dataModel fails before id() is read; name() and location() are checked with their
        // expression text, and location() is turned into a domain VenueLocation, which checks its
        // own fields in turn.
        this(checkParameter(dataModel, "dataModel").id(), checkValue(dataModel.name(), "dataModel.name()"), new VenueLocation(checkValue(dataModel.location(), "dataModel.location()")));
    }

    // Null checks that can run inside the arguments of a delegating constructor call
    private static <T> T checkParameter(T value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
        return value;
    }

    private static <T> T checkValue(T value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
        return value;
    }
}
