package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Immutable implementation of {@link Booking}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableBooking.builder()}.
 */
public final class ImmutableBooking extends Booking {
  /**
   * The five stored attributes are filled from the constructor arguments. accessCode is the only
   * one the builder never sets: it is always filled in below from super.accessCode().
   */
  private final int id;
  private final Date updated;
  private final String bookingStatus;
  private final String accessCodeIntern;
  private final BookingLimitedCourse course;
  private final b_2<String> accessCode;

  private ImmutableBooking(
      int id,
      Date updated,
      String bookingStatus,
      String accessCodeIntern,
      BookingLimitedCourse course) {
    this.id = id;
    this.updated = updated;
    this.bookingStatus = bookingStatus;
    this.accessCodeIntern = accessCodeIntern;
    this.course = course;
    // The derived value is computed here, after the other fields are assigned, so a superclass
    // computation that reads them through the accessors sees this instance's values. Every with*
    // copy goes through this constructor, so accessCode is recomputed for each copy. A null result
    // throws NullPointerException("accessCode") and no instance is made.
    this.accessCode = requireNonNull(super.accessCode(), "accessCode");
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public int id() {
    return id;
  }

  /**
   * @return The value of the {@code updated} attribute
   */
  @Override
  public Date updated() {
    return updated;
  }

  /**
   * @return The value of the {@code bookingStatus} attribute
   */
  @Override
  public String bookingStatus() {
    return bookingStatus;
  }

  /**
   * @return The value of the {@code accessCodeIntern} attribute
   */
  @Override
  String accessCodeIntern() {
    return accessCodeIntern;
  }

  /**
   * @return The value of the {@code course} attribute
   */
  @Override
  public BookingLimitedCourse course() {
    return course;
  }

  /**
   * @return The computed-at-construction value of the {@code accessCode} attribute
   */
  @Override
  public b_2<String> accessCode() {
    return accessCode;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Booking#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBooking withId(int value) {
    if (this.id == value) return this;
    return new ImmutableBooking(value, this.updated, this.bookingStatus, this.accessCodeIntern, this.course);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Booking#updated() updated} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for updated
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBooking withUpdated(Date value) {
    // The reference check means an equal but distinct Date still produces a new copy. A null value
    // only passes the check if the current value is null too, which the builder and with* methods
    // never allow. So null reaches requireNonNull and throws.
    if (this.updated == value) return this;
    Date newValue = requireNonNull(value, "updated");
    return new ImmutableBooking(this.id, newValue, this.bookingStatus, this.accessCodeIntern, this.course);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Booking#bookingStatus() bookingStatus} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingStatus
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBooking withBookingStatus(String value) {
    // A null value makes equals return false, so it falls through to requireNonNull and throws
    // NullPointerException("bookingStatus") rather than returning this.
    if (this.bookingStatus.equals(value)) return this;
    String newValue = requireNonNull(value, "bookingStatus");
    return new ImmutableBooking(this.id, this.updated, newValue, this.accessCodeIntern, this.course);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Booking#accessCodeIntern() accessCodeIntern} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accessCodeIntern (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBooking withAccessCodeIntern(String value) {
    // Null is an allowed value here. The two-argument equals treats two nulls as equal, so
    // clearing an already null value returns this.
    if (equals(this.accessCodeIntern, value)) return this;
    return new ImmutableBooking(this.id, this.updated, this.bookingStatus, value, this.course);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Booking#course() course} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for course
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBooking withCourse(BookingLimitedCourse value) {
    if (this.course == value) return this;
    BookingLimitedCourse newValue = requireNonNull(value, "course");
    return new ImmutableBooking(this.id, this.updated, this.bookingStatus, this.accessCodeIntern, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBooking} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBooking
        && equalTo((ImmutableBooking) another);
  }

  private boolean equalTo(ImmutableBooking another) {
    // accessCode is compared too, even though it is derived from the other fields. Two instances
    // are equal only when the derived values also compare equal.
    return id == another.id
        && updated.equals(another.updated)
        && bookingStatus.equals(another.bookingStatus)
        && equals(accessCodeIntern, another.accessCodeIntern)
        && course.equals(another.course)
        && accessCode.equals(another.accessCode);
  }

  /**
   * Static two-argument helper, separate from equals(Object): null equals only null, otherwise the
   * first argument's equals decides.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  private static <T> T requireNonNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
    return value;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code updated}, {@code bookingStatus}, {@code accessCodeIntern}, {@code course}, {@code accessCode}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + value, with int overflow wrapping silently. For example, the
    // first step with id = 1 gives 5381 * 33 + 1 = 177574. Attribute order matters, so swapping
    // two lines changes every hash.
    int h = 5381;
    h += (h << 5) + id;
    h += (h << 5) + updated.hashCode();
    h += (h << 5) + bookingStatus.hashCode();
    h += (h << 5) + hashCode(accessCodeIntern);
    h += (h << 5) + course.hashCode();
    h += (h << 5) + accessCode.hashCode();
    return h;
  }

  private static int hashCode(Object a) {
    return (a == null) ? 0 : a.hashCode();
  }

  /**
   * Prints the immutable value {@code Booking} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Booking{"
        + "id=" + id
        + ", updated=" + updated
        + ", bookingStatus=" + bookingStatus
        + ", accessCodeIntern=" + accessCodeIntern
        + ", course=" + course
        + ", accessCode=" + accessCode
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Booking} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Booking instance
   */
  public static ImmutableBooking copyOf(Booking instance) {
    // An existing ImmutableBooking is returned as the same reference, not a new instance.
    if (instance instanceof ImmutableBooking) {
      return (ImmutableBooking) instance;
    }
    return ImmutableBooking.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBooking ImmutableBooking}.
   * <pre>
   * ImmutableBooking.builder()
   *    .id(int) // required {@link Booking#id() id}
   *    .updated(java.util.Date) // required {@link Booking#updated() updated}
   *    .bookingStatus(String) // required {@link Booking#bookingStatus() bookingStatus}
   *    .accessCodeIntern(String) // nullable {@link Booking#accessCodeIntern() accessCodeIntern}
   *    .course(com.zaltalia.models.BookingLimitedCourse) // required {@link Booking#course() course}
   *    .build();
   * </pre>
   * @return A new ImmutableBooking builder
   */
  public static ImmutableBooking.Builder builder() {
    return new ImmutableBooking.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBooking ImmutableBooking}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute; accessCodeIntern has none because it may stay null. initBits
     * starts with all four bits set (0xf), and each required setter clears its own bit, so build
     * succeeds only once it reaches 0.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_UPDATED = 0x2L;
    private static final long INIT_BIT_BOOKING_STATUS = 0x4L;
    private static final long INIT_BIT_COURSE = 0x8L;
    private long initBits = 0xfL;

    private int id;
    private Date updated;
    private String bookingStatus;
    private String accessCodeIntern;
    private BookingLimitedCourse course;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Booking} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Booking instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      updated(instance.updated());
      bookingStatus(instance.bookingStatus());
      String accessCodeInternValue = instance.accessCodeIntern();
      // A null source value leaves any accessCodeIntern already set on this builder in place
      // instead of clearing it.
      if (accessCodeInternValue != null) {
        accessCodeIntern(accessCodeInternValue);
      }
      course(instance.course());
      return this;
    }

    /**
     * Initializes the value for the {@link Booking#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      // Clearing an already cleared bit has no effect, so setting a value twice just overwrites
      // it.
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Booking#updated() updated} attribute.
     * @param updated The value for updated 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder updated(Date updated) {
      // Null is rejected before the bit is cleared, so a failed call leaves the attribute counted
      // as unset.
      this.updated = requireNonNull(updated, "updated");
      initBits &= ~INIT_BIT_UPDATED;
      return this;
    }

    /**
     * Initializes the value for the {@link Booking#bookingStatus() bookingStatus} attribute.
     * @param bookingStatus The value for bookingStatus 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingStatus(String bookingStatus) {
      this.bookingStatus = requireNonNull(bookingStatus, "bookingStatus");
      initBits &= ~INIT_BIT_BOOKING_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link Booking#accessCodeIntern() accessCodeIntern} attribute.
     * @param accessCodeIntern The value for accessCodeIntern (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder accessCodeIntern(String accessCodeIntern) {
      this.accessCodeIntern = accessCodeIntern;
      return this;
    }

    /**
     * Initializes the value for the {@link Booking#course() course} attribute.
     * @param course The value for course 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder course(BookingLimitedCourse course) {
      this.course = requireNonNull(course, "course");
      initBits &= ~INIT_BIT_COURSE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBooking ImmutableBooking}.
     * @return An immutable instance of Booking
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBooking build() {
      // For example, builder().id(7).course(c) leaves 0xf & ~0x1 & ~0x8 = 0x6, so build throws
      // listing [updated, bookingStatus].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBooking(id, updated, bookingStatus, accessCodeIntern, course);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Names are listed in bit order, not in the order the setters were called.
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_UPDATED) != 0) attributes.add("updated");
      if ((initBits & INIT_BIT_BOOKING_STATUS) != 0) attributes.add("bookingStatus");
      if ((initBits & INIT_BIT_COURSE) != 0) attributes.add("course");
      return "Cannot build Booking, some of required attributes are not set " + attributes;
    }
  }
}
