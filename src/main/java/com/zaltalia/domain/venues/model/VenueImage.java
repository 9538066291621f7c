/*
 * Immutable holder of three strings keyed by width, built either directly or from the data-layer
 * com.zaltalia.models.VenueImage. Only width720 is required to be non-null.
 */
package com.zaltalia.domain.venues.model;

import kotlin.jvm.internal.Intrinsics;

public final class VenueImage {

    private final String width150;
    private final String width720;
    private final String width1024;

    public final String getWidth1024() {
        return this.width1024;
    }

    public final String getWidth150() {
        return this.width150;
    }

    public final String getWidth720() {
        return this.width720;
    }

    /**
     * Only width720 is checked; a null width150 or width1024 is stored as is.
     */
    public VenueImage(String width150, String width720, String width1024) {
        Intrinsics.checkParameterIsNotNull(width720, "width720");
        this.width150 = width150;
        this.width720 = width720;
        this.width1024 = width1024;
    }

    public VenueImage(com.zaltalia.models.VenueImage data) {
        // A null data or a null width720() fails before the main constructor runs; the width150
        // and width1024 values from the Opt().c() chains are passed on unchecked.
        this(checkParameter(data, "data").width150Opt().c(), checkValue(data.width720(), "data.width720()"), data.width1024Opt().c());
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
