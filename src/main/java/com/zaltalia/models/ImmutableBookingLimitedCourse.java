package com.zaltalia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link BookingLimitedCourse}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableBookingLimitedCourse.builder()}.
 */
public final class ImmutableBookingLimitedCourse extends BookingLimitedCourse {
  /**
   * In the builder's from, venueId, venueName, cityName and districtName come from
   * BookingLimitedCourseAbs. The remaining attributes come from CourseLimitedAbs.
   */
  private final int venueId;
  private final String venueName;
  private final String cityName;
  private final String districtName;
  private final int id;
  private final String title;
  private final String date;
  private final String startTime;
  private final String endTime;
  private final Sport sport;
  private final String courseType;
  private final String bookingType;
  /**
   * The only optional attribute: a Boolean that may be null. The builder and the with* methods
   * never let the other twelve object or String attributes be null.
   */
  private final Boolean external;

  private ImmutableBookingLimitedCourse(
      int venueId,
      String venueName,
      String cityName,
      String districtName,
      int id,
      String title,
      String date,
      String startTime,
      String endTime,
      Sport sport,
      String courseType,
      String bookingType,
      Boolean external) {
    // The constructor does no null checks. The builder and the with* methods check before calling
    // it, so the non-null rule for the required attributes depends on those callers.
    this.venueId = venueId;
    this.venueName = venueName;
    this.cityName = cityName;
    this.districtName = districtName;
    this.id = id;
    this.title = title;
    this.date = date;
    this.startTime = startTime;
    this.endTime = endTime;
    this.sport = sport;
    this.courseType = courseType;
    this.bookingType = bookingType;
    this.external = external;
  }

  /**
   * @return The value of the {@code venueId} attribute
   */
  @Override
  public int venueId() {
    return venueId;
  }

  /**
   * @return The value of the {@code venueName} attribute
   */
  @Override
  public String venueName() {
    return venueName;
  }

  /**
   * @return The value of the {@code cityName} attribute
   */
  @Override
  public String cityName() {
    return cityName;
  }

