package com.zaltalia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Value type whose fields are final and set only by the private constructor. New instances come
 * only from the builder or the with methods.
 */
public final class ImmutableCity extends City {
  private final int id;
  private final double latitude;
  private final double longitude;
  private final String name;
  /**
   * Nullable. It is the one attribute the builder does not require.
   */
  private final Integer venuesCount;

  private ImmutableCity(int id, String name, double latitude, double longitude, Integer venuesCount) {
    this.id = id;
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    this.venuesCount = venuesCount;
  }

  /**
   * Use the id attribute.
   */
  @Override
  public int id() {
    return id;
  }

  /**
   * Use the latitude attribute.
   */
  @Override
  public double latitude() {
    return latitude;
  }

  /**
   * Use the longitude attribute.
   */
  @Override
  public double longitude() {
    return longitude;
  }

  /**
   * Use the name attribute.
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * Use the venuesCount attribute.
   */
  @Override
  Integer venuesCount() {
    return venuesCount;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link City#id()} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCity withId(int value) {
    // Returns the same instance when the value is unchanged, so callers that compare by reference
    // see no change.
    if (this.id == value) return this;
    return new ImmutableCity(value, this.name, this.latitude, this.longitude, this.venuesCount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link City#latitude()} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for latitude
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCity withLatitude(double value) {
    // Comparing bits makes NaN match NaN and tells 0.0 apart from -0.0. This matches how equalTo
    // and hashCode treat the coordinates.
    if (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(value)) return this;
    return new ImmutableCity(this.id, this.name, value, this.longitude, this.venuesCount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link City#longitude()} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for longitude
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCity withLongitude(double value) {
    if (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(value)) return this;
    return new ImmutableCity(this.id, this.name, this.latitude, value, this.venuesCount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link City#name()} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCity withName(String value) {
    // A null value fails equals and then throws NullPointerException from requireNonNull, so name
    // stays non-null.
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableCity(this.id, newValue, this.latitude, this.longitude, this.venuesCount);
  }

  /**
   * Copy the current immutable object by replacing the {@link City#venuesCount()} attribute with the specified value.
   * The {@code null} value is treated same as absent.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value New value for venuesCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCity withVenuesCount(Integer value) {
    // Null is accepted here. Two nulls count as equal and return this.
    if (equals(this.venuesCount, value)) return this;
    return new ImmutableCity(this.id, this.name, this.latitude, this.longitude, value);
  }

  /**
   * Doubles compare by bits, and venuesCount compares null-tolerantly.
   */
  private boolean equalTo(ImmutableCity another) {
    return id == another.id
        && name.equals(another.name)
        && Double.doubleToLongBits(latitude) == Double.doubleToLongBits(another.latitude)
        && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(another.longitude)
        && equals(venuesCount, another.venuesCount);
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Two nulls are equal, and a null never equals a non-null.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code latitude}, {@code longitude}, {@code venuesCount}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field. Example: id 1 gives 5381 * 33 + 1 = 177574 after the
    // first step.
    int h = 5381;
    h += (h << 5) + id;
    h += (h << 5) + name.hashCode();
    // Double.hashCode is derived from doubleToLongBits, so it agrees with the bit comparison in
    // equalTo.
    h += (h << 5) + Double.valueOf(latitude).hashCode();
    h += (h << 5) + Double.valueOf(longitude).hashCode();
    // A null venuesCount contributes 0.
    h += (h << 5) + hashCode(venuesCount);
    return h;
  }

  private static int hashCode(Object a) {
    return a != null ? a.hashCode() : 0;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCity} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCity
        && equalTo((ImmutableCity) another);
  }

  /**
   * Creates an immutable copy of a {@link City} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable City instance
   */
  public static ImmutableCity copyOf(City instance) {
    // Already-immutable values are shared, not copied.
    if (instance instanceof ImmutableCity) {
      return (ImmutableCity) instance;
    }
    return ImmutableCity.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCity ImmutableCity}.
   * <pre>
   * ImmutableCity.builder()
   *    .id(int) // required {@link City#id()}
   *    .name(String) // required {@link City#name()}
   *    .latitude(double) // required {@link City#latitude()}
   *    .longitude(double) // required {@link City#longitude()}
   *    .venuesCount(Integer | null) // nullable {@link City#venuesCount()}
   *    .build();
   * </pre>
   * @return A new ImmutableCity builder
   */
  public static ImmutableCity.Builder builder() {
    return new ImmutableCity.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCity ImmutableCity}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. venuesCount has none because it may stay null.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_LATITUDE = 0x4L;
    private static final long INIT_BIT_LONGITUDE = 0x8L;
    /**
     * All four required bits start set, and each setter clears its own. Example: after only id and
     * name, 0xf becomes 0xc, and build reports latitude and longitude.
     */
    private long initBits = 0xfL;

    private int id;
    private String name;
    private double latitude;
    private double longitude;
    private Integer venuesCount;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code City} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCity.Builder from(City instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      name(instance.name());
      latitude(instance.latitude());
      longitude(instance.longitude());
      // A null venuesCount on the source leaves any value already set in this builder in place.
      Integer venuesCountValue = instance.venuesCount();
      if (venuesCountValue != null) {
        venuesCount(venuesCountValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link City#id()} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCity.Builder id(int id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link City#latitude()} attribute.
     * @param latitude The value for latitude 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCity.Builder latitude(double latitude) {
      this.latitude = latitude;
      initBits &= ~INIT_BIT_LATITUDE;
      return this;
    }
    
    /**
     * Initializes the value for the {@link City#longitude()} attribute.
     * @param longitude The value for longitude 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCity.Builder longitude(double longitude) {
      this.longitude = longitude;
      initBits &= ~INIT_BIT_LONGITUDE;
      return this;
    }

    /**
     * Initializes the value for the {@link City#name()} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCity.Builder name(String name) {
      // Checked here, so a null name fails at this call rather than at build.
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link City#venuesCount()} attribute.
     * @param venuesCount The value for venuesCount (nullable) 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCity.Builder venuesCount(Integer venuesCount) {
      // Leaves initBits alone, so this attribute may be skipped or set to null.
      this.venuesCount = venuesCount;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCity ImmutableCity}.
     * @return An immutable instance of City
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCity build() {
      // Fails before constructing, so no instance is created with required attributes unset.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCity(id, name, latitude, longitude, venuesCount);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Missing names are listed in the order id, name, latitude, longitude.
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_LATITUDE) != 0) attributes.add("latitude");
      if ((initBits & INIT_BIT_LONGITUDE) != 0) attributes.add("longitude");
      return "Cannot build City, some of required attributes are not set " + attributes;
    }
  }
}
