package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Immutable value for CourseDetailPartialVenue. Required attributes are never null, lists are
 * unmodifiable, and the three derived attributes are computed once in the constructor. Instances
 * come only from builder(), copyOf or the with methods, and a with method returns this when the
 * new value matches.
 */
public final class ImmutableCourseDetailPartialVenue extends CourseDetailPartialVenue {
  private final String description;
  private final int freeSpots;
  private final int maxParticipants;
  private final int userCanBookBit;
  private final Date cancelUntil;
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
   * Derived values, each filled in once by the constructor through the shim and never changed
   * afterwards.
   */
  private final b_2<String> descriptionOpt;
  private final b_2<Date> cancelUntilOpt;
  private final boolean userCanBook;

  private ImmutableCourseDetailPartialVenue(
      String description,
      int freeSpots,
      int maxParticipants,
      int userCanBookBit,
      Date cancelUntil,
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
    this.description = description;
    this.freeSpots = freeSpots;
    this.maxParticipants = maxParticipants;
    this.userCanBookBit = userCanBookBit;
    this.cancelUntil = cancelUntil;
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
    // Derived attributes are computed only after every plain field above has been assigned. Any
    // accessor that a superclass initializer calls then already returns its final value. Moving
    // these lines up would expose fields that are still unset.
    this.descriptionOpt = initShim.descriptionOpt();
    this.cancelUntilOpt = initShim.cancelUntilOpt();
    this.userCanBook = initShim.userCanBook();
    // Dropping the shim switches descriptionOpt(), cancelUntilOpt() and userCanBook() over to the
    // stored final fields. It must stay the last statement, since the shim calls above would fail
    // once it is null.
    this.initShim = null;
  }

  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * Instance field initializers run before the constructor body, so the shim exists when the
   * derived values are computed. It is marked transient, so it is left out of serialization.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * Per-attribute state machine that guards the derived values while the constructor runs: 0 means
   * not yet computed, -1 means in progress, 1 means done. Each value is computed at most once,
   * even if several initializers ask for it. A request that arrives while the value is still in
   * progress means two initializers depend on each other. That case is reported as an
   * IllegalStateException naming every attribute mid-build.
   */
  private final class InitShim {
    private int descriptionOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> descriptionOpt;

