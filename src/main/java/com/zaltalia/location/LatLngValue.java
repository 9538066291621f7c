package com.zaltalia.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable coordinate pair, created only through LatLngBuilder.
 */
public final class LatLngValue implements LatLng2 {
  private final double latitude;
  private final double longitude;

  private LatLngValue(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * @return The value of the {@code lat} attribute
   */
  @Override
  public double latitude() {
    return latitude;
  }

  /**
   * @return The value of the {@code lng} attribute
   */
  @Override
  public double longitude() {
    return longitude;
  }

  /**
   * This instance is equal to all instances of {@code LatLngValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof LatLngValue
        && equalTo((LatLngValue) another);
  }

  private boolean equalTo(LatLngValue another) {
    // Compares bit patterns, unlike ==. So NaN equals NaN, and 0.0 differs from -0.0.
    return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(another.latitude)
        && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(another.longitude);
  }

  /**
   * Computes a hash code from attributes: {@code lat}, {@code lng}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33*h + field. After latitude, h is 5381*33 + hash(lat) = 177573 +
    // hash(lat).
    int h = 5381;
    h += (h << 5) + Double.valueOf(latitude).hashCode();
    h += (h << 5) + Double.valueOf(longitude).hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Location} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Labelled Location, with the keys lat and lng instead of the field names.
    return "Location{"
        + "lat=" + latitude
        + ", lng=" + longitude
        + "}";
  }

  /**
   * Creates a builder for {@link LatLngValue LatLngValue}.
   * <pre>
   * LatLngValue.builder()
   *    .latitude(double) // required {@link LatLng2#latitude() latitude}
   *    .longitude(double) // required {@link LatLng2#longitude() longitude}
   *    .build();
   * </pre>
   * @return A new Location builder
   */
  public static LatLngBuilder builder() {
    return new LatLngBuilder();
  }

  /**
   * Builds instances of type {@link LatLngValue LatLngValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class LatLngBuilder {
    private static final long INIT_BIT_LATITUDE = 0x1L;
    private static final long INIT_BIT_LONGITUDE = 0x2L;
    /**
     * One bit per required attribute: 0x3 = latitude (0x1) | longitude (0x2). Each setter clears
     * its bit, and build succeeds only at zero.
     */
    private long initBits = 0x3L;

    private double latitude;
    private double longitude;

    private LatLngBuilder() {
    }

    /**
     * Initializes the value for the {@link LatLng2#latitude() latitude} attribute.
     * @param latitude The value for latitude 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LatLngBuilder latitude(double latitude) {
      this.latitude = latitude;
      initBits &= ~INIT_BIT_LATITUDE;
      return this;
    }

    /**
     * Initializes the value for the {@link LatLng2#longitude() longitude} attribute.
     * @param longitude The value for longitude 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LatLngBuilder longitude(double longitude) {
      this.longitude = longitude;
      initBits &= ~INIT_BIT_LONGITUDE;
      return this;
    }

    /**
     * Builds a new {@link LatLngValue LatLngValue}.
     * @return An immutable instance of Location
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LatLngValue build() {
      // A setter called twice keeps the last value, because its bit is already clear.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new LatLngValue(latitude, longitude);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Lists every missing attribute. With only latitude set, initBits is 0x2 and the message
      // ends with [lng].
      if ((initBits & INIT_BIT_LATITUDE) != 0) attributes.add("lat");
      if ((initBits & INIT_BIT_LONGITUDE) != 0) attributes.add("lng");
      return "Cannot build Location, some of required attributes are not set " + attributes;
    }
  }
}
