package com.zaltalia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable CourseBooking value. id and status are always set, and status is never null.
 */
public final class ImmutableCourseBooking extends CourseBooking {
  private final int id;
  private final String status;

  /**
   * Performs no checks. Callers must pass a non-null status, because equals, hashCode and
   * withStatus dereference it.
   */
  private ImmutableCourseBooking(int id, String status) {
    this.id = id;
    this.status = status;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public int id() {
    return id;
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @Override
  public String status() {
    return status;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseBooking#id() id} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseBooking withId(int value) {
    // Because id is a primitive, this is a value comparison.
    if (this.id == value) return this;
    return new ImmutableCourseBooking(value, this.status);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseBooking#status() status} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseBooking withStatus(String value) {
    // status is never null, so equals cannot throw. A null argument compares unequal and then
    // throws NullPointerException "status".
    if (this.status.equals(value)) return this;
    String newValue = requireNonNull(value, "status");
    return new ImmutableCourseBooking(this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCourseBooking} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCourseBooking
        && equalTo((ImmutableCourseBooking) another);
  }

  /**
   * Both fields are required, so no null-safe comparison is needed.
   */
  private boolean equalTo(ImmutableCourseBooking another) {
    return id == another.id
        && status.equals(another.status);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code status}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Computes h = h * 33 + value per attribute. For example, with id 7 the first step gives 5381
    // * 33 + 7 = 177580, and status then adds to 177580 * 33.
    int h = 5381;
    h += (h << 5) + id;
    h += (h << 5) + status.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CourseBooking} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CourseBooking{"
        + "id=" + id
        + ", status=" + status
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CourseBooking} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CourseBooking instance
   */
  public static ImmutableCourseBooking copyOf(CourseBooking instance) {
    // An existing ImmutableCourseBooking is returned as the same reference.
    if (instance instanceof ImmutableCourseBooking) {
      return (ImmutableCourseBooking) instance;
    }
    return ImmutableCourseBooking.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCourseBooking ImmutableCourseBooking}.
   * @return A new ImmutableCourseBooking builder
   */
  public static ImmutableCourseBooking.Builder builder() {
    return new ImmutableCourseBooking.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCourseBooking ImmutableCourseBooking}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_STATUS = 0x2L;
    /**
     * 0x3 marks both id and status as missing. Each setter clears its bit, and build requires 0.
     */
    private long initBits = 0x3L;

    private int id;
    private String status;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseBookingStatusAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseBookingStatusAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseBooking} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseBooking instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * id comes only from a CourseBooking, and status only from a CourseBookingStatusAbs. An object
     * that is only one of these leaves the other bit set, so build fails unless that value is set
     * separately.
     */
    private void from(Object object) {
      if (object instanceof CourseBooking) {
        id(((CourseBooking) object).id());
      }
      if (object instanceof CourseBookingStatusAbs) {
        status(((CourseBookingStatusAbs) object).status());
      }
    }

    /**
     * Initializes the value for the {@link CourseBooking#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      // Any int, including 0, counts as set. The field's default 0 does not count.
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseBooking#status() status} attribute.
     * @param status The value for status 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder status(String status) {
      // The bit is cleared only after the null check, so a rejected null leaves status still
      // missing.
      this.status = requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCourseBooking ImmutableCourseBooking}.
     * @return An immutable instance of CourseBooking
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCourseBooking build() {
      // Lists every missing attribute. For example, with only id set the message ends with
      // [status].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCourseBooking(id, status);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
      return "Cannot build CourseBooking, some of required attributes are not set " + attributes;
    }
  }

  /**
   * The message is the attribute name, which is what identifies the failing field in the
   * NullPointerException.
   */
  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }
}