    b_2<String> descriptionOpt() {
      // Re-entry while this attribute is still at STAGE_INITIALIZING means its initializer reached
      // itself through another accessor.
      if (descriptionOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (descriptionOptBuildStage == STAGE_UNINITIALIZED) {
        descriptionOptBuildStage = STAGE_INITIALIZING;
        // A null from the superclass initializer is rejected with NullPointerException
        // "descriptionOpt", so the stored field is never null.
        this.descriptionOpt = requireNonNull(ImmutableCourseDetailPartialVenue.super.descriptionOpt(), "descriptionOpt");
        descriptionOptBuildStage = STAGE_INITIALIZED;
      }
      return this.descriptionOpt;
    }

    private int cancelUntilOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<Date> cancelUntilOpt;

    b_2<Date> cancelUntilOpt() {
      if (cancelUntilOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cancelUntilOptBuildStage == STAGE_UNINITIALIZED) {
        cancelUntilOptBuildStage = STAGE_INITIALIZING;
        // A null from the superclass initializer is rejected with NullPointerException
        // "cancelUntilOpt", so the stored field is never null.
        this.cancelUntilOpt = requireNonNull(ImmutableCourseDetailPartialVenue.super.cancelUntilOpt(), "cancelUntilOpt");
        cancelUntilOptBuildStage = STAGE_INITIALIZED;
      }
      return this.cancelUntilOpt;
    }

    private int userCanBookBuildStage = STAGE_UNINITIALIZED;
    private boolean userCanBook;

    boolean userCanBook() {
      if (userCanBookBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (userCanBookBuildStage == STAGE_UNINITIALIZED) {
        userCanBookBuildStage = STAGE_INITIALIZING;
        // No null check here, because the value is a primitive boolean.
        this.userCanBook = ImmutableCourseDetailPartialVenue.super.userCanBook();
        userCanBookBuildStage = STAGE_INITIALIZED;
      }
      return this.userCanBook;
    }

    /**
     * Lists every attribute currently at STAGE_INITIALIZING. For example, it gives
     * "[descriptionOpt, cancelUntilOpt]" when those two initializers call each other.
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<String>();
      if (descriptionOptBuildStage == STAGE_INITIALIZING) attributes.add("descriptionOpt");
      if (cancelUntilOptBuildStage == STAGE_INITIALIZING) attributes.add("cancelUntilOpt");
      if (userCanBookBuildStage == STAGE_INITIALIZING) attributes.add("userCanBook");
      return "Cannot build CourseDetailPartialVenue, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @Override
  String description() {
    return description;
  }

  /**
   * @return The value of the {@code freeSpots} attribute
   */
  @Override
  public int freeSpots() {
    return freeSpots;
  }

  /**
   * @return The value of the {@code maxParticipants} attribute
   */
  @Override
  public int maxParticipants() {
    return maxParticipants;
  }

  /**
   * @return The value of the {@code userCanBookBit} attribute
   */
  @Override
  int userCanBookBit() {
    return userCanBookBit;
  }

  /**
   * @return The value of the {@code cancelUntil} attribute
   */
  @Override
  Date cancelUntil() {
    return cancelUntil;
  }

  /**
   * @return The computed-at-construction value of the {@code descriptionOpt} attribute
   */
  @Override
  public b_2<String> descriptionOpt() {
    // Read the field once into a local so the null test and the call see the same reference. The
    // shim is non-null only while the constructor runs; afterwards the stored field is returned.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.descriptionOpt()
        : this.descriptionOpt;
  }

  /**
   * @return The computed-at-construction value of the {@code cancelUntilOpt} attribute
   */
  @Override
  public b_2<Date> cancelUntilOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.cancelUntilOpt()
        : this.cancelUntilOpt;
  }

  /**
   * @return The computed-at-construction value of the {@code userCanBook} attribute
   */
  @Override
  public boolean userCanBook() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.userCanBook()
        : this.userCanBook;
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
  @Deprecated
  @Override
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withDescription(String value) {
    // Null-safe comparison because description is nullable. An equal value returns this instead of
    // a copy.
    if (equals(this.description, value)) return this;
    return new ImmutableCourseDetailPartialVenue(
        value,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#freeSpots() freeSpots} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for freeSpots
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withFreeSpots(int value) {
    // Primitive comparison, so the same count returns this.
    if (this.freeSpots == value) return this;
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        value,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#maxParticipants() maxParticipants} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxParticipants
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withMaxParticipants(int value) {
    if (this.maxParticipants == value) return this;
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        value,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#userCanBookBit() userCanBookBit} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userCanBookBit
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withUserCanBookBit(int value) {
    if (this.userCanBookBit == value) return this;
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        value,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#cancelUntil() cancelUntil} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cancelUntil (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withCancelUntil(Date value) {
    // Reference comparison only. An equal but distinct Date still produces a new instance, and the
    // Date object is stored as given.
    if (this.cancelUntil == value) return this;
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        value,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object with elements that replace the content of {@link CourseDetailPartialVenue#images() images}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withImages(CourseImage... elements) {
    // The varargs form has no sameness shortcut and always yields a new instance. A null element
    // throws NullPointerException "element". No clone is needed, since createSafeList already
    // built a fresh list.
    List<CourseImage> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        newValue,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object with elements that replace the content of {@link CourseDetailPartialVenue#images() images}.
   * A shallow reference equality check on the given iterable is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of images elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withImages(Iterable<? extends CourseImage> elements) {
    // Returns this only when given the very list this instance holds, such as the result of
    // images(). An equal but different list still produces a copy.
    if (this.images == elements) return this;
    List<CourseImage> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        newValue,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object with elements that replace the content of {@link CourseDetailPartialVenue#membershipsRequired() membershipsRequired}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withMembershipsRequired(String... elements) {
    // The varargs form always yields a new instance. A null element throws NullPointerException
    // "element".
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        newValue,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object with elements that replace the content of {@link CourseDetailPartialVenue#membershipsRequired() membershipsRequired}.
   * A shallow reference equality check on the given iterable is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of membershipsRequired elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withMembershipsRequired(Iterable<String> elements) {
    // Returns this only when given the very list this instance holds. An equal but different
    // iterable still produces a copy.
    if (this.membershipsRequired == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        newValue,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#venue() venue} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for venue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withVenue(CourseVenue value) {
    // The identity check comes first, so a null argument passes it, since the field is never null.
    // It is then rejected by requireNonNull with "venue".
    if (this.venue == value) return this;
    CourseVenue newValue = requireNonNull(value, "venue");
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        newValue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#userBooking() userBooking} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userBooking (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableCourseDetailPartialVenue withUserBooking(CourseBooking value) {
    // Reference check on a nullable field. Passing null when the field is already null returns
    // this.
    if (this.userBooking == value) return this;
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        value,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withId(int value) {
    if (this.id == value) return this;
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withTitle(String value) {
    // title is never null here, so calling equals on it cannot fail. A null value compares unequal
    // and then fails in requireNonNull with "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#date() date} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withDate(String value) {
    // date is never null here. A null value compares unequal and then fails with
    // NullPointerException "date".
    if (this.date.equals(value)) return this;
    String newValue = requireNonNull(value, "date");
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#startTime() startTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withStartTime(String value) {
    if (this.startTime.equals(value)) return this;
    String newValue = requireNonNull(value, "startTime");
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#endTime() endTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withEndTime(String value) {
    if (this.endTime.equals(value)) return this;
    String newValue = requireNonNull(value, "endTime");
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#sport() sport} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sport
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withSport(Sport value) {
    // Reference comparison. A null value differs from the non-null field and then fails with
    // "sport".
    if (this.sport == value) return this;
    Sport newValue = requireNonNull(value, "sport");
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#courseType() courseType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for courseType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withCourseType(String value) {
    if (this.courseType.equals(value)) return this;
    String newValue = requireNonNull(value, "courseType");
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#bookingType() bookingType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withBookingType(String value) {
    if (this.bookingType.equals(value)) return this;
    String newValue = requireNonNull(value, "bookingType");
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * Copy the current immutable object by setting a value for the {@link CourseDetailPartialVenue#external() external} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetailPartialVenue withExternal(Boolean value) {
    // Null-safe value check because external is nullable.
    if (equals(this.external, value)) return this;
    return new ImmutableCourseDetailPartialVenue(
        this.description,
        this.freeSpots,
        this.maxParticipants,
        this.userCanBookBit,
        this.cancelUntil,
        this.images,
        this.membershipsRequired,
        this.venue,
        this.userBooking,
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
   * This instance is equal to all instances of {@code ImmutableCourseDetailPartialVenue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCourseDetailPartialVenue
        && equalTo((ImmutableCourseDetailPartialVenue) another);
  }

  /**
   * Compares the stored derived fields directly, since they are always set once construction
   * finishes. The same twenty-one attributes feed hashCode, which keeps equal instances at equal
   * hashes.
   */
  private boolean equalTo(ImmutableCourseDetailPartialVenue another) {
    return equals(description, another.description)
        && freeSpots == another.freeSpots
        && maxParticipants == another.maxParticipants
        && userCanBookBit == another.userCanBookBit
        && equals(cancelUntil, another.cancelUntil)
        && descriptionOpt.equals(another.descriptionOpt)
        && cancelUntilOpt.equals(another.cancelUntilOpt)
        && userCanBook == another.userCanBook
        && images.equals(another.images)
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
   * Computes a hash code from attributes: {@code description}, {@code freeSpots}, {@code maxParticipants}, {@code userCanBookBit}, {@code cancelUntil}, {@code descriptionOpt}, {@code cancelUntilOpt}, {@code userCanBook}, {@code images}, {@code membershipsRequired}, {@code venue}, {@code userBooking}, {@code id}, {@code title}, {@code date}, {@code startTime}, {@code endTime}, {@code sport}, {@code courseType}, {@code bookingType}, {@code external}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + value, and int overflow wraps silently. Example: starting at
    // 5381, a null description gives 5381 * 33 + 0 = 177573. A freeSpots of 3 then gives 177573 *
    // 33 + 3 = 5859912.
    int h = 5381;
    h += (h << 5) + hashCode(description);
    h += (h << 5) + freeSpots;
    h += (h << 5) + maxParticipants;
    h += (h << 5) + userCanBookBit;
    h += (h << 5) + hashCode(cancelUntil);
    h += (h << 5) + descriptionOpt.hashCode();
    h += (h << 5) + cancelUntilOpt.hashCode();
    // These are the same constants Boolean.hashCode uses for true and false.
    h += (h << 5) + (userCanBook ? 1231 : 1237);
    h += (h << 5) + images.hashCode();
    h += (h << 5) + membershipsRequired.hashCode();
    h += (h << 5) + venue.hashCode();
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
   * Prints the immutable value {@code CourseDetailPartialVenue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Derived values are printed from their stored fields, which are set once construction ends.
    return "CourseDetailPartialVenue{"
        + "description=" + description
        + ", freeSpots=" + freeSpots
        + ", maxParticipants=" + maxParticipants
        + ", userCanBookBit=" + userCanBookBit
        + ", cancelUntil=" + cancelUntil
        + ", descriptionOpt=" + descriptionOpt
        + ", cancelUntilOpt=" + cancelUntilOpt
        + ", userCanBook=" + userCanBook
        + ", images=" + images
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
   * Creates an immutable copy of a {@link CourseDetailPartialVenue} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CourseDetailPartialVenue instance
   */
  public static ImmutableCourseDetailPartialVenue copyOf(CourseDetailPartialVenue instance) {
    // An existing immutable instance is returned unchanged rather than copied. A null instance
    // fails in the builder with NullPointerException "instance".
    if (instance instanceof ImmutableCourseDetailPartialVenue) {
      return (ImmutableCourseDetailPartialVenue) instance;
    }
    // A null required value in the source throws NullPointerException from the matching setter. A
    // required attribute left unset throws IllegalStateException from build().
    return ImmutableCourseDetailPartialVenue.builder()
        .from(instance)
        .build();
  }

  /**
   * Throws NullPointerException whose message is the attribute name, so the caller sees which
   * value was null.
   */
  private static <T> T requireNonNull(T value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }

  // Null-safe equality
  private static boolean equals(Object first, Object second) {
    // The same reference, including both null, counts as equal. Otherwise a null first argument is
    // unequal.
    return first == second || first != null && first.equals(second);
  }

  // Null-safe hash code, 0 for null
  private static int hashCode(Object value) {
    // Null contributes 0 to the running hash.
    return value != null ? value.hashCode() : 0;
  }

  /**
   * Copies the iterable into a fresh ArrayList, so later changes to the caller's collection do not
   * reach the instance. An empty Collection short-circuits to the shared empty list, while a
   * non-Collection iterable is always walked. skipNulls is tested first and drops nulls.
   * Otherwise, with checkNulls set, a null element throws NullPointerException "element".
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
      if (checkNulls) {
        requireNonNull(element, "element");
      }
      list.add(element);
    }
    return list;
  }

  /**
   * Wraps a list as read-only. Zero elements give the shared empty list, one gives a singleton,
   * and more give an unmodifiable view. clone must be true when the caller still holds the list,
   * as the builder does, or later edits would show through the view.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Without cloning, this list itself becomes the stored value, so its spare capacity is
        // trimmed once here.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * Creates a builder for {@link ImmutableCourseDetailPartialVenue ImmutableCourseDetailPartialVenue}.
   * <pre>
   * ImmutableCourseDetailPartialVenue.builder()
   *    .description(String | null) // nullable {@link CourseDetailPartialVenue#description() description}
   *    .freeSpots(int) // required {@link CourseDetailPartialVenue#freeSpots() freeSpots}
   *    .maxParticipants(int) // required {@link CourseDetailPartialVenue#maxParticipants() maxParticipants}
   *    .userCanBookBit(int) // required {@link CourseDetailPartialVenue#userCanBookBit() userCanBookBit}
   *    .cancelUntil(java.util.Date | null) // nullable {@link CourseDetailPartialVenue#cancelUntil() cancelUntil}
   *    .addImages|addAllImages(com.zaltalia.models.CourseImage) // {@link CourseDetailPartialVenue#images() images} elements
   *    .images(Iterable&lt;? extends com.zaltalia.models.CourseImage&gt;) // replaces previously added elements to {@link CourseDetailPartialVenue#images() images}
   *    .addMembershipsRequired|addAllMembershipsRequired(String) // {@link CourseDetailPartialVenue#membershipsRequired() membershipsRequired} elements
   *    .membershipsRequired(Iterable&lt;String&gt;) // replaces previously added elements to {@link CourseDetailPartialVenue#membershipsRequired() membershipsRequired}
   *    .venue(com.zaltalia.models.CourseVenue) // required {@link CourseDetailPartialVenue#venue() venue}
   *    .userBooking(com.zaltalia.models.CourseBooking | null) // nullable {@link CourseDetailPartialVenue#userBooking() userBooking}
   *    .id(int) // required {@link CourseDetailPartialVenue#id() id}
   *    .title(String) // required {@link CourseDetailPartialVenue#title() title}
   *    .date(String) // required {@link CourseDetailPartialVenue#date() date}
   *    .startTime(String) // required {@link CourseDetailPartialVenue#startTime() startTime}
   *    .endTime(String) // required {@link CourseDetailPartialVenue#endTime() endTime}
   *    .sport(com.zaltalia.models.Sport) // required {@link CourseDetailPartialVenue#sport() sport}
   *    .courseType(String) // required {@link CourseDetailPartialVenue#courseType() courseType}
   *    .bookingType(String) // required {@link CourseDetailPartialVenue#bookingType() bookingType}
   *    .external(Boolean | null) // nullable {@link CourseDetailPartialVenue#external() external}
   *    .build();
   * </pre>
   * @return A new ImmutableCourseDetailPartialVenue builder
   */
  public static ImmutableCourseDetailPartialVenue.Builder builder() {
    // Each call returns a fresh builder with all required bits set and empty lists.
    return new ImmutableCourseDetailPartialVenue.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCourseDetailPartialVenue ImmutableCourseDetailPartialVenue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. Together the 12 bits make 0xfff, the start value of
     * initBits.
     */
    private static final long INIT_BIT_FREE_SPOTS = 0x1L;
    private static final long INIT_BIT_MAX_PARTICIPANTS = 0x2L;
    private static final long INIT_BIT_USER_CAN_BOOK_BIT = 0x4L;
    private static final long INIT_BIT_VENUE = 0x8L;
    private static final long INIT_BIT_ID = 0x10L;
    private static final long INIT_BIT_TITLE = 0x20L;
    private static final long INIT_BIT_DATE = 0x40L;
    private static final long INIT_BIT_START_TIME = 0x80L;
    private static final long INIT_BIT_END_TIME = 0x100L;
    private static final long INIT_BIT_SPORT = 0x200L;
    private static final long INIT_BIT_COURSE_TYPE = 0x400L;
    private static final long INIT_BIT_BOOKING_TYPE = 0x800L;
    /**
     * Starts with all 12 required bits set. Each required setter clears its bit, and build()
     * demands zero. Nullable attributes and the two lists have no bit and may be left unset.
     * Example: if only venue and id were never set, initBits is 0x8 | 0x10 = 0x18.
     */
    private long initBits = 0xfffL;

    private String description;
    private int freeSpots;
    private int maxParticipants;
    private int userCanBookBit;
    private Date cancelUntil;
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

    /**
     * Instances come only from builder().
     */
    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseLimitedAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
  public final Builder from(CourseLimitedAbs instance) {
      requireNonNull(instance, "instance");
      // The cast selects the private from(Object) overload instead of recursing into this one. An
      // object implementing several of the interfaces is still copied in one pass.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseWithBookingStatusAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
  public final Builder from(CourseWithBookingStatusAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseDetailAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
  public final Builder from(CourseDetailAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
  public final Builder from(CourseAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseDetailPartialVenue} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
  public final Builder from(CourseDetailPartialVenue instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Each block runs for every interface the object implements, so one call fills all shared
     * attributes. Nullable attributes are copied only when the source has a value, so a null there
     * keeps any value already in the builder. Required scalars always overwrite. List elements are
     * appended after any already added.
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
      if (object instanceof CourseDetailAbs) {
        CourseDetailAbs instance = (CourseDetailAbs) object;
        String descriptionValue = instance.description();
        if (descriptionValue != null) {
          description(descriptionValue);
        }
        freeSpots(instance.freeSpots());
        userCanBookBit(instance.userCanBookBit());
        Date cancelUntilValue = instance.cancelUntil();
        if (cancelUntilValue != null) {
          cancelUntil(cancelUntilValue);
        }
        maxParticipants(instance.maxParticipants());
      }
      if (object instanceof CourseAbs) {
        CourseAbs instance = (CourseAbs) object;
        // Appended, not replaced, so calling from twice with the same source duplicates these
        // elements.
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
     * Initializes the value for the {@link CourseDetailPartialVenue#description() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#freeSpots() freeSpots} attribute.
     * @param freeSpots The value for freeSpots 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder freeSpots(int freeSpots) {
      this.freeSpots = freeSpots;
      // Clearing the bit marks freeSpots as supplied. Calling the setter again leaves it cleared
      // and only replaces the value.
      initBits &= ~INIT_BIT_FREE_SPOTS;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#maxParticipants() maxParticipants} attribute.
     * @param maxParticipants The value for maxParticipants 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder maxParticipants(int maxParticipants) {
      this.maxParticipants = maxParticipants;
      initBits &= ~INIT_BIT_MAX_PARTICIPANTS;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#userCanBookBit() userCanBookBit} attribute.
     * @param userCanBookBit The value for userCanBookBit 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder userCanBookBit(int userCanBookBit) {
      this.userCanBookBit = userCanBookBit;
      initBits &= ~INIT_BIT_USER_CAN_BOOK_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#cancelUntil() cancelUntil} attribute.
     * @param cancelUntil The value for cancelUntil (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cancelUntil(Date cancelUntil) {
      this.cancelUntil = cancelUntil;
      return this;
    }

    /**
     * Adds one element to {@link CourseDetailPartialVenue#images() images} list.
     * @param element A images element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(CourseImage element) {
      // A null element is rejected with NullPointerException "images element" and nothing is
      // added.
      this.images.add(requireNonNull(element, "images element"));
      return this;
    }

    /**
     * Adds elements to {@link CourseDetailPartialVenue#images() images} list.
     * @param elements An array of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(CourseImage... elements) {
      for (CourseImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CourseDetailPartialVenue#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder images(Iterable<? extends CourseImage> elements) {
      // Clearing first makes this a replace rather than an append. A null element part way through
      // stops with NullPointerException, leaving only the elements before it.
      this.images.clear();
      return addAllImages(elements);
    }

    /**
     * Adds elements to {@link CourseDetailPartialVenue#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllImages(Iterable<? extends CourseImage> elements) {
      for (CourseImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link CourseDetailPartialVenue#membershipsRequired() membershipsRequired} list.
     * @param element A membershipsRequired element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addMembershipsRequired(String element) {
      // A null element is rejected with NullPointerException "membershipsRequired element".
      this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      return this;
    }

    /**
     * Adds elements to {@link CourseDetailPartialVenue#membershipsRequired() membershipsRequired} list.
     * @param elements An array of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addMembershipsRequired(String... elements) {
      for (String element : elements) {
        this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CourseDetailPartialVenue#membershipsRequired() membershipsRequired} list.
     * @param elements An iterable of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder membershipsRequired(Iterable<String> elements) {
      // Clearing first makes this a replace. A null element part way through leaves only the
      // elements before it.
      this.membershipsRequired.clear();
      return addAllMembershipsRequired(elements);
    }

    /**
     * Adds elements to {@link CourseDetailPartialVenue#membershipsRequired() membershipsRequired} list.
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
     * Initializes the value for the {@link CourseDetailPartialVenue#venue() venue} attribute.
     * @param venue The value for venue 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder venue(CourseVenue venue) {
      // A null venue throws before the bit is cleared, so the attribute still counts as missing.
      this.venue = requireNonNull(venue, "venue");
      initBits &= ~INIT_BIT_VENUE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#userBooking() userBooking} attribute.
     * @param userBooking The value for userBooking (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    public final Builder userBooking(CourseBooking userBooking) {
      this.userBooking = userBooking;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(String date) {
      this.date = requireNonNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#startTime() startTime} attribute.
     * @param startTime The value for startTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder startTime(String startTime) {
      this.startTime = requireNonNull(startTime, "startTime");
      initBits &= ~INIT_BIT_START_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#endTime() endTime} attribute.
     * @param endTime The value for endTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder endTime(String endTime) {
      this.endTime = requireNonNull(endTime, "endTime");
      initBits &= ~INIT_BIT_END_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#sport() sport} attribute.
     * @param sport The value for sport 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sport(Sport sport) {
      this.sport = requireNonNull(sport, "sport");
      initBits &= ~INIT_BIT_SPORT;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#courseType() courseType} attribute.
     * @param courseType The value for courseType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder courseType(String courseType) {
      this.courseType = requireNonNull(courseType, "courseType");
      initBits &= ~INIT_BIT_COURSE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#bookingType() bookingType} attribute.
     * @param bookingType The value for bookingType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingType(String bookingType) {
      this.bookingType = requireNonNull(bookingType, "bookingType");
      initBits &= ~INIT_BIT_BOOKING_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetailPartialVenue#external() external} attribute.
     * @param external The value for external (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder external(Boolean external) {
      this.external = external;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCourseDetailPartialVenue ImmutableCourseDetailPartialVenue}.
     * @return An immutable instance of CourseDetailPartialVenue
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCourseDetailPartialVenue build() {
      // Any bit still set names a required attribute that was never supplied.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Both lists are copied (clone true) because the builder keeps its own mutable lists. Adding
      // to the builder after build() does not change the built instance.
      return new ImmutableCourseDetailPartialVenue(
          description,
          freeSpots,
          maxParticipants,
          userCanBookBit,
          cancelUntil,
          createUnmodifiableList(true, images),
          createUnmodifiableList(true, membershipsRequired),
          venue,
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

    /**
     * Names the missing attributes in bit order. For example, initBits 0x18 gives "[venue, id]".
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_FREE_SPOTS) != 0) attributes.add("freeSpots");
      if ((initBits & INIT_BIT_MAX_PARTICIPANTS) != 0) attributes.add("maxParticipants");
      if ((initBits & INIT_BIT_USER_CAN_BOOK_BIT) != 0) attributes.add("userCanBookBit");
      if ((initBits & INIT_BIT_VENUE) != 0) attributes.add("venue");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_DATE) != 0) attributes.add("date");
      if ((initBits & INIT_BIT_START_TIME) != 0) attributes.add("startTime");
      if ((initBits & INIT_BIT_END_TIME) != 0) attributes.add("endTime");
      if ((initBits & INIT_BIT_SPORT) != 0) attributes.add("sport");
      if ((initBits & INIT_BIT_COURSE_TYPE) != 0) attributes.add("courseType");
      if ((initBits & INIT_BIT_BOOKING_TYPE) != 0) attributes.add("bookingType");
      return "Cannot build CourseDetailPartialVenue, some of required attributes are not set " + attributes;
    }
  }
}
