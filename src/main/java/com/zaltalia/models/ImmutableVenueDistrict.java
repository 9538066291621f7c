package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableVenueDistrict extends VenueDistrict {
  private final int id;
  private final String name;
  private final String area;
  /**
   * Derived once per instance in the constructor and never recomputed, so each with-method goes
   * through the constructor to refresh it.
   */
  private final b_2<String> areaOpt;

  private ImmutableVenueDistrict(int id, String name, String area) {
    this.id = id;
    this.name = name;
    this.area = area;
    // This runs after id, name and area are assigned, so anything super.areaOpt() reads through
    // this instance's accessors already sees the new values. A null result throws
    // NullPointerException("areaOpt") during construction.
    this.areaOpt = requireNonNull(super.areaOpt(), "areaOpt");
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
   * @return The value of the {@code area} attribute
   */
  @Override
  String area() {
    // Package-private and may return null, because area is optional. Outside callers see it only
    // through areaOpt().
    return area;
  }

  /**
   * @return The value of the {@code areaOpt} attribute
   */
  @Override
  public b_2<String> areaOpt() {
    return areaOpt;
  }

  /**
   * Copy the current immutable object by setting a value for the optional {@link VenueDistrict#area() area} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value The value for area
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenueDistrict withArea(String value) {
    // area is optional, so null is accepted and clears it. The static equals helper treats two
    // nulls as equal, so clearing an already absent area returns this.
    if (equals(this.area, value)) return this;
    return new ImmutableVenueDistrict(this.id, this.name, value);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueDistrict#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenueDistrict withId(int value) {
    if (this.id == value) return this;
    return new ImmutableVenueDistrict(value, this.name, this.area);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueDistrict#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenueDistrict withName(String value) {
    // this.name is never null, so equals runs before the null check. A null value throws
    // NullPointerException("name").
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableVenueDistrict(this.id, newValue, this.area);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVenueDistrict} that have equals attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVenueDistrict
        && equalTo((ImmutableVenueDistrict) another);
  }

  private boolean equalTo(ImmutableVenueDistrict another) {
    // area may be null, so it goes through the null-tolerant equals helper, while name and areaOpt
    // are never null and compare directly.
    return id == another.id
        && name.equals(another.name)
        && equals(area, another.area)
        && areaOpt.equals(another.areaOpt);
  }

  /**
   * Null-tolerant hash: an absent area contributes 0.
   */
  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code area}, {@code areaOpt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Computes h = h * 33 + field hash, with overflow wrapping. Example: for id 3, the first step
    // gives 5381 + 172192 + 3 = 177576.
    int h = 5381;
    h += (h << 5) + id;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + hashCode(area);
    h += (h << 5) + areaOpt.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code VenueDistrict} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "VenueDistrict{"
        + "id=" + id
        + ", name=" + name
        + ", area=" + area
        + ", areaOpt=" + areaOpt
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link VenueDistrict} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable VenueDistrict instance
   */
  public static ImmutableVenueDistrict copyOf(VenueDistrict instance) {
    if (instance instanceof ImmutableVenueDistrict) {
      return (ImmutableVenueDistrict) instance;
    }
    return ImmutableVenueDistrict.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableVenueDistrict ImmutableVenueDistrict}.
   * <pre>
   * ImmutableVenueDistrict.builder()
   *    .id(int) // required {@link VenueDistrict#id() id}
   *    .name(String) // required {@link VenueDistrict#name() name}
   *    .area(String) // optional {@link VenueDistrict#area() area}
   *    .build();
   * </pre>
   * @return A new ImmutableVenueDistrict builder
   */
  public static ImmutableVenueDistrict.Builder builder() {
    return new ImmutableVenueDistrict.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableVenueDistrict ImmutableVenueDistrict}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    /**
     * Only id and name have bits. area is optional, so it never blocks build().
     */
    private long initBits = 0x3L;

    private int id;
    private String name;
    private String area;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueDistrict} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueDistrict instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      name(instance.name());
      // A null area on the source is skipped, so an area set earlier on this builder is kept
      // rather than cleared.
      String areaValue = instance.area();
      if (areaValue != null) {
        area(areaValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link VenueDistrict#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link VenueDistrict#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the optional value {@link VenueDistrict#area() area} to area.
     * @param area The value for area
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder area(String area) {
      // Null is accepted and not tracked by initBits. Passing null explicitly clears a previously
      // set area.
      this.area = area;
      return this;
    }

    /**
     * Builds a new {@link ImmutableVenueDistrict ImmutableVenueDistrict}.
     * @return An immutable instance of VenueDistrict
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableVenueDistrict build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // A null area is passed through, and the constructor derives areaOpt from it.
      return new ImmutableVenueDistrict(id, name, area);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build VenueDistrict, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Null-tolerant comparison: the reference check covers two nulls, and a null first argument
   * never reaches equals.
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
