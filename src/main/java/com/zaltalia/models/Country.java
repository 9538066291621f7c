/*
 * Fixed table of nine countries. Each has a numeric id, a two-letter uppercase code, a fallback
 * city id, and an initial camera position built from two LatLng points. The constructor sets these
 * values once, and they are only read through final getters.
 */
package com.zaltalia.models;

public enum Country {
    /**
     * In every constant the first LatLng has the lower latitude and the lower longitude, e.g.
     * Germany spans latitudes 48.13627 to 53.557379 and longitudes 6.76667 to 13.3833.
     */
    GERMANY(1, "DE", 1,
            new InitialCameraPosition(
                    new LatLng(48.13627, 6.76667),
                    new LatLng(53.557379, 13.3833))),
    FRANCE(2, "FR", 5,
            new InitialCameraPosition(
                    new LatLng(43.508721, -2.988281),
                    new LatLng(50.161065, 6.723633))),
    ITALY(3, "IT", 29,
            new InitialCameraPosition(
                    new LatLng(37.101668, 11.110418),
                    new LatLng(47.3202289, 14.271592))),
    PORTUGAL(4, "PT", 37,
            new InitialCameraPosition(
                    new LatLng(36.931453, -9.22029),
                    new LatLng(42.165564, -5.773186))),
    SPAIN(5, "ES", 7,
            new InitialCameraPosition(
                    new LatLng(35.652788, -9.378798),
                    new LatLng(43.306775, 4.513014))),
    BELGIUM(6, "BE", 79,
            new InitialCameraPosition(
                    new LatLng(49.769799, 2.773882),
                    new LatLng(51.533251, 6.127869))),
    DENMARK(7, "DK", 85,
            new InitialCameraPosition(
                    new LatLng(54.838369, 2.584509),
                    new LatLng(58.001683, 13.645677))),
    NORWAY(8, "NO", 86,
            new InitialCameraPosition(
                    new LatLng(54.838369, 7.718729),
                    new LatLng(70.095376, 31.076587))),
    FINLAND(9, "FI", 87,
            new InitialCameraPosition(
                    new LatLng(59.849202, 20.406952),
                    new LatLng(69.766834, 32.003498)));

    /**
     * The stored ids run 1 to 9 in declaration order, one above ordinal(), but because they are
     * explicit they do not change if the constants are reordered.
     */
    private final int id;
    private final String countryCode;
    private final int fallbackCityId;
    private final InitialCameraPosition initialCameraPosition;

    Country(int id, String countryCode, int fallbackCityId, InitialCameraPosition initialCameraPosition) {
        this.id = id;
        this.countryCode = countryCode;
        this.fallbackCityId = fallbackCityId;
        this.initialCameraPosition = initialCameraPosition;
    }

    public final int getId() {
        return id;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final int getFallbackCityId() {
        return fallbackCityId;
    }

    public final InitialCameraPosition getInitialCameraPosition() {
        return initialCameraPosition;
    }
}
