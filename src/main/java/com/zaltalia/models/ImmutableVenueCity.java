package com.zaltalia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Value type with two required fields, id and name. name is never null once constructed.
 */
public final class ImmutableVenueCity extends VenueCity {
  private final int id;
  private final String name;

  private ImmutableVenueCity(int id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public int id() {
    return id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueCity#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenueCity withId(int value) {
    // Primitive comparison: the same id returns this rather than an equal copy.
    if (this.id == value) return this;
    return new ImmutableVenueCity(value, this.name);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueCity#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenueCity withName(String value) {
    // this.name is never null, so equals runs before the null check. A null value compares unequal
    // and then throws NullPointerException("name").
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableVenueCity(this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVenueCity} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVenueCity
        && equalTo((ImmutableVenueCity) another);
  }

  private boolean equalTo(ImmutableVenueCity another) {
    // No null checks are needed because name is guaranteed non-null by the builder and withName.
    return id == another.id
        && name.equals(another.name);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Computes h = h * 33 + field hash, with overflow wrapping. Example: for id 7, the first step
    // gives 5381 + 172192 + 7 = 177580.
    int h = 5381;
    h += (h << 5) + id;
    h += (h << 5) + name.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code VenueCity} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "VenueCity{"
        + "id=" + id
        + ", name=" + name
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link VenueCity} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable VenueCity instance
   */
  public static ImmutableVenueCity copyOf(VenueCity instance) {
    // An existing ImmutableVenueCity is returned as the same object. Anything else is rebuilt, so
    // a null name throws NullPointerException.
    if (instance instanceof ImmutableVenueCity) {
      return (ImmutableVenueCity) instance;
    }
    return ImmutableVenueCity.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableVenueCity ImmutableVenueCity}.
   * <pre>
   * ImmutableVenueCity.builder()
   *    .id(int) // required {@link VenueCity#id() id}
   *    .name(String) // required {@link VenueCity#name() name}
   *    .build();
   * </pre>
   * @return A new ImmutableVenueCity builder
   */
  public static ImmutableVenueCity.Builder builder() {
    return new ImmutableVenueCity.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableVenueCity ImmutableVenueCity}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    /**
     * 0x3 marks both id and name as unset. After only name("x"), initBits is 0x1, and build()
     * reports [id].
     */
    private long initBits = 0x3L;

    private int id;
    private String name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueCity} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueCity instance) {
      requireNonNull(instance, "instance");
      // Both required setters are called, so a builder filled from an instance always builds
      // without a missing-attribute error.
      id(instance.id());
      name(instance.name());
      return this;
    }

    /**
     * Initializes the value for the {@link VenueCity#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link VenueCity#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Builds a new {@link ImmutableVenueCity ImmutableVenueCity}.
     * @return An immutable instance of VenueCity
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableVenueCity build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableVenueCity(id, name);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build VenueCity, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
