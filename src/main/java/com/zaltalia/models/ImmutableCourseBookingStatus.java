package com.zaltalia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable CourseBookingStatus value holding a single required status, which is never null.
 */
public final class ImmutableCourseBookingStatus extends CourseBookingStatus {
  private final String status;

  /**
   * Performs no checks. Callers must pass a non-null status, because equals, hashCode and
   * withStatus dereference it.
   */
  private ImmutableCourseBookingStatus(String status) {
    this.status = status;
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @Override
  public String status() {
    return status;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseBookingStatus#status() status} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseBookingStatus withStatus(String value) {
    // status is never null, so equals cannot throw. Passing null compares unequal and then throws
    // NullPointerException "status".
    if (this.status.equals(value)) return this;
    String newValue = requireNonNull(value, "status");
    return new ImmutableCourseBookingStatus(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCourseBookingStatus} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCourseBookingStatus
        && equalTo((ImmutableCourseBookingStatus) another);
  }

  /**
   * status is required, so a plain equals is enough.
   */
  private boolean equalTo(ImmutableCourseBookingStatus another) {
    return status.equals(another.status);
  }

  /**
   * Computes a hash code from attributes: {@code status}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Gives 5381 * 33 + status.hashCode(). For example, status "A" (String hash 65) gives 177573 +
    // 65 = 177638.
    int h = 5381;
    h += (h << 5) + status.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CourseBookingStatus} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CourseBookingStatus{"
        + "status=" + status
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CourseBookingStatus} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CourseBookingStatus instance
   */
  public static ImmutableCourseBookingStatus copyOf(CourseBookingStatus instance) {
    // An existing ImmutableCourseBookingStatus is returned as the same reference.
    if (instance instanceof ImmutableCourseBookingStatus) {
      return (ImmutableCourseBookingStatus) instance;
    }
    return ImmutableCourseBookingStatus.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCourseBookingStatus ImmutableCourseBookingStatus}.
   * @return A new ImmutableCourseBookingStatus builder
   */
  public static ImmutableCourseBookingStatus.Builder builder() {
    return new ImmutableCourseBookingStatus.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCourseBookingStatus ImmutableCourseBookingStatus}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_STATUS = 0x1L;
    /**
     * The single bit marks status as missing until it is set. build rejects any nonzero value.
     */
    private long initBits = 0x1L;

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
     * Fill a builder with attribute values from the provided {@code CourseBookingStatus} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseBookingStatus instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * status is copied only from a CourseBookingStatusAbs. Any other object leaves the bit set, so
     * build then throws IllegalStateException.
     */
    private void from(Object object) {
      if (object instanceof CourseBookingStatusAbs) {
        status(((CourseBookingStatusAbs) object).status());
      }
    }

    /**
     * Initializes the value for the {@link CourseBookingStatus#status() status} attribute.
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
     * Builds a new {@link ImmutableCourseBookingStatus ImmutableCourseBookingStatus}.
     * @return An immutable instance of CourseBookingStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCourseBookingStatus build() {
      // Fails with a message naming status whenever status was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCourseBookingStatus(status);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
      return "Cannot build CourseBookingStatus, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }
}
