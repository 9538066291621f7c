package com.zaltalia.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable Course value. venue, title, date, startTime, endTime, sport, courseType and
 * bookingType are never null because the builder requires them. The image and membership lists are
 * unmodifiable. userBooking and external may be null.
 */
public final class ImmutableCourse extends Course {
  private final List<CourseImage> images;
  private final List<String> membershipsRequired;
  private final CourseVenue venue;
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

  /**
   * Performs no checks. Every caller must pass values that are already validated and lists that
   * are already unmodifiable, because equals, hashCode and the with-methods dereference the
   * required fields without null checks.
   */
  private ImmutableCourse(
      List<CourseImage> images,
      List<String> membershipsRequired,
      CourseVenue venue,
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
    this.images = images;
    this.membershipsRequired = membershipsRequired;
    this.venue = venue;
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
  }

  /**
   * @return The value of the {@code images} attribute
   */
  @Override
  public List<CourseImage> images() {
    return images;
  }

  /**
   * @return The value of the {@code membershipsRequired} attribute
   */
  @Override
  public List<String> membershipsRequired() {
    return membershipsRequired;
  }

  /**
   * @return The value of the {@code venue} attribute
   */
  @Override
  public CourseVenue venue() {
    return venue;
  }

  /**
   * @return The value of the {@code userBooking} attribute
   */
  @Override
  @Deprecated
  public CourseBooking userBooking() {
    return userBooking;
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
   * Copy the current immutable object with elements that replace the content of {@link Course#images() images}.
   * @param values The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourse withImages(CourseImage... values) {
    // Always returns a new instance, even when the elements match the current list. A null element
    // throws NullPointerException with the message "element", not "images".
    List<CourseImage> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(values), true, false));
    return new ImmutableCourse(newValue, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#images() images} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of images elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourse withImages(Iterable<? extends CourseImage> elements) {
    // Only an identity check. An iterable with equal content but a different reference still
    // produces a copy.
    if (this.images == elements) return this;
    // No clone is needed here because createSafeList has already built a fresh list that nothing
    // else references. An empty iterable ends up as the shared empty list.
    List<CourseImage> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCourse(newValue, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Course#membershipsRequired() membershipsRequired}.
   * @param values The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourse withMembershipsRequired(String... values) {
    // Same rules as withImages: a new instance every time, and a null element throws
    // NullPointerException "element".
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(values), true, false));
    return new ImmutableCourse(this.images, newValue, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#membershipsRequired() membershipsRequired} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of membershipsRequired elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourse withMembershipsRequired(Iterable<String> elements) {
    // Only an identity check. An equal but distinct iterable is still copied.
    if (this.membershipsRequired == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCourse(this.images, newValue, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#venue() venue} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for venue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withVenue(CourseVenue value) {
    // The identity check runs first, so passing the current venue returns this. Any other value,
    // including null, goes on to the null check.
    if (this.venue == value) return this;
    CourseVenue newValue = requireNonNull(value, "venue");
    return new ImmutableCourse(this.images, this.membershipsRequired, newValue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#userBooking() userBooking} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userBooking
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableCourse withUserBooking(CourseBooking value) {
    // userBooking is optional, so null is accepted here and clears the booking on the copy.
    if (this.userBooking == value) return this;
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, value, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#id() id} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withId(int value) {
    // Because id is a primitive, this is a value comparison.
    if (this.id == value) return this;
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, value, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#title() title} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withTitle(String value) {
    // The equals call runs before the null check, which is only safe because title is never null.
    // A null argument compares unequal and then throws NullPointerException "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, this.id, newValue, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#date() date} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withDate(String value) {
    // Same order as withTitle: date is never null, so equals cannot throw, and a null argument
    // fails in requireNonNull.
    if (this.date.equals(value)) return this;
    String newValue = requireNonNull(value, "date");
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, newValue, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#startTime() startTime} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withStartTime(String value) {
    // startTime is never null, so equals cannot throw. A null argument fails in requireNonNull.
    if (this.startTime.equals(value)) return this;
    String newValue = requireNonNull(value, "startTime");
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, this.date, newValue, this.endTime, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#endTime() endTime} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withEndTime(String value) {
    // endTime is never null, so equals cannot throw. A null argument fails in requireNonNull.
    if (this.endTime.equals(value)) return this;
    String newValue = requireNonNull(value, "endTime");
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, newValue, this.sport, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#sport() sport} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sport
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withSport(Sport value) {
    // This is a reference comparison, so an equal but distinct Sport still produces a copy.
    if (this.sport == value) return this;
    Sport newValue = requireNonNull(value, "sport");
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, newValue, this.courseType, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#courseType() courseType} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for courseType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withCourseType(String value) {
    // courseType is never null, so equals cannot throw. A null argument fails in requireNonNull.
    if (this.courseType.equals(value)) return this;
    String newValue = requireNonNull(value, "courseType");
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, newValue, this.bookingType, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#bookingType() bookingType} attribute.
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withBookingType(String value) {
    // bookingType is never null, so equals cannot throw. A null argument fails in requireNonNull.
    if (this.bookingType.equals(value)) return this;
    String newValue = requireNonNull(value, "bookingType");
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, newValue, this.external);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Course#external() external} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourse withExternal(Boolean value) {
    // external may be null on either side, so this uses the null-safe helper instead of
    // this.external.equals. Null is accepted as the new value.
    if (equals(this.external, value)) return this;
    return new ImmutableCourse(this.images, this.membershipsRequired, this.venue, this.userBooking, this.id, this.title, this.date, this.startTime, this.endTime, this.sport, this.courseType, this.bookingType, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCourse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCourse
        && equalTo((ImmutableCourse) another);
  }

  /**
   * Only userBooking and external can be null, so only they use the null-safe helper. The other
   * fields are dereferenced directly. This must cover the same attributes as hashCode.
   */
  private boolean equalTo(ImmutableCourse another) {
    return images.equals(another.images)
        && membershipsRequired.equals(another.membershipsRequired)
        && venue.equals(another.venue)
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
   * Computes a hash code from attributes: {@code images}, {@code membershipsRequired}, {@code venue}, {@code userBooking}, {@code id}, {@code title}, {@code date}, {@code startTime}, {@code endTime}, {@code sport}, {@code courseType}, {@code bookingType}, {@code external}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + value, with int overflow wrapping silently. For example,
    // with an empty images list (List hash 1), the first step gives 5381 * 33 + 1 = 177574.
    // Changing the order of the steps changes every hash.
    int h = 5381;
    h += (h << 5) + images.hashCode();
    h += (h << 5) + membershipsRequired.hashCode();
    h += (h << 5) + venue.hashCode();
    // userBooking may be null and then contributes 0.
    h += (h << 5) + hashCode(userBooking);
    h += (h << 5) + id;
    h += (h << 5) + title.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + startTime.hashCode();
    h += (h << 5) + endTime.hashCode();
    h += (h << 5) + sport.hashCode();
    h += (h << 5) + courseType.hashCode();
    h += (h << 5) + bookingType.hashCode();
    // external may be null and then contributes 0.
    h += (h << 5) + hashCode(external);
    return h;
  }

  /**
   * Prints the immutable value {@code Course} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The prefix is "Course{" rather than the class name. The lists print in their own List
    // format.
    return "Course{"
        + "images=" + images
        + ", membershipsRequired=" + membershipsRequired
        + ", venue=" + venue
        + ", userBooking=" + userBooking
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
   * Creates an immutable copy of a {@link Course} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Course instance
   */
  public static ImmutableCourse copyOf(Course instance) {
    // An existing ImmutableCourse is returned as the same reference, not copied.
    if (instance instanceof ImmutableCourse) {
      return (ImmutableCourse) instance;
    }
    // A null instance throws NullPointerException "instance". A source whose required getter
    // returns null throws NullPointerException from the matching setter before build runs.
    return ImmutableCourse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCourse ImmutableCourse}.
   * @return A new ImmutableCourse builder
   */
  public static ImmutableCourse.Builder builder() {
    return new ImmutableCourse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCourse ImmutableCourse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit, and its setter clears that bit. images,
     * membershipsRequired, userBooking and external have no bit, so build never demands them.
     */
    private static final long INIT_BIT_VENUE = 0x1L;
    private static final long INIT_BIT_ID = 0x2L;
    private static final long INIT_BIT_TITLE = 0x4L;
    private static final long INIT_BIT_DATE = 0x8L;
    private static final long INIT_BIT_START_TIME = 0x10L;
    private static final long INIT_BIT_END_TIME = 0x20L;
    private static final long INIT_BIT_SPORT = 0x40L;
    private static final long INIT_BIT_COURSE_TYPE = 0x80L;
    private static final long INIT_BIT_BOOKING_TYPE = 0x100L;
    /**
     * 0x1ff sets the low nine bits, one for each required attribute. build accepts only 0, meaning
     * every one of them was set.
     */
    private long initBits = 0x1ffL;

    /**
     * The lists start empty and the add methods append to them, so calling from twice adds each
     * source's elements again rather than replacing them.
     */
    private List<CourseImage> images = new ArrayList<CourseImage>();
    private List<String> membershipsRequired = new ArrayList<String>();
    private CourseVenue venue;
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
     * Fill a builder with attribute values from the provided {@code CourseLimitedAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseLimitedAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Course} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Course instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseWithBookingStatusAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseWithBookingStatusAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * The checks are independent, so an object that implements several of these types gets every
     * matching group copied. A null external or userBooking is skipped, which keeps any value set
     * earlier.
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
      if (object instanceof CourseAbs) {
        CourseAbs instance = (CourseAbs) object;
        addAllMembershipsRequired(instance.membershipsRequired());
        venue(instance.venue());
        addAllImages(instance.images());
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
     * Adds one element to {@link Course#images() images} list.
     * @param element A images element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(CourseImage element) {
      // A null element throws NullPointerException "images element" and leaves the list unchanged.
      this.images.add(requireNonNull(element, "images element"));
      return this;
    }

    /**
     * Adds elements to {@link Course#images() images} list.
     * @param elements An array of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(CourseImage... elements) {
      // If a null appears partway through, the elements before it stay added when the exception is
      // thrown.
      for (CourseImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link Course#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder images(Iterable<? extends CourseImage> elements) {
      // The list is cleared before copying. If a null element is then found, the builder keeps
      // only the elements added before it.
      this.images.clear();
      return addAllImages(elements);
    }

    /**
     * Adds elements to {@link Course#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllImages(Iterable<? extends CourseImage> elements) {
      // As in the varargs version, elements added before a null element stay in the list.
      for (CourseImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Course#membershipsRequired() membershipsRequired} list.
     * @param element A membershipsRequired element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addMembershipsRequired(String element) {
      // A null element throws NullPointerException "membershipsRequired element".
      this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      return this;
    }

    /**
     * Adds elements to {@link Course#membershipsRequired() membershipsRequired} list.
     * @param elements An array of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addMembershipsRequired(String... elements) {
      // If a null appears partway through, the elements before it stay added when the exception is
      // thrown.
      for (String element : elements) {
        this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link Course#membershipsRequired() membershipsRequired} list.
     * @param elements An iterable of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder membershipsRequired(Iterable<String> elements) {
      // The list is cleared first. A null element leaves only the elements added before it.
      this.membershipsRequired.clear();
      return addAllMembershipsRequired(elements);
    }

    /**
     * Adds elements to {@link Course#membershipsRequired() membershipsRequired} list.
     * @param elements An iterable of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllMembershipsRequired(Iterable<String> elements) {
      for (String element : elements) {
        this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Course#venue() venue} attribute.
     * @param venue The value for venue 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder venue(CourseVenue venue) {
      // The bit is cleared only after the null check passes, so a rejected null leaves venue still
      // counted as missing.
      this.venue = requireNonNull(venue, "venue");
      initBits &= ~INIT_BIT_VENUE;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#userBooking() userBooking} attribute.
     * @param userBooking The value for userBooking (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    public final Builder userBooking(CourseBooking userBooking) {
      // No null check and no init bit. Null is a valid value and resets an earlier booking.
      this.userBooking = userBooking;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      // Any int, including 0, counts as set once this is called. The field's default 0 does not
      // count.
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(String date) {
      this.date = requireNonNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#startTime() startTime} attribute.
     * @param startTime The value for startTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder startTime(String startTime) {
      this.startTime = requireNonNull(startTime, "startTime");
      initBits &= ~INIT_BIT_START_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#endTime() endTime} attribute.
     * @param endTime The value for endTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder endTime(String endTime) {
      this.endTime = requireNonNull(endTime, "endTime");
      initBits &= ~INIT_BIT_END_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#sport() sport} attribute.
     * @param sport The value for sport 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sport(Sport sport) {
      this.sport = requireNonNull(sport, "sport");
      initBits &= ~INIT_BIT_SPORT;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#courseType() courseType} attribute.
     * @param courseType The value for courseType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder courseType(String courseType) {
      this.courseType = requireNonNull(courseType, "courseType");
      initBits &= ~INIT_BIT_COURSE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#bookingType() bookingType} attribute.
     * @param bookingType The value for bookingType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingType(String bookingType) {
      this.bookingType = requireNonNull(bookingType, "bookingType");
      initBits &= ~INIT_BIT_BOOKING_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link Course#external() external} attribute.
     * @param external The value for external (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder external(Boolean external) {
      // No null check and no init bit, so calling this with null resets an earlier value.
      this.external = external;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCourse ImmutableCourse}.
     * @return An immutable instance of Course
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCourse build() {
      // Reports every missing required attribute at once, not just the first.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The lists are cloned because the builder keeps its mutable lists. Later add calls on the
      // same builder must not change an instance that is already built.
      return new ImmutableCourse(createUnmodifiableList(true, images), createUnmodifiableList(true, membershipsRequired), venue, userBooking, id, title, date, startTime, endTime, sport, courseType, bookingType, external);
    }

    /**
     * Names follow bit order. For example, if only title and date were set, the message ends with
     * [venue, id, startTime, endTime, sport, courseType, bookingType].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_VENUE) != 0) attributes.add("venue");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_START_TIME) != 0) attributes.add("startTime");
      if ((initBits & INIT_BIT_END_TIME) != 0) attributes.add("endTime");
      if ((initBits & INIT_BIT_SPORT) != 0) attributes.add("sport");
      if ((initBits & INIT_BIT_COURSE_TYPE) != 0) attributes.add("courseType");
      if ((initBits & INIT_BIT_BOOKING_TYPE) != 0) attributes.add("bookingType");
      return "Cannot build Course, some of required attributes are not set " + attributes;
    }
  }

  /**
   * An empty Collection short-circuits to the shared immutable empty list. With checkNulls set,
   * the first null element aborts with NullPointerException "element".
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * For 0 or 1 elements this returns a compact immutable list. Otherwise it wraps the list; with
   * clone false, the given list itself is trimmed and wrapped, so the caller must hand over sole
   * ownership of it.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // The element is read once here, so later changes to the source list do not show through.
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * The a == b check covers the case where both values are null. Otherwise a non-null a decides.
   */
  private static boolean equals(Object a, Object b) {
    return a == b || a != null && a.equals(b);
  }

  /**
   * Null maps to 0, the value hashCode adds for an absent userBooking or external.
   */
  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }
}
