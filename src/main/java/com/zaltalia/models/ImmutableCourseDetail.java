package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Value class for CourseDetail. Instances come only from Builder, copyOf or the with-methods,
 * since the constructor is private. Required attributes are never null here. Only description,
 * cancelUntil, userBooking and external may be null. The images and membershipsRequired lists are
 * unmodifiable.
 */
public final class ImmutableCourseDetail extends CourseDetail {

  /**
   * Build stages of each derived value inside InitShim. A value moves from UNINITIALIZED to
   * INITIALIZING to INITIALIZED. Finding it at INITIALIZING on entry means the derived methods
   * call each other in a loop.
   */
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * Non-null only while the constructor runs. Field initializers run before the constructor body,
   * so the shim already exists when the derived values are requested and is dropped once they are
   * stored.
   */
  private transient volatile InitShim initShim = new InitShim();

  private ImmutableCourseDetail(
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
    // Derived values are computed only after every plain field is assigned, because the inherited
    // derived methods may read those fields through the accessors. Moving these lines above the
    // assignments would let them see defaults such as null or 0.
    this.descriptionOpt = this.initShim.descriptionOpt();
    this.cancelUntilOpt = this.initShim.cancelUntilOpt();
    this.userCanBook = this.initShim.userCanBook();
    // Clearing the shim switches descriptionOpt(), cancelUntilOpt() and userCanBook() over to the
    // final fields. Before this line those accessors still go through the shim, so any call made
    // during construction gets the same cached value.
    this.initShim = null;
  }

  /**
   * Computes each derived value at most once per instance and detects cycles. If computing one
   * derived value asks for another that is still being computed, it throws IllegalStateException
   * instead of recursing until the stack overflows.
   */
  private final class InitShim {
    private int descriptionOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> descriptionOpt;

    b_2<String> descriptionOpt() {
      // Re-entry while this value is still being computed means a cycle, for example
      // descriptionOpt depending on userCanBook, which in turn depends on descriptionOpt.
      if (descriptionOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (descriptionOptBuildStage == STAGE_UNINITIALIZED) {
        descriptionOptBuildStage = STAGE_INITIALIZING;
        // The inherited computation must not return null. A null result fails construction with a
        // NullPointerException naming the attribute.
        this.descriptionOpt = requireNonNull(ImmutableCourseDetail.super.descriptionOpt(), "descriptionOpt");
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
        this.cancelUntilOpt = requireNonNull(ImmutableCourseDetail.super.cancelUntilOpt(), "cancelUntilOpt");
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
        // The result is a primitive and cannot be null, so unlike the two Option values no null
        // check is applied.
        this.userCanBook = ImmutableCourseDetail.super.userCanBook();
        userCanBookBuildStage = STAGE_INITIALIZED;
      }
      return this.userCanBook;
    }

    /**
     * Lists every attribute currently mid-computation, so a cycle message names all the members
     * found so far, for example "[descriptionOpt, userCanBook]".
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (descriptionOptBuildStage == STAGE_INITIALIZING) attributes.add("descriptionOpt");
      if (cancelUntilOptBuildStage == STAGE_INITIALIZING) attributes.add("cancelUntilOpt");
      if (userCanBookBuildStage == STAGE_INITIALIZING) attributes.add("userCanBook");
      return "Cannot build CourseDetail, attribute initializers form cycle" + attributes;
    }
  }

  private final String description;
  private final int freeSpots;
  private final int maxParticipants;
  private final int userCanBookBit;
  private final Date cancelUntil;
  private final b_2<String> descriptionOpt;
  private final b_2<Date> cancelUntilOpt;
  private final boolean userCanBook;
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
   * @return The derived {@code descriptionOpt} value
   */
  @Override
  public b_2<String> descriptionOpt() {
    // Reads the volatile field once into a local, so the null check and the call use the same
    // reference.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.descriptionOpt()
        : this.descriptionOpt;
  }

  /**
   * @return The derived {@code cancelUntilOpt} value
   */
  @Override
  public b_2<Date> cancelUntilOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.cancelUntilOpt()
        : this.cancelUntilOpt;
  }

