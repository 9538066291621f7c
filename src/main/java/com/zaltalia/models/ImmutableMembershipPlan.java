package com.zaltalia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value for a MembershipPlan. The builder and the with-methods never allow name or code
 * to be null, so equals and hashCode dereference them directly.
 */
public final class ImmutableMembershipPlan implements MembershipPlan {
  private final String name;
  private final String code;
  private final int bookingsPerMonth;
  private final int bookingsPerVenue;

  /**
   * Performs no checks. Only the builder and the with-methods call it, and both have already
   * rejected null name and code.
   */
  private ImmutableMembershipPlan(String name, String code, int bookingsPerMonth, int bookingsPerVenue) {
    this.name = name;
    this.code = code;
    this.bookingsPerMonth = bookingsPerMonth;
    this.bookingsPerVenue = bookingsPerVenue;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public int bookingsPerMonth() {
    return bookingsPerMonth;
  }

  @Override
  public int bookingsPerVenue() {
    return bookingsPerVenue;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MembershipPlan#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembershipPlan withName(String value) {
    // Comparing before the null check means a null argument fails equals and then throws
    // NullPointerException("name"). An equal name returns this unchanged.
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableMembershipPlan(newValue, this.code, this.bookingsPerMonth, this.bookingsPerVenue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MembershipPlan#code() code} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for code
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembershipPlan withCode(String value) {
    if (this.code.equals(value)) return this;
    String newValue = requireNonNull(value, "code");
    return new ImmutableMembershipPlan(this.name, newValue, this.bookingsPerMonth, this.bookingsPerVenue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MembershipPlan#bookingsPerMonth() bookingsPerMonth} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingsPerMonth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembershipPlan withBookingsPerMonth(int value) {
    // Any int is accepted, including zero and negatives. No relationship between bookingsPerMonth
    // and bookingsPerVenue is enforced.
    if (this.bookingsPerMonth == value) return this;
    return new ImmutableMembershipPlan(this.name, this.code, value, this.bookingsPerVenue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MembershipPlan#bookingsPerVenue() bookingsPerVenue} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingsPerVenue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembershipPlan withBookingsPerVenue(int value) {
    if (this.bookingsPerVenue == value) return this;
    return new ImmutableMembershipPlan(this.name, this.code, this.bookingsPerMonth, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMembershipPlan} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMembershipPlan
        && equalTo((ImmutableMembershipPlan) another);
  }

  /**
   * All four attributes take part. Two plans that differ only in bookingsPerVenue are unequal.
   */
  private boolean equalTo(ImmutableMembershipPlan another) {
    return name.equals(another.name)
        && code.equals(another.code)
        && bookingsPerMonth == another.bookingsPerMonth
        && bookingsPerVenue == another.bookingsPerVenue;
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code code}, {@code bookingsPerMonth}, {@code bookingsPerVenue}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each line is h = h * 33 + field. After name the value is 5381 * 33 + name.hashCode() =
    // 177573 + name.hashCode(), with int overflow wrapping.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + code.hashCode();
    h += (h << 5) + bookingsPerMonth;
    h += (h << 5) + bookingsPerVenue;
    return h;
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Prints the immutable value {@code MembershipPlan} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "MembershipPlan{"
        + "name=" + name
        + ", code=" + code
        + ", bookingsPerMonth=" + bookingsPerMonth
        + ", bookingsPerVenue=" + bookingsPerVenue
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link MembershipPlan} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MembershipPlan instance
   */
  public static ImmutableMembershipPlan copyOf(MembershipPlan instance) {
    // A plan that is already immutable is returned as is. Any other implementation is copied
    // through the builder, which throws NullPointerException if name() or code() returns null.
    if (instance instanceof ImmutableMembershipPlan) {
      return (ImmutableMembershipPlan) instance;
    }
    return ImmutableMembershipPlan.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMembershipPlan ImmutableMembershipPlan}.
   * <pre>
   * ImmutableMembershipPlan.builder()
   *    .name(String) // required {@link MembershipPlan#name() name}
   *    .code(String) // required {@link MembershipPlan#code() code}
   *    .bookingsPerMonth(int) // required {@link MembershipPlan#bookingsPerMonth() bookingsPerMonth}
   *    .bookingsPerVenue(int) // required {@link MembershipPlan#bookingsPerVenue() bookingsPerVenue}
   *    .build();
   * </pre>
   * @return A new ImmutableMembershipPlan builder
   */
  public static ImmutableMembershipPlan.Builder builder() {
    return new ImmutableMembershipPlan.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMembershipPlan ImmutableMembershipPlan}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_CODE = 0x2L;
    private static final long INIT_BIT_BOOKINGS_PER_MONTH = 0x4L;
    private static final long INIT_BIT_BOOKINGS_PER_VENUE = 0x8L;
    /**
     * The value 0xf sets one bit for each of the four required attributes. build() throws until
     * all four setters have cleared their bits, including the int ones, which have no default.
     */
    private long initBits = 0xfL;

    private String name;
    private String code;
    private int bookingsPerMonth;
    private int bookingsPerVenue;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MembershipPlan} instance.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder from(MembershipPlan instance) {
      // All four attributes are overwritten from the source. After this call nothing remains
      // unset, so build() cannot fail on missing attributes.
      requireNonNull(instance, "instance");
      name(instance.name());
      code(instance.code());
      bookingsPerMonth(instance.bookingsPerMonth());
      bookingsPerVenue(instance.bookingsPerVenue());
      return this;
    }

    /**
     * Initializes the value for the {@link MembershipPlan#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link MembershipPlan#code() code} attribute.
     * @param code The value for code 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder code(String code) {
      this.code = requireNonNull(code, "code");
      initBits &= ~INIT_BIT_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link MembershipPlan#bookingsPerMonth() bookingsPerMonth} attribute.
     * @param bookingsPerMonth The value for bookingsPerMonth 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingsPerMonth(int bookingsPerMonth) {
      this.bookingsPerMonth = bookingsPerMonth;
      initBits &= ~INIT_BIT_BOOKINGS_PER_MONTH;
      return this;
    }

    /**
     * Initializes the value for the {@link MembershipPlan#bookingsPerVenue() bookingsPerVenue} attribute.
     * @param bookingsPerVenue The value for bookingsPerVenue 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingsPerVenue(int bookingsPerVenue) {
      this.bookingsPerVenue = bookingsPerVenue;
      initBits &= ~INIT_BIT_BOOKINGS_PER_VENUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMembershipPlan ImmutableMembershipPlan}.
     * @return An immutable instance of MembershipPlan
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableMembershipPlan build() {
      // Fails if any setter was skipped. The message lists every missing attribute.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMembershipPlan(name, code, bookingsPerMonth, bookingsPerVenue);
    }

    /**
     * For example, a mask of 0x5 means name and bookingsPerMonth are unset, and the message ends
     * with [name, bookingsPerMonth].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_CODE) != 0) attributes.add("code");
      if ((initBits & INIT_BIT_BOOKINGS_PER_MONTH) != 0) attributes.add("bookingsPerMonth");
      if ((initBits & INIT_BIT_BOOKINGS_PER_VENUE) != 0) attributes.add("bookingsPerVenue");
      return "Cannot build MembershipPlan, some of required attributes are not set " + attributes;
    }
  }
}