  /**
   * @return The value of the {@code districtName} attribute
   */
  @Override
  public String districtName() {
    return districtName;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public int id() {
    return id;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public String date() {
    return date;
  }

  /**
   * @return The value of the {@code startTime} attribute
   */
  @Override
  public String startTime() {
    return startTime;
  }

  /**
   * @return The value of the {@code endTime} attribute
   */
  @Override
  public String endTime() {
    return endTime;
  }

  /**
   * @return The value of the {@code sport} attribute
   */
  @Override
  public Sport sport() {
    return sport;
  }

  /**
   * @return The value of the {@code courseType} attribute
   */
  @Override
  public String courseType() {
    return courseType;
  }

  /**
   * @return The value of the {@code bookingType} attribute
   */
  @Override
  public String bookingType() {
    return bookingType;
  }

  /**
   * @return The value of the {@code external} attribute
   */
  @Override
  public Boolean external() {
    return external;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#venueId() venueId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for venueId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withVenueId(int value) {
    // The int attributes use plain ==, so an unchanged value returns this without allocating.
    if (this.venueId == value) return this;
    return new ImmutableBookingLimitedCourse(
        value,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#venueName() venueName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for venueName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withVenueName(String value) {
    // A null value makes equals return false, so it falls through to requireNonNull and throws
    // NullPointerException("venueName") instead of returning this. The other String with* methods
    // below follow the same pattern with their own attribute name.
    if (this.venueName.equals(value)) return this;
    String newValue = requireNonNull(value, "venueName");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        newValue,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#cityName() cityName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cityName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withCityName(String value) {
    if (this.cityName.equals(value)) return this;
    String newValue = requireNonNull(value, "cityName");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        newValue,
        this.districtName,
        this.id,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#districtName() districtName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for districtName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withDistrictName(String value) {
    if (this.districtName.equals(value)) return this;
    String newValue = requireNonNull(value, "districtName");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        newValue,
        this.id,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withId(int value) {
    if (this.id == value) return this;
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        value,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withTitle(String value) {
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        newValue,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#date() date} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withDate(String value) {
    if (this.date.equals(value)) return this;
    String newValue = requireNonNull(value, "date");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        newValue,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#startTime() startTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withStartTime(String value) {
    if (this.startTime.equals(value)) return this;
    String newValue = requireNonNull(value, "startTime");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        this.date,
        newValue,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#endTime() endTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withEndTime(String value) {
    if (this.endTime.equals(value)) return this;
    String newValue = requireNonNull(value, "endTime");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        this.date,
        this.startTime,
        newValue,
        this.sport,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#sport() sport} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sport
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withSport(Sport value) {
    // This is a reference check only, so an equal but distinct Sport instance still produces a new
    // copy.
    if (this.sport == value) return this;
    Sport newValue = requireNonNull(value, "sport");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        newValue,
        this.courseType,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#courseType() courseType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for courseType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withCourseType(String value) {
    if (this.courseType.equals(value)) return this;
    String newValue = requireNonNull(value, "courseType");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        newValue,
        this.bookingType,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#bookingType() bookingType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withBookingType(String value) {
    if (this.bookingType.equals(value)) return this;
    String newValue = requireNonNull(value, "bookingType");
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        newValue,
        this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingLimitedCourse#external() external} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingLimitedCourse withExternal(Boolean value) {
    // Null is allowed here. The two-argument equals treats two nulls as equal and returns this,
    // and otherwise null is stored as is.
    if (equals(this.external, value)) return this;
    return new ImmutableBookingLimitedCourse(
        this.venueId,
        this.venueName,
        this.cityName,
        this.districtName,
        this.id,
        this.title,
        this.date,
        this.startTime,
        this.endTime,
        this.sport,
        this.courseType,
        this.bookingType,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBookingLimitedCourse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBookingLimitedCourse
        && equalTo((ImmutableBookingLimitedCourse) another);
  }

  private boolean equalTo(ImmutableBookingLimitedCourse another) {
    // Every required attribute is compared directly because none can be null. external alone goes
    // through the null-tolerant helper.
    return venueId == another.venueId
        && venueName.equals(another.venueName)
        && cityName.equals(another.cityName)
        && districtName.equals(another.districtName)
        && id == another.id
        && title.equals(another.title)
        && date.equals(another.date)
        && startTime.equals(another.startTime)
        && endTime.equals(another.endTime)
        && sport.equals(another.sport)
        && courseType.equals(another.courseType)
        && bookingType.equals(another.bookingType)
        && equals(external, another.external);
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
   * Computes a hash code from attributes: {@code venueId}, {@code venueName}, {@code cityName}, {@code districtName}, {@code id}, {@code title}, {@code date}, {@code startTime}, {@code endTime}, {@code sport}, {@code courseType}, {@code bookingType}, {@code external}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + value, with int overflow wrapping silently. A null external
    // contributes 0. For example, the first step with venueId = 2 gives 5381 * 33 + 2 = 177575.
    // Reordering the lines changes every hash.
    int h = 5381;
    h += (h << 5) + venueId;
    h += (h << 5) + venueName.hashCode();
    h += (h << 5) + cityName.hashCode();
    h += (h << 5) + districtName.hashCode();
    h += (h << 5) + id;
    h += (h << 5) + title.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + startTime.hashCode();
    h += (h << 5) + endTime.hashCode();
    h += (h << 5) + sport.hashCode();
    h += (h << 5) + courseType.hashCode();
    h += (h << 5) + bookingType.hashCode();
    h += (h << 5) + hashCode(external);
    return h;
  }

  private static int hashCode(Object a) {
    return (a == null) ? 0 : a.hashCode();
  }

  /**
   * Prints the immutable value {@code BookingLimitedCourse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "BookingLimitedCourse{"
        + "venueId=" + venueId
        + ", venueName=" + venueName
        + ", cityName=" + cityName
        + ", districtName=" + districtName
        + ", id=" + id
        + ", title=" + title
        + ", date=" + date
        + ", startTime=" + startTime
        + ", endTime=" + endTime
        + ", sport=" + sport
        + ", courseType=" + courseType
        + ", bookingType=" + bookingType
        + ", external=" + external
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link BookingLimitedCourse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BookingLimitedCourse instance
   */
  public static ImmutableBookingLimitedCourse copyOf(BookingLimitedCourse instance) {
    // An existing ImmutableBookingLimitedCourse is returned as the same reference, not a new
    // instance.
    if (instance instanceof ImmutableBookingLimitedCourse) {
      return (ImmutableBookingLimitedCourse) instance;
    }
    return ImmutableBookingLimitedCourse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBookingLimitedCourse ImmutableBookingLimitedCourse}.
   * <pre>
   * ImmutableBookingLimitedCourse.builder()
   *    .venueId(int) // required {@link BookingLimitedCourse#venueId() venueId}
   *    .venueName(String) // required {@link BookingLimitedCourse#venueName() venueName}
   *    .cityName(String) // required {@link BookingLimitedCourse#cityName() cityName}
   *    .districtName(String) // required {@link BookingLimitedCourse#districtName() districtName}
   *    .id(int) // required {@link BookingLimitedCourse#id() id}
   *    .title(String) // required {@link BookingLimitedCourse#title() title}
   *    .date(String) // required {@link BookingLimitedCourse#date() date}
   *    .startTime(String) // required {@link BookingLimitedCourse#startTime() startTime}
   *    .endTime(String) // required {@link BookingLimitedCourse#endTime() endTime}
   *    .sport(com.zaltalia.models.Sport) // required {@link BookingLimitedCourse#sport() sport}
   *    .courseType(String) // required {@link BookingLimitedCourse#courseType() courseType}
   *    .bookingType(String) // required {@link BookingLimitedCourse#bookingType() bookingType}
   *    .external(Boolean) // nullable {@link BookingLimitedCourse#external() external}
   *    .build();
   * </pre>
   * @return A new ImmutableBookingLimitedCourse builder
   */
  public static ImmutableBookingLimitedCourse.Builder builder() {
    return new ImmutableBookingLimitedCourse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBookingLimitedCourse ImmutableBookingLimitedCourse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute, twelve in all; external has none because it may stay null.
     */
    private static final long INIT_BIT_VENUE_ID = 0x1L;
    private static final long INIT_BIT_VENUE_NAME = 0x2L;
    private static final long INIT_BIT_CITY_NAME = 0x4L;
    private static final long INIT_BIT_DISTRICT_NAME = 0x8L;
    private static final long INIT_BIT_ID = 0x10L;
    private static final long INIT_BIT_TITLE = 0x20L;
    private static final long INIT_BIT_DATE = 0x40L;
    private static final long INIT_BIT_START_TIME = 0x80L;
    private static final long INIT_BIT_END_TIME = 0x100L;
    private static final long INIT_BIT_SPORT = 0x200L;
    private static final long INIT_BIT_COURSE_TYPE = 0x400L;
    private static final long INIT_BIT_BOOKING_TYPE = 0x800L;
    /**
     * 0xfff has the low twelve bits set (4095), so every required attribute starts unset. build
     * succeeds only when all twelve setters have cleared their bits.
     */
    private long initBits = 0xfffL;

    private int venueId;
    private String venueName;
    private String cityName;
    private String districtName;
    private int id;
    private String title;
    private String date;
    private String startTime;
    private String endTime;
    private Sport sport;
    private String courseType;
    private String bookingType;
    private Boolean external;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseLimitedAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseLimitedAbs instance) {
      // The cast to Object is needed: calling from(instance) with the static type CourseLimitedAbs
      // would select this same overload again and recurse without end. The same holds for the two
      // overloads below.
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BookingLimitedCourseAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BookingLimitedCourseAbs instance) {
      // The instance is checked for null here, because the private from(Object) would otherwise
      // silently copy nothing.
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code BookingLimitedCourse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BookingLimitedCourse instance) {
      // The fields copied depend on the instance's runtime type, not on which of the three
      // overloads was chosen.
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Copies by runtime type. An object that is both a CourseLimitedAbs and a
     * BookingLimitedCourseAbs gets all twelve required attributes through any of the public from
     * methods.
     */
    private void from(Object object) {
      // The nine course attributes come from here. If the object is only a CourseLimitedAbs, the
      // four venue bits stay set: from a fresh builder initBits ends at 0xf, and build lists
      // [venueId, venueName, cityName, districtName].
      if (object instanceof CourseLimitedAbs) {
        CourseLimitedAbs instance = (CourseLimitedAbs) object;
        // A null from any required accessor throws NullPointerException partway through. The
        // attributes copied before it stay set on this builder.
        date(instance.date());
        courseType(instance.courseType());
        // A null external in the source leaves any external already set on this builder in place
        // instead of clearing it.
        Boolean externalValue = instance.external();
        if (externalValue != null) {
          external(externalValue);
        }
        bookingType(instance.bookingType());
        startTime(instance.startTime());
        id(instance.id());
        endTime(instance.endTime());
        title(instance.title());
        sport(instance.sport());
      }
      // This is an independent if, not else-if, so an object of both types fills both groups.
      if (object instanceof BookingLimitedCourseAbs) {
        BookingLimitedCourseAbs instance = (BookingLimitedCourseAbs) object;
        venueName(instance.venueName());
        districtName(instance.districtName());
        cityName(instance.cityName());
        venueId(instance.venueId());
      }
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#venueId() venueId} attribute.
     * @param venueId The value for venueId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder venueId(int venueId) {
      this.venueId = venueId;
      // Clearing an already cleared bit has no effect, so setting a value twice just overwrites
      // it.
      initBits &= ~INIT_BIT_VENUE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#venueName() venueName} attribute.
     * @param venueName The value for venueName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder venueName(String venueName) {
      // Null is rejected before the bit is cleared, so a failed call leaves the attribute counted
      // as unset. Every other non-int setter below follows this order.
      this.venueName = requireNonNull(venueName, "venueName");
      initBits &= ~INIT_BIT_VENUE_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#cityName() cityName} attribute.
     * @param cityName The value for cityName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cityName(String cityName) {
      this.cityName = requireNonNull(cityName, "cityName");
      initBits &= ~INIT_BIT_CITY_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#districtName() districtName} attribute.
     * @param districtName The value for districtName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder districtName(String districtName) {
      this.districtName = requireNonNull(districtName, "districtName");
      initBits &= ~INIT_BIT_DISTRICT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(String date) {
      this.date = requireNonNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#startTime() startTime} attribute.
     * @param startTime The value for startTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder startTime(String startTime) {
      this.startTime = requireNonNull(startTime, "startTime");
      initBits &= ~INIT_BIT_START_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#endTime() endTime} attribute.
     * @param endTime The value for endTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder endTime(String endTime) {
      this.endTime = requireNonNull(endTime, "endTime");
      initBits &= ~INIT_BIT_END_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#sport() sport} attribute.
     * @param sport The value for sport 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sport(Sport sport) {
      this.sport = requireNonNull(sport, "sport");
      initBits &= ~INIT_BIT_SPORT;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#courseType() courseType} attribute.
     * @param courseType The value for courseType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder courseType(String courseType) {
      this.courseType = requireNonNull(courseType, "courseType");
      initBits &= ~INIT_BIT_COURSE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#bookingType() bookingType} attribute.
     * @param bookingType The value for bookingType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingType(String bookingType) {
      this.bookingType = requireNonNull(bookingType, "bookingType");
      initBits &= ~INIT_BIT_BOOKING_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingLimitedCourse#external() external} attribute.
     * @param external The value for external (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder external(Boolean external) {
      // No bit is cleared because external is optional. Passing null here does clear a previously
      // set value, unlike from.
      this.external = external;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBookingLimitedCourse ImmutableBookingLimitedCourse}.
     * @return An immutable instance of BookingLimitedCourse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBookingLimitedCourse build() {
      // Any bit still set means a required attribute was never given a value, so nothing is built
      // and the exception names every missing one.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBookingLimitedCourse(
          venueId,
          venueName,
          cityName,
          districtName,
          id,
          title,
          date,
          startTime,
          endTime,
          sport,
          courseType,
          bookingType,
          external);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Names are listed in bit order, not in the order the setters were called. For example,
      // initBits 0x202 yields [venueName, sport].
      if ((initBits & INIT_BIT_VENUE_ID) != 0) attributes.add("venueId");
      if ((initBits & INIT_BIT_VENUE_NAME) != 0) attributes.add("venueName");
      if ((initBits & INIT_BIT_CITY_NAME) != 0) attributes.add("cityName");
      if ((initBits & INIT_BIT_DISTRICT_NAME) != 0) attributes.add("districtName");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_START_TIME) != 0) attributes.add("startTime");
      if ((initBits & INIT_BIT_END_TIME) != 0) attributes.add("endTime");
      if ((initBits & INIT_BIT_SPORT) != 0) attributes.add("sport");
      if ((initBits & INIT_BIT_COURSE_TYPE) != 0) attributes.add("courseType");
      if ((initBits & INIT_BIT_BOOKING_TYPE) != 0) attributes.add("bookingType");
      return "Cannot build BookingLimitedCourse, some of required attributes are not set " + attributes;
    }
  }
}