  /**
   * @return The derived {@code userCanBook} value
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withDescription(String value) {
    // Uses null-safe equality because description may be null. Passing null clears it.
    if (equals(this.description, value)) return this;
    // Every copy goes through the constructor, so derived values are recomputed from the new field
    // values rather than carried over from this instance.
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#freeSpots() freeSpots} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for freeSpots
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withFreeSpots(int value) {
    if (this.freeSpots == value) return this;
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#maxParticipants() maxParticipants} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxParticipants
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withMaxParticipants(int value) {
    if (this.maxParticipants == value) return this;
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#userCanBookBit() userCanBookBit} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userCanBookBit
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withUserCanBookBit(int value) {
    if (this.userCanBookBit == value) return this;
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#cancelUntil() cancelUntil} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cancelUntil
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withCancelUntil(Date value) {
    // Compares references, so an equal but distinct Date still yields a new instance.
    if (this.cancelUntil == value) return this;
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object with elements that replace the content of {@link CourseDetail#images() images}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourseDetail withImages(CourseImage... elements) {
    // The array is copied into a fresh list, so later writes to the caller's array do not reach
    // this instance. There is no identity shortcut here, so a new instance is always returned. A
    // null element throws NullPointerException.
    List<CourseImage> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object with elements that replace the content of {@link CourseDetail#images() images}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of images elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourseDetail withImages(Iterable<? extends CourseImage> elements) {
    // The shortcut applies only when the exact list held by this instance is passed back. An equal
    // list with the same elements still produces a new instance.
    if (this.images == elements) return this;
    // createSafeList already built a fresh list, so clone is false and no second copy is made. A
    // null element throws NullPointerException.
    List<CourseImage> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object with elements that replace the content of {@link CourseDetail#membershipsRequired() membershipsRequired}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourseDetail withMembershipsRequired(String... elements) {
    // The array is copied into a fresh list and a new instance is always returned. A null element
    // throws NullPointerException.
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object with elements that replace the content of {@link CourseDetail#membershipsRequired() membershipsRequired}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of membershipsRequired elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCourseDetail withMembershipsRequired(Iterable<String> elements) {
    // Only the identical list reference short-circuits. An equal but distinct list still produces
    // a new instance.
    if (this.membershipsRequired == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#venue() venue} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for venue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withVenue(CourseVenue value) {
    if (this.venue == value) return this;
    // The identity check runs first, but venue is never null on an instance, so passing null
    // always reaches this line and throws NullPointerException.
    CourseVenue newValue = requireNonNull(value, "venue");
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#userBooking() userBooking} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userBooking (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableCourseDetail withUserBooking(CourseBooking value) {
    // Null is accepted and produces a copy without a booking.
    if (this.userBooking == value) return this;
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withId(int value) {
    if (this.id == value) return this;
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withTitle(String value) {
    // For a null value, equals returns false and the next line throws NullPointerException naming
    // the attribute. The same order applies to date, startTime, endTime, courseType and
    // bookingType.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#date() date} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withDate(String value) {
    if (this.date.equals(value)) return this;
    String newValue = requireNonNull(value, "date");
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#startTime() startTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withStartTime(String value) {
    if (this.startTime.equals(value)) return this;
    String newValue = requireNonNull(value, "startTime");
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#endTime() endTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withEndTime(String value) {
    if (this.endTime.equals(value)) return this;
    String newValue = requireNonNull(value, "endTime");
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#sport() sport} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for sport
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withSport(Sport value) {
    // Compares references, so only the same Sport object counts as unchanged. A null value throws
    // on the next line.
    if (this.sport == value) return this;
    Sport newValue = requireNonNull(value, "sport");
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#courseType() courseType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for courseType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withCourseType(String value) {
    if (this.courseType.equals(value)) return this;
    String newValue = requireNonNull(value, "courseType");
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#bookingType() bookingType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withBookingType(String value) {
    if (this.bookingType.equals(value)) return this;
    String newValue = requireNonNull(value, "bookingType");
    return new ImmutableCourseDetail(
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
   * Copy the current immutable object by setting a value for the {@link CourseDetail#external() external} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for external (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseDetail withExternal(Boolean value) {
    // Null is accepted, and the null-safe comparison treats two nulls as unchanged.
    if (equals(this.external, value)) return this;
    return new ImmutableCourseDetail(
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
   * This instance is equal to all instances of {@code ImmutableCourseDetail} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Equality is limited to this class. Another CourseDetail implementation with identical values
    // is never equal to an instance of this class.
    return another instanceof ImmutableCourseDetail
        && equalTo((ImmutableCourseDetail) another);
  }

  private boolean equalTo(ImmutableCourseDetail another) {
    // Only description, cancelUntil, userBooking and external can be null, so only they use the
    // null-safe helper. Calling equals directly on them would throw.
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
   * Two nulls are equal. A null and a non-null value are not.
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  /**
   * Computes a hash code from attributes: {@code description}, {@code freeSpots}, {@code maxParticipants}, {@code userCanBookBit}, {@code cancelUntil}, {@code descriptionOpt}, {@code cancelUntilOpt}, {@code userCanBook}, {@code images}, {@code membershipsRequired}, {@code venue}, {@code userBooking}, {@code id}, {@code title}, {@code date}, {@code startTime}, {@code endTime}, {@code sport}, {@code courseType}, {@code bookingType}, {@code external}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash starts at 5381 and each step h += (h << 5) + x equals h = h * 33 + x. Int overflow
    // wraps silently, which is harmless for a hash. With description null, the first step gives
    // 5381 * 33 + 0 = 177573.
    int h = 5381;
    // Nullable attributes go through the null-safe helper, which contributes 0 for null. The
    // others are never null here and are hashed directly.
    h += (h << 5) + hashCode(description);
    h += (h << 5) + freeSpots;
    h += (h << 5) + maxParticipants;
    h += (h << 5) + userCanBookBit;
    h += (h << 5) + hashCode(cancelUntil);
    // Derived values are hashed just as they are compared in equalTo, which keeps hashCode
    // consistent with equals.
    h += (h << 5) + descriptionOpt.hashCode();
    h += (h << 5) + cancelUntilOpt.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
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
   * Null hashes to 0, so a null attribute still shifts the running hash.
   */
  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Prints the immutable value {@code CourseDetail} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CourseDetail{"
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
   * Creates an immutable copy of a {@link CourseDetail} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CourseDetail instance
   */
  public static ImmutableCourseDetail copyOf(CourseDetail instance) {
    // An instance of this class cannot change, so it is returned as is and no copy is made.
    if (instance instanceof ImmutableCourseDetail) {
      return (ImmutableCourseDetail) instance;
    }
    // Any other implementation goes through the builder. A source that leaves a required attribute
    // unset makes build() throw IllegalStateException.
    return ImmutableCourseDetail.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCourseDetail ImmutableCourseDetail}.
   * @return A new ImmutableCourseDetail builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Empty collections return the shared empty list without iterating. If both flags are set,
   * skipNulls wins because it is checked first. With checkNulls set, a null element throws
   * NullPointerException with the message "element".
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 map to the shared empty list or a singleton, so no backing array is kept. With
   * clone false, the given list itself is wrapped, so the caller must pass a list that no one else
   * keeps. With clone true, a copy is taken, so later changes to the source do not show through.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        // Spare capacity is dropped because the wrapped list never grows again.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * Builds instances of type {@link ImmutableCourseDetail ImmutableCourseDetail}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe.</em>
   */
  public static final class Builder {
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
     * One bit per required attribute. The twelve bits 0x1 through 0x800 OR together to 0xfff. Each
     * required setter clears its bit, and build() demands zero. Adding a required attribute needs
     * a new bit and a wider starting mask.
     */
    private long initBits = 0xfffL;

    private String description;
    private int freeSpots;
    private int maxParticipants;
    private int userCanBookBit;
    private Date cancelUntil;
    /**
     * The lists start empty, so the add methods never meet null. They stay mutable until build()
     * copies them.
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

    /**
     * Builder constructor is not visible.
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
      // A null source fails here with NullPointerException before any attribute is touched.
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
     * Fill a builder with attribute values from the provided {@code CourseDetail} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseDetail instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * All typed from overloads funnel here, so each type the object implements contributes its own
     * attributes, whichever overload was called. The four blocks set disjoint attributes, so their
     * order does not matter.
     */
    private void from(Object object) {
      if (object instanceof CourseLimitedAbs) {
        CourseLimitedAbs instance = (CourseLimitedAbs) object;
        date(instance.date());
        courseType(instance.courseType());
        // A null optional value in the source is skipped, so it keeps whatever the builder already
        // holds instead of clearing it. The same holds for description, cancelUntil and
        // userBooking.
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
        // Lists are appended, not replaced, so filling from two sources or calling from twice
        // duplicates elements.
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
     * Initializes the value for the {@link CourseDetail#description() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(String description) {
      // Optional attributes have no init bit, so build() accepts them unset and they stay null.
      this.description = description;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#freeSpots() freeSpots} attribute.
     * @param freeSpots The value for freeSpots 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder freeSpots(int freeSpots) {
      this.freeSpots = freeSpots;
      // Clearing the bit marks the attribute as set. Calling the setter again just overwrites the
      // value.
      initBits &= ~INIT_BIT_FREE_SPOTS;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#maxParticipants() maxParticipants} attribute.
     * @param maxParticipants The value for maxParticipants 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder maxParticipants(int maxParticipants) {
      this.maxParticipants = maxParticipants;
      initBits &= ~INIT_BIT_MAX_PARTICIPANTS;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#userCanBookBit() userCanBookBit} attribute.
     * @param userCanBookBit The value for userCanBookBit 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder userCanBookBit(int userCanBookBit) {
      this.userCanBookBit = userCanBookBit;
      initBits &= ~INIT_BIT_USER_CAN_BOOK_BIT;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#cancelUntil() cancelUntil} attribute.
     * @param cancelUntil The value for cancelUntil (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cancelUntil(Date cancelUntil) {
      this.cancelUntil = cancelUntil;
      return this;
    }

    /**
     * Adds one element to {@link CourseDetail#images() images} list.
     * @param element A images element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(CourseImage element) {
      // Null elements are rejected at insertion with NullPointerException, so the list never holds
      // null.
      this.images.add(requireNonNull(element, "images element"));
      return this;
    }

    /**
     * Adds elements to {@link CourseDetail#images() images} list.
     * @param elements An array of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(CourseImage... elements) {
      // Elements before a null one are already added when the NullPointerException is thrown, and
      // they stay in the list.
      for (CourseImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CourseDetail#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder images(Iterable<? extends CourseImage> elements) {
      // Clearing first turns the append into a replace. The same applies to membershipsRequired.
      this.images.clear();
      return addAllImages(elements);
    }

    /**
     * Adds elements to {@link CourseDetail#images() images} list.
     * Elements are added in the odering of the provided iterable 
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllImages(Iterable<? extends CourseImage> elements) {
      // Elements before a null one are already added when the NullPointerException is thrown, and
      // they stay in the list.
      for (CourseImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link CourseDetail#membershipsRequired() membershipsRequired} list.
     * @param element A membershipsRequired element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addMembershipsRequired(String element) {
      this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      return this;
    }

    /**
     * Adds elements to {@link CourseDetail#membershipsRequired() membershipsRequired} list.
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
     * Sets or replaces all elements for {@link CourseDetail#membershipsRequired() membershipsRequired} list.
     * @param elements An iterable of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder membershipsRequired(Iterable<String> elements) {
      this.membershipsRequired.clear();
      return addAllMembershipsRequired(elements);
    }

    /**
     * Adds elements to {@link CourseDetail#membershipsRequired() membershipsRequired} list.
     * Elements are added in the odering of the provided iterable 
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
     * Initializes the value for the {@link CourseDetail#venue() venue} attribute.
     * @param venue The value for venue 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder venue(CourseVenue venue) {
      // A null venue fails here at set time, and its bit stays set.
      this.venue = requireNonNull(venue, "venue");
      initBits &= ~INIT_BIT_VENUE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#userBooking() userBooking} attribute.
     * @param userBooking The value for userBooking (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    public final Builder userBooking(CourseBooking userBooking) {
      this.userBooking = userBooking;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#date() date} attribute.
     * @param date The value for date 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(String date) {
      this.date = requireNonNull(date, "date");
      initBits &= ~INIT_BIT_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#startTime() startTime} attribute.
     * @param startTime The value for startTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder startTime(String startTime) {
      this.startTime = requireNonNull(startTime, "startTime");
      initBits &= ~INIT_BIT_START_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#endTime() endTime} attribute.
     * @param endTime The value for endTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder endTime(String endTime) {
      this.endTime = requireNonNull(endTime, "endTime");
      initBits &= ~INIT_BIT_END_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#sport() sport} attribute.
     * @param sport The value for sport 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sport(Sport sport) {
      this.sport = requireNonNull(sport, "sport");
      initBits &= ~INIT_BIT_SPORT;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#courseType() courseType} attribute.
     * @param courseType The value for courseType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder courseType(String courseType) {
      this.courseType = requireNonNull(courseType, "courseType");
      initBits &= ~INIT_BIT_COURSE_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#bookingType() bookingType} attribute.
     * @param bookingType The value for bookingType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingType(String bookingType) {
      this.bookingType = requireNonNull(bookingType, "bookingType");
      initBits &= ~INIT_BIT_BOOKING_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseDetail#external() external} attribute.
     * @param external The value for external (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder external(Boolean external) {
      this.external = external;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCourseDetail ImmutableCourseDetail}.
     * @return An immutable instance of CourseDetail
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCourseDetail build() {
      // For example, if only venue and id were never set, initBits is 0x8 | 0x10 = 0x18 and the
      // message ends with [venue, id].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The lists are cloned because the builder keeps its own mutable lists. Later builder calls
      // do not affect an instance that was already built, and the builder may be reused.
      return new ImmutableCourseDetail(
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
     * Names are listed in bit order, from freeSpots to bookingType.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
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
      return "Cannot build CourseDetail, some of required attributes are not set " + attributes;
    }
  }
}
