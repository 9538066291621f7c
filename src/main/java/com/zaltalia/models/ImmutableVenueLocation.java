package com.zaltalia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable VenueLocation in which all six attributes are required and never null. That is why
 * equals, hashCode and the with-methods call them directly without null checks.
 */
public final class ImmutableVenueLocation extends VenueLocation {
  private final VenueCity city;
  private final VenueDistrict district;
  private final Double latitude;
  private final Double longitude;
  private final String zipCode;
  private final String street;

  /**
   * Only reached from Builder.build and the with-methods, which have already checked every value
   * for null.
   */
  private ImmutableVenueLocation(
      VenueCity city,
      VenueDistrict district,
      Double latitude,
      Double longitude,
      String zipCode,
      String street) {
    this.city = city;
    this.district = district;
    this.latitude = latitude;
    this.longitude = longitude;
    this.zipCode = zipCode;
    this.street = street;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public VenueCity city() {
    return city;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public VenueDistrict district() {
    return district;
  }

  /**
   *  A coordinate used to specify the position of a place north or south of the Equator.
   * @return The value for latitude 
   */
  @Override
  public Double latitude() {
    return latitude;
  }

  /**
   * A geographic coordinate that is a measure in degrees of the east-west position of a place on a world map.
   * @return The value for longitude 
   */
  @Override
  public Double longitude() {
    return longitude;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String zipCode() {
    return zipCode;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String street() {
    return street;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaltalia.models.VenueLocation#city() city} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   * @param value A new value for city
   * @return A modified copy of the <code>this</code> object
   */
  public final ImmutableVenueLocation withCity(VenueCity value) {
    // This is a reference comparison only, so an equal but distinct city still produces a new
    // copy. A null value never matches the current city and is rejected.
    if (this.city == value) return this;
    VenueCity newValue = requireNonNull(value, "city");
    return new ImmutableVenueLocation(newValue, this.district, this.latitude, this.longitude, this.zipCode, this.street);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaltalia.models.VenueLocation#district() district} attribute.
   * A shallow reference equality check is used to prevent copying if the value is the same.
   * @param value A new value for district
   * @return A modified copy of the <code>this</code> object
   */
  public final ImmutableVenueLocation withDistrict(VenueDistrict value) {
    // Same reference rule as withCity.
    if (this.district == value) return this;
    VenueDistrict newValue = requireNonNull(value, "district");
    return new ImmutableVenueLocation(this.city, newValue, this.latitude, this.longitude, this.zipCode, this.street);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaltalia.models.VenueLocation#latitude() latitude} attribute.
   * A value equality check is used to prevent copying of the same value by returning <code>this</code>.
   * @param value A new value for latitude
   * @return A modified copy of the <code>this</code> object
   */
  public final ImmutableVenueLocation withLatitude(Double value) {
    // Double.equals compares bit patterns: NaN equals NaN, but 0.0 and -0.0 differ. So
    // withLatitude(0.0) on a location at -0.0 returns a new copy. A null value is unequal and is
    // then rejected.
    if (this.latitude.equals(value)) return this;
    Double newValue = requireNonNull(value, "latitude");
    return new ImmutableVenueLocation(this.city, this.district, newValue, this.longitude, this.zipCode, this.street);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaltalia.models.VenueLocation#longitude() longitude} attribute.
   * A value equality check is used to prevent copying of the same value by returning <code>this</code>.
   * @param value A new value for longitude
   * @return A modified copy of the <code>this</code> object
   */
  public final ImmutableVenueLocation withLongitude(Double value) {
    // Same Double.equals rules as withLatitude.
    if (this.longitude.equals(value)) return this;
    Double newValue = requireNonNull(value, "longitude");
    return new ImmutableVenueLocation(this.city, this.district, this.latitude, newValue, this.zipCode, this.street);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaltalia.models.VenueLocation#zipCode() zipCode} attribute.
   * A value equality check is used to prevent copying of the same value by returning <code>this</code>.
   * @param value A new value for zipCode
   * @return A modified copy of the <code>this</code> object
   */
  public final ImmutableVenueLocation withZipCode(String value) {
    // zipCode is never null, so calling equals on it cannot throw.
    if (this.zipCode.equals(value)) return this;
    String newValue = requireNonNull(value, "zipCode");
    return new ImmutableVenueLocation(this.city, this.district, this.latitude, this.longitude, newValue, this.street);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaltalia.models.VenueLocation#street() street} attribute.
   * A value equality check is used to prevent copying of the same value by returning <code>this</code>.
   * @param value A new value for street
   * @return A modified copy of the <code>this</code> object
   */
  public final ImmutableVenueLocation withStreet(String value) {
    if (this.street.equals(value)) return this;
    String newValue = requireNonNull(value, "street");
    return new ImmutableVenueLocation(this.city, this.district, this.latitude, this.longitude, this.zipCode, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVenueLocation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVenueLocation
        && equalTo((ImmutableVenueLocation) another);
  }

  private boolean equalTo(ImmutableVenueLocation another) {
    // Latitude and longitude use Double.equals, so a location with NaN coordinates is equal to
    // itself and hashes consistently.
    return city.equals(another.city)
        && district.equals(another.district)
        && latitude.equals(another.latitude)
        && longitude.equals(another.longitude)
        && zipCode.equals(another.zipCode)
        && street.equals(another.street);
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  /**
   * Computes a hash code from attributes: {@code city}, {@code district}, {@code latitude}, {@code longitude}, {@code zipCode}, {@code street}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step makes h into h * 33 + next hash, in declaration order, wrapping on int overflow.
    // Reordering the steps changes every hash value.
    int h = 172192;
    h += 5381 + city.hashCode();
    h += (h << 5) + district.hashCode();
    h += (h << 5) + latitude.hashCode();
    h += (h << 5) + longitude.hashCode();
    h += (h << 5) + zipCode.hashCode();
    h += (h << 5) + street.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code VenueLocation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("VenueLocation{");
    builder.append("city=").append(city);
    builder.append(", district=").append(district);
    builder.append(", latitude=").append(latitude);
    builder.append(", longitude=").append(longitude);
    builder.append(", zipCode=").append(zipCode);
    builder.append(", street=").append(street);
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link com.zaltalia.models.VenueLocation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable VenueLocation instance
   */
  public static ImmutableVenueLocation copyOf(VenueLocation instance) {
    if (instance instanceof ImmutableVenueLocation) {
      return (ImmutableVenueLocation) instance;
    }
    // Any null accessor in the source instance makes Builder.from throw a NullPointerException
    // naming that attribute.
    return ImmutableVenueLocation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link com.zaltalia.models.ImmutableVenueLocation ImmutableVenueLocation}.
   * @return A new ImmutableVenueLocation builder
   */
  public static ImmutableVenueLocation.Builder builder() {
    return new ImmutableVenueLocation.Builder();
  }

  /**
   * Builds instances of type {@link com.zaltalia.models.ImmutableVenueLocation ImmutableVenueLocation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * There is one bit per required attribute. initBits starts with all six set (0x3f), and each
     * setter clears its own bit, so after only city and street it is 0x1e. A new attribute needs
     * bit 0x40 and a start value of 0x7f.
     */
    private static final long INIT_BIT_CITY = 0x1L;
    private static final long INIT_BIT_DISTRICT = 0x2L;
    private static final long INIT_BIT_LATITUDE = 0x4L;
    private static final long INIT_BIT_LONGITUDE = 0x8L;
    private static final long INIT_BIT_ZIP_CODE = 0x10L;
    private static final long INIT_BIT_STREET = 0x20L;
    private long initBits = 0x3fL;

    private VenueCity city;
    private VenueDistrict district;
    private Double latitude;
    private Double longitude;
    private String zipCode;
    private String street;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueLocation} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueLocation instance) {
      requireNonNull(instance, "instance");
      // Setters run in declaration order, so the first null accessor in that order is the one
      // reported.
      city(instance.city());
      district(instance.district());
      latitude(instance.latitude());
      longitude(instance.longitude());
      zipCode(instance.zipCode());
      street(instance.street());
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueLocation#city() city} attribute.
     * @param city The value for city 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder city(VenueCity city) {
      // Calling a setter again replaces the value, and the bit stays cleared.
      this.city = requireNonNull(city, "city");
      initBits &= ~INIT_BIT_CITY;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueLocation#district() district} attribute.
     * @param district The value for district 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder district(VenueDistrict district) {
      this.district = requireNonNull(district, "district");
      initBits &= ~INIT_BIT_DISTRICT;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueLocation#latitude() latitude} attribute.
     * @param latitude The value for latitude 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder latitude(Double latitude) {
      this.latitude = requireNonNull(latitude, "latitude");
      initBits &= ~INIT_BIT_LATITUDE;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueLocation#longitude() longitude} attribute.
     * @param longitude The value for longitude 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder longitude(Double longitude) {
      this.longitude = requireNonNull(longitude, "longitude");
      initBits &= ~INIT_BIT_LONGITUDE;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueLocation#zipCode() zipCode} attribute.
     * @param zipCode The value for zipCode 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder zipCode(String zipCode) {
      this.zipCode = requireNonNull(zipCode, "zipCode");
      initBits &= ~INIT_BIT_ZIP_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueLocation#street() street} attribute.
     * @param street The value for street 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder street(String street) {
      this.street = requireNonNull(street, "street");
      initBits &= ~INIT_BIT_STREET;
      return this;
    }

    /**
     * Builds a new {@link com.zaltalia.models.ImmutableVenueLocation ImmutableVenueLocation}.
     * @return An immutable instance of VenueLocation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableVenueLocation build() {
      // Any bit still set means that attribute was never given. The message lists each missing one
      // in declaration order.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableVenueLocation(city, district, latitude, longitude, zipCode, street);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_CITY) != 0) attributes.add("city");
      if ((initBits & INIT_BIT_DISTRICT) != 0) attributes.add("district");
      if ((initBits & INIT_BIT_LATITUDE) != 0) attributes.add("latitude");
      if ((initBits & INIT_BIT_LONGITUDE) != 0) attributes.add("longitude");
      if ((initBits & INIT_BIT_ZIP_CODE) != 0) attributes.add("zipCode");
      if ((initBits & INIT_BIT_STREET) != 0) attributes.add("street");
      return "Cannot build VenueLocation, some of required attributes are not set " + attributes;
    }
  }
}
