/*
 * Immutable location of a venue: city, district, coordinates, zip code and street, built directly
 * or from the data-layer com.zaltalia.models.VenueLocation. The direct constructor rejects null
 * for every object field, while latitude and longitude are primitives and take any double. The
 * data-model constructor wraps the model's city and district in VenueCity and VenueDistrict and
 * routes each value through the helpers below, so a null fails before delegation.
 */
package com.zaltalia.domain.venues.model;

import kotlin.jvm.internal.Intrinsics;

public final class VenueLocation {

    private final VenueCity city;
    private final VenueDistrict district;
    private final double latitude;
    private final double longitude;
    private final String zipCode;
    private final String street;

    public final VenueCity getCity() {
        return this.city;
    }

    public final VenueDistrict getDistrict() {
        return this.district;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Each Intrinsics check throws naming the parameter, so a null street fails citing "street".
     */
    public VenueLocation(VenueCity city, VenueDistrict district, double latitude, double longitude, String zipCode, String street) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        Intrinsics.checkParameterIsNotNull(district, "district");
        Intrinsics.checkParameterIsNotNull(zipCode, "zipCode");
        Intrinsics.checkParameterIsNotNull(street, "street");
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zipCode = zipCode;
        this.street = street;
    }

    public VenueLocation(com.zaltalia.models.VenueLocation dataModel) {
        // Arguments are evaluated left to right: dataModel is checked first, then city() is read
        // and wrapped, so a null dataModel fails before any accessor is called. A null from an
        // accessor fails citing its expression text, such as "dataModel.district()".
        this(new VenueCity(checkValue(checkParameter(dataModel, "dataModel").city(), "dataModel.city()")), new VenueDistrict(checkValue(dataModel.district(), "dataModel.district()")), checkValue(dataModel.latitude(), "dataModel.latitude()"), checkValue(dataModel.longitude(), "dataModel.longitude()"), checkValue(dataModel.zipCode(), "dataModel.zipCode()"), checkValue(dataModel.street(), "dataModel.street()"));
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
