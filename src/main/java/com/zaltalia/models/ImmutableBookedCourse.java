package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All fields are final and set only by the private constructor. Every with-method either returns
 * this or builds a new instance, so an existing instance never changes, apart from the state of
 * the objects it refers to.
 */
public final class ImmutableBookedCourse extends BookedCourse {
  private final int venueId;
  private final String venueName;
  private final String cityName;
  private final String districtName;
  private final Date updated;
  private final String accessCodeIntern;
  private final CourseBooking userBooking;
  private final int id;
  private final String title;
  private final String date;
  private final String startTime;
  private final String endTime;
  private final Sport sport;
  private final String courseType;
  private final String bookingType;
  private final Boolean external;
  private final b_2<String> accessCode;

  @Override
  public int venueId() {
    return venueId;
  }

  @Override
  public String venueName() {
    return venueName;
  }

  @Override
  public String cityName() {
    return cityName;
  }

  @Override
  public String districtName() {
    return districtName;
  }

  @Override
  public Date updated() {
    return updated;
  }

  @Override
  String accessCodeIntern() {
    return accessCodeIntern;
  }

  @Override
  public b_2<String> accessCode() {
    return accessCode;
  }

  @Override
  @Deprecated
  public CourseBooking userBooking() {
    return userBooking;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public String startTime() {
    return startTime;
  }

  @Override
  public String endTime() {
    return endTime;
  }

  @Override
  public Sport sport() {
    return sport;
  }

  @Override
  public String courseType() {
    return courseType;
  }

  @Override
  public String bookingType() {
    return bookingType;
  }

  @Override
  public Boolean external() {
    return external;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#venueId() venueId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for venueId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withVenueId(int value) {
    // The int comparison returns this when the value is unchanged, so callers may receive the same
    // instance back.
    if (this.venueId == value) return this;
    return new ImmutableBookedCourse(value, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#venueName() venueName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for venueName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withVenueName(String value) {
    // String.equals(null) is false, so a null value falls through to requireNonNull and throws
    // NullPointerException naming the attribute. An equal value returns this without allocating.
    // The other required String with-methods follow the same order.
    if (this.venueName.equals(value)) return this;
    String newValue = requireNonNull(value, "venueName");
    return new ImmutableBookedCourse(this.venueId, newValue, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#cityName() cityName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cityName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withCityName(String value) {
    if (this.cityName.equals(value)) return this;
    String newValue = requireNonNull(value, "cityName");
    return new ImmutableBookedCourse(this.venueId, this.venueName, newValue, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#districtName() districtName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for districtName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withDistrictName(String value) {
    if (this.districtName.equals(value)) return this;
    String newValue = requireNonNull(value, "districtName");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, newValue, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#updated() updated} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for updated
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withUpdated(Date value) {
    // This compares references only, so a distinct Date with the same time still yields a new
    // instance. The Date is stored as given, not copied, so equals and hashCode follow that
    // object's current state.
    if (this.updated == value) return this;
    Date newValue = requireNonNull(value, "updated");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, newValue, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#accessCodeIntern() accessCodeIntern} attribute (can be {@code null}).
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accessCodeIntern (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withAccessCodeIntern(String value) {
    // The null-safe static equals lets null in either position be handled, so clearing or setting
    // this optional value works without a NullPointerException.
    if (equals(this.accessCodeIntern, value)) return this;
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, value, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#userBooking() userBooking} attribute (can be {@code null}).
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userBooking (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableBookedCourse withUserBooking(CourseBooking value) {
    // userBooking may be null and is compared by reference, so a different but equal booking still
    // creates a copy.
    if (this.userBooking == value) return this;
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, value, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withId(int value) {
    // The same identity shortcut applies as for venueId: an unchanged id returns this.
    if (this.id == value) return this;
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, value, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withTitle(String value) {
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, newValue, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#date() date} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withDate(String value) {
    if (this.date.equals(value)) return this;
    String newValue = requireNonNull(value, "date");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, newValue, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#startTime() startTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withStartTime(String value) {
    if (this.startTime.equals(value)) return this;
    String newValue = requireNonNull(value, "startTime");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, newValue, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#endTime() endTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withEndTime(String value) {
    if (this.endTime.equals(value)) return this;
    String newValue = requireNonNull(value, "endTime");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, newValue, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#sport() sport} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sport
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withSport(Sport value) {
    // Sport is compared by reference here but with equals() in equalTo, so an equal yet distinct
    // Sport still produces a new copy.
    if (this.sport == value) return this;
    Sport newValue = requireNonNull(value, "sport");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, newValue, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#courseType() courseType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for courseType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withCourseType(String value) {
    if (this.courseType.equals(value)) return this;
    String newValue = requireNonNull(value, "courseType");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, newValue, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#bookingType() bookingType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withBookingType(String value) {
    if (this.bookingType.equals(value)) return this;
    String newValue = requireNonNull(value, "bookingType");
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, newValue, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookedCourse#external() external} attribute (can be {@code null}).
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookedCourse withExternal(Boolean value) {
    // external may be null; null to null returns this, and Boolean values are compared with
    // equals.
    if (equals(this.external, value)) return this;
    return new ImmutableBookedCourse(this.venueId, this.venueName, this.cityName, this.districtName, this.updated, this.accessCodeIntern, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBookedCourse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Because the class is final, instanceof admits only instances of this exact class.
    if (this == another) return true;
    return another instanceof ImmutableBookedCourse
        && equalTo((ImmutableBookedCourse) another);
  }

  private boolean equalTo(ImmutableBookedCourse another) {
    // Every required field is dereferenced directly, which relies on the constructor only ever
    // receiving non-null values for them. The optional fields go through the null-safe helper. The
    // derived accessCode is compared as well.
    return venueId == another.venueId
        && venueName.equals(another.venueName)
        && cityName.equals(another.cityName)
        && districtName.equals(another.districtName)
        && updated.equals(another.updated)
        && equals(accessCodeIntern, another.accessCodeIntern)
        && accessCode.equals(another.accessCode)
        && equals(userBooking, another.userBooking)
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
   * Computes a hash code from attributes: {@code venueId}, {@code venueName}, {@code cityName}, {@code districtName}, {@code updated}, {@code accessCodeIntern}, {@code accessCode}, {@code userBooking}, {@code id}, {@code title}, {@code date}, {@code startTime}, {@code endTime}, {@code sport}, {@code courseType}, {@code bookingType}, {@code external}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + next, because h + (h << 5) equals 33 * h. For example, 5381 * 33 +
    // 7 gives 177580 after a venueId of 7. Overflow wraps silently in int arithmetic, which is
    // acceptable for a hash. The attribute order must match equalTo so that equal instances hash
    // alike.
    int h = 5381;
    h += (h << 5) + venueId;
    h += (h << 5) + venueName.hashCode();
    h += (h << 5) + cityName.hashCode();
    h += (h << 5) + districtName.hashCode();
    h += (h << 5) + updated.hashCode();
    h += (h << 5) + hashCode(accessCodeIntern);
    h += (h << 5) + accessCode.hashCode();
    h += (h << 5) + hashCode(userBooking);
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

  /**
   * Prints the immutable value {@code BookedCourse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The prefix names the abstract type, not this class. Null optional values print as "null".
    StringBuilder builder = new StringBuilder("BookedCourse{");
    builder.append("venueId=").append(venueId);
    builder.append(", ");
    builder.append("venueName=").append(venueName);
    builder.append(", ");
    builder.append("cityName=").append(cityName);
    builder.append(", ");
    builder.append("districtName=").append(districtName);
    builder.append(", ");
    builder.append("updated=").append(updated);
    builder.append(", ");
    builder.append("accessCodeIntern=").append(accessCodeIntern);
    builder.append(", ");
    builder.append("accessCode=").append(accessCode);
    builder.append(", ");
    builder.append("userBooking=").append(userBooking);
    builder.append(", ");
    builder.append("id=").append(id);
    builder.append(", ");
    builder.append("title=").append(title);
    builder.append(", ");
    builder.append("date=").append(date);
    builder.append(", ");
    builder.append("startTime=").append(startTime);
    builder.append(", ");
    builder.append("endTime=").append(endTime);
    builder.append(", ");
    builder.append("sport=").append(sport);
    builder.append(", ");
    builder.append("courseType=").append(courseType);
    builder.append(", ");
    builder.append("bookingType=").append(bookingType);
    builder.append(", ");
    builder.append("external=").append(external);
    return builder.append("}").toString();
  }

  /**
   * No null checks happen here. Every caller checks first: the builder setters and build() for
   * required values, and each with-method before calling. The constructor is private so that these
   * are the only paths in.
   */
  private ImmutableBookedCourse(
      int venueId,
      String venueName,
      String cityName,
      String districtName,
      Date updated,
      String accessCodeIntern,
      CourseBooking userBooking,
      int id,
      String title,
      String date,
      String startTime,
      String endTime,
      Sport sport,
      String courseType,
      String bookingType,
      Boolean external) {
    this.venueId = venueId;
    this.venueName = venueName;
    this.cityName = cityName;
    this.districtName = districtName;
    this.updated = updated;
    this.accessCodeIntern = accessCodeIntern;
    this.userBooking = userBooking;
    this.id = id;
    this.title = title;
    this.date = date;
    this.startTime = startTime;
    this.endTime = endTime;
    this.sport = sport;
    this.courseType = courseType;
    this.bookingType = bookingType;
    this.external = external;
    // This runs last so that super.accessCode() sees every field already assigned here; if it
    // reads any accessor this class overrides, it gets the new values, not null or zero. The
    // result is computed once per instance and never passed between copies, so every with-method
    // and build() derives it again. A null result throws NullPointerException with the message
    // "accessCode", so no instance can exist without it.
    this.accessCode = requireNonNull(super.accessCode(), "accessCode");
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * This helper takes two arguments, so it does not clash with the one-argument equals(Object)
   * override. It returns true for two nulls and false when only the first is null.
   */
  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * A null optional attribute hashes to 0.
   */
  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  /**
   * Creates an immutable copy of a {@link BookedCourse} value.
   * Uses accessor methods to find out attribute values.
   * @param instance The instance to copy
   * @return A copied immutable BookedCourse instance
   */
  public static ImmutableBookedCourse copyOf(BookedCourse instance) {
    // An instance that is already of this class is returned as is, without copying, since it
    // cannot change.
    if (instance instanceof ImmutableBookedCourse) {
      return (ImmutableBookedCourse) instance;
    }
    return ImmutableBookedCourse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBookedCourse ImmutableBookedCourse}.
   * @return A new ImmutableBookedCourse builder
   */
  public static ImmutableBookedCourse.Builder builder() {
    return new ImmutableBookedCourse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBookedCourse ImmutableBookedCourse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each mask is one bit of initBits. A new required attribute needs the next free bit, the
     * matching setter mask, a line in formatRequiredAttributesMessage and a wider initial value.
     */
    private static final long INIT_BIT_VENUE_ID = 0x1L;
    private static final long INIT_BIT_VENUE_NAME = 0x2L;
    private static final long INIT_BIT_CITY_NAME = 0x4L;
    private static final long INIT_BIT_DISTRICT_NAME = 0x8L;
    private static final long INIT_BIT_UPDATED = 0x10L;
    private static final long INIT_BIT_ID = 0x20L;
    private static final long INIT_BIT_TITLE = 0x40L;
    private static final long INIT_BIT_DATE = 0x80L;
    private static final long INIT_BIT_START_TIME = 0x100L;
    private static final long INIT_BIT_END_TIME = 0x200L;
    private static final long INIT_BIT_SPORT = 0x400L;
    private static final long INIT_BIT_COURSE_TYPE = 0x800L;
    private static final long INIT_BIT_BOOKING_TYPE = 0x1000L;
    /**
     * The 13 low bits are set, one per required attribute from 0x1 (venueId) to 0x1000
     * (bookingType). Each required setter clears its bit, and build() succeeds only at zero. The
     * optional accessCodeIntern, userBooking and external have no bit. Setting an attribute twice
     * leaves its bit cleared, and the last value wins.
     */
    private long initBits = 0x1fffL;

    private int venueId;
    private String venueName;
    private String cityName;
    private String districtName;
    private Date updated;
    private String accessCodeIntern;
    private CourseBooking userBooking;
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
     * Fill a builder with attribute values from the provided {@code BookedCourse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BookedCourse instance) {
      // A null instance fails here with the message "instance" before any field is touched.
      ImmutableBookedCourse.requireNonNull(instance, "instance");
      // The cast to Object selects the private from(Object) overload. Without it, overload
      // resolution picks this same public method again and the call recurses until the stack
      // overflows. The same holds for the other two from() overloads.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseLimitedAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseLimitedAbs instance) {
      ImmutableBookedCourse.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseWithBookingStatusAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseWithBookingStatusAbs instance) {
      ImmutableBookedCourse.requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Each supertype is checked with its own if rather than else-if, so an object that is several
     * of these types contributes the attributes of each. Required values overwrite whatever the
     * builder held. The optional external, accessCodeIntern and userBooking are copied only when
     * non-null, so an absent value never clears one set earlier. A null required value throws from
     * its setter part-way through, leaving the fields set before it in place.
     */
    private void from(Object object) {
      if (object instanceof CourseLimitedAbs) {
        CourseLimitedAbs instance = (CourseLimitedAbs) object;
        date(instance.date());
        courseType(instance.courseType());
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
      if (object instanceof BookedCourse) {
        BookedCourse instance = (BookedCourse) object;
        venueName(instance.venueName());
        districtName(instance.districtName());
        cityName(instance.cityName());
        updated(instance.updated());
        String accessCodeInternValue = instance.accessCodeIntern();
        if (accessCodeInternValue != null) {
          accessCodeIntern(accessCodeInternValue);
        }
        venueId(instance.venueId());
      }
      if (object instanceof CourseWithBookingStatusAbs) {
        CourseWithBookingStatusAbs instance = (CourseWithBookingStatusAbs) object;
        CourseBooking userBookingValue = instance.userBooking();
        if (userBookingValue != null) {
          userBooking(userBookingValue);
        }
      }
    }

    /**
     * Initializes the value for the {@link BookedCourse#venueId() venueId} attribute.
     * @param venueId The value for venueId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder venueId(int venueId) {
      this.venueId = venueId;
      // This literal mask must stay equal to INIT_BIT_VENUE_ID, or build() and the error message
      // will disagree about which attribute is missing. The same applies to every required setter
      // below.
      initBits &= ~0x1L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#venueName() venueName} attribute.
     * @param venueName The value for venueName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder venueName(String venueName) {
      // A null value throws immediately, so the bit is cleared only once a usable value has been
      // stored.
      this.venueName = ImmutableBookedCourse.requireNonNull(venueName, "venueName");
      initBits &= ~0x2L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#cityName() cityName} attribute.
     * @param cityName The value for cityName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cityName(String cityName) {
      this.cityName = ImmutableBookedCourse.requireNonNull(cityName, "cityName");
      initBits &= ~0x4L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#districtName() districtName} attribute.
     * @param districtName The value for districtName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder districtName(String districtName) {
      this.districtName = ImmutableBookedCourse.requireNonNull(districtName, "districtName");
      initBits &= ~0x8L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#updated() updated} attribute.
     * @param updated The value for updated 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder updated(Date updated) {
      this.updated = ImmutableBookedCourse.requireNonNull(updated, "updated");
      initBits &= ~0x10L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#accessCodeIntern() accessCodeIntern} attribute.
     * @param accessCodeIntern The value for accessCodeIntern (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder accessCodeIntern(String accessCodeIntern) {
      // This attribute is optional and has no init bit, so null is accepted and build() never
      // requires it.
      this.accessCodeIntern = accessCodeIntern;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#userBooking() userBooking} attribute.
     * @param userBooking The value for userBooking (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    public final Builder userBooking(CourseBooking userBooking) {
      // This attribute is optional and has no init bit, so null is accepted.
      this.userBooking = userBooking;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      initBits &= ~0x20L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = ImmutableBookedCourse.requireNonNull(title, "title");
      initBits &= ~0x40L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(String date) {
      this.date = ImmutableBookedCourse.requireNonNull(date, "date");
      initBits &= ~0x80L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#startTime() startTime} attribute.
     * @param startTime The value for startTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder startTime(String startTime) {
      this.startTime = ImmutableBookedCourse.requireNonNull(startTime, "startTime");
      initBits &= ~0x100L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#endTime() endTime} attribute.
     * @param endTime The value for endTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder endTime(String endTime) {
      this.endTime = ImmutableBookedCourse.requireNonNull(endTime, "endTime");
      initBits &= ~0x200L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#sport() sport} attribute.
     * @param sport The value for sport 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sport(Sport sport) {
      this.sport = ImmutableBookedCourse.requireNonNull(sport, "sport");
      initBits &= ~0x400L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#courseType() courseType} attribute.
     * @param courseType The value for courseType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder courseType(String courseType) {
      this.courseType = ImmutableBookedCourse.requireNonNull(courseType, "courseType");
      initBits &= ~0x800L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#bookingType() bookingType} attribute.
     * @param bookingType The value for bookingType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingType(String bookingType) {
      this.bookingType = ImmutableBookedCourse.requireNonNull(bookingType, "bookingType");
      initBits &= ~0x1000L;
      return this;
    }

    /**
     * Initializes the value for the {@link BookedCourse#external() external} attribute.
     * @param external The value for external (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder external(Boolean external) {
      // This attribute is optional, so null is stored as is and build() never requires it.
      this.external = external;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBookedCourse ImmutableBookedCourse}.
     * @return An immutable instance of BookedCourse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBookedCourse build() {
      // Any bit still set means a required attribute was never given. The message lists the
      // missing ones, and the builder stays usable, so the caller can set them and call build()
      // again.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBookedCourse(
          venueId,
          venueName,
          cityName,
          districtName,
          updated,
          accessCodeIntern,
          userBooking,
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
      // Names are listed in this fixed order, not the order of calls. For example, a builder with
      // only venueId set has initBits 0x1ffe and lists the other twelve names, from venueName to
      // bookingType.
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VENUE_ID) != 0) attributes.add("venueId");
      if ((initBits & INIT_BIT_VENUE_NAME) != 0) attributes.add("venueName");
      if ((initBits & INIT_BIT_CITY_NAME) != 0) attributes.add("cityName");
      if ((initBits & INIT_BIT_DISTRICT_NAME) != 0) attributes.add("districtName");
      if ((initBits & INIT_BIT_UPDATED) != 0) attributes.add("updated");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_START_TIME) != 0) attributes.add("startTime");
      if ((initBits & INIT_BIT_END_TIME) != 0) attributes.add("endTime");
      if ((initBits & INIT_BIT_SPORT) != 0) attributes.add("sport");
      if ((initBits & INIT_BIT_COURSE_TYPE) != 0) attributes.add("courseType");
      if ((initBits & INIT_BIT_BOOKING_TYPE) != 0) attributes.add("bookingType");
      return "Cannot build BookedCourse, some of required attributes are not set " + attributes;
    }
  }
}
