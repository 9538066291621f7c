package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Value class whose instances never change after construction. Every with* method returns either
 * this or a new instance built through the private constructor. The Builder is the only other way
 * in. The four *Opt attributes are not passed in; they are derived once, during construction.
 */
public final class ImmutableVenue extends Venue {
  /**
   * phone, website, name and location are never null here: the Builder rejects null for them and
   * refuses to build until all are set, and withPhone, withWebsite, withName and withLocation
   * reject null too. equalTo, hashCode and the with* equality checks rely on this and call methods
   * on them directly.
   */
  private final String phone;
  private final String openingHours;
  private final String bookingLimits;
  private final String importantInfo;
  private final String description;
  private final String website;
  private final VenueLocation location;
  private final int id;
  private final String name;
  /**
   * The three lists are always unmodifiable and never contain null elements, whether they come
   * from build() or from a with* method.
   */
  private final List<String> membershipsRequired;
  private final List<VenueImage> images;
  private final List<Sport> sports;
  /**
   * Holds the derived values after construction finishes. While the constructor is still running,
   * the *Opt accessors read from initShim instead.
   */
  private final b_2<String> openingHoursOpt;
  private final b_2<String> bookingLimitsOpt;
  private final b_2<String> importantInfoOpt;
  private final b_2<String> descriptionOpt;

  @Override
  String bookingLimits() {
    return bookingLimits;
  }

  @Override
  public b_2<String> bookingLimitsOpt() {
    // initShim is read into a local once, so the null check and the call use the same reference.
    // It is non-null only while the constructor runs, so once construction is over this always
    // returns the field.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.bookingLimitsOpt()
        : this.bookingLimitsOpt;
  }

  @Override
  String description() {
    return description;
  }

  @Override
  public b_2<String> descriptionOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.descriptionOpt()
        : this.descriptionOpt;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public List<VenueImage> images() {
    return images;
  }

  @Override
  String importantInfo() {
    return importantInfo;
  }

  @Override
  public b_2<String> importantInfoOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.importantInfoOpt()
        : this.importantInfoOpt;
  }

  @Override
  public VenueLocation location() {
    return location;
  }

  @Override
  public List<String> membershipsRequired() {
    return membershipsRequired;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  String openingHours() {
    return openingHours;
  }

  @Override
  public b_2<String> openingHoursOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.openingHoursOpt()
        : this.openingHoursOpt;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public List<Sport> sports() {
    return sports;
  }

  @Override
  public String website() {
    return website;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#bookingLimits() bookingLimits} attribute (can be {@code null}).
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingLimits (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withBookingLimits(String value) {
    // Null-aware comparison: passing null when the value is already null returns this. Any other
    // change builds a new instance, which derives the four *Opt values again.
    if (equals(this.bookingLimits, value)) return this;
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        value,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#description() description} attribute (can be {@code null}).
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withDescription(String value) {
    if (equals(this.description, value)) return this;
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        value,
        this.website,
        this.membershipsRequired,
        this.images,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withId(int value) {
    // For the primitive id, equal numbers return this.
    if (this.id == value) return this;
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        this.sports,
        value,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Venue#images() images}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenue withImages(VenueImage... elements) {
    // The varargs form has no equality check and always builds a new instance, even for identical
    // elements. A null element throws NullPointerException with the message "element".
    List<VenueImage> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        newValue,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Venue#images() images}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of images elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenue withImages(Iterable<? extends VenueImage> elements) {
    // Only the identical list object counts as unchanged, so passing images() back returns this.
    // An equal but distinct list still produces a copy.
    if (this.images == elements) return this;
    List<VenueImage> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        newValue,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#importantInfo() importantInfo} attribute (can be {@code null}).
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for importantInfo (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withImportantInfo(String value) {
    if (equals(this.importantInfo, value)) return this;
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        value,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#location() location} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withLocation(VenueLocation value) {
    // Reference comparison only: an equal but distinct location still produces a new instance.
    // This check runs before the null check, so null always reaches requireNonNull and throws.
    if (this.location == value) return this;
    VenueLocation newValue = requireNonNull(value, "location");
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        this.sports,
        this.id,
        this.name,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Venue#membershipsRequired() membershipsRequired}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenue withMembershipsRequired(String... elements) {
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        newValue,
        this.images,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Venue#membershipsRequired() membershipsRequired}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of membershipsRequired elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenue withMembershipsRequired(Iterable<String> elements) {
    if (this.membershipsRequired == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        newValue,
        this.images,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withName(String value) {
    // name is never null, so calling equals on it is fine. A null argument makes equals false and
    // then fails in requireNonNull with the message "name".
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        this.sports,
        this.id,
        newValue,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#openingHours() openingHours} attribute (can be {@code null}).
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for openingHours (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withOpeningHours(String value) {
    if (equals(this.openingHours, value)) return this;
    return new ImmutableVenue(
        this.phone,
        value,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#phone() phone} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for phone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withPhone(String value) {
    // Same pattern as withName: null is rejected with the message "phone", never stored.
    if (this.phone.equals(value)) return this;
    String newValue = requireNonNull(value, "phone");
    return new ImmutableVenue(
        newValue,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Venue#sports() sports}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenue withSports(Sport... elements) {
    List<Sport> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        newValue,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Venue#sports() sports}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of sports elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenue withSports(Iterable<? extends Sport> elements) {
    if (this.sports == elements) return this;
    List<Sport> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        this.website,
        this.membershipsRequired,
        this.images,
        newValue,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Venue#website() website} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for website
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenue withWebsite(String value) {
    if (this.website.equals(value)) return this;
    String newValue = requireNonNull(value, "website");
    return new ImmutableVenue(
        this.phone,
        this.openingHours,
        this.bookingLimits,
        this.importantInfo,
        this.description,
        newValue,
        this.membershipsRequired,
        this.images,
        this.sports,
        this.id,
        this.name,
        this.location);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVenue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Only another ImmutableVenue can be equal. Any other Venue implementation compares unequal
    // even if every accessor returns the same value.
    if (this == another) return true;
    return another instanceof ImmutableVenue
        && equalTo((ImmutableVenue) another);
  }

  private boolean equalTo(ImmutableVenue another) {
    // The four nullable strings go through the null-aware helper, and the required fields call
    // equals directly. The derived *Opt values are compared as well. Keep this list in step with
    // hashCode so that equal instances hash alike.
    return phone.equals(another.phone)
        && equals(openingHours, another.openingHours)
        && equals(bookingLimits, another.bookingLimits)
        && equals(importantInfo, another.importantInfo)
        && equals(description, another.description)
        && website.equals(another.website)
        && openingHoursOpt.equals(another.openingHoursOpt)
        && bookingLimitsOpt.equals(another.bookingLimitsOpt)
        && importantInfoOpt.equals(another.importantInfoOpt)
        && descriptionOpt.equals(another.descriptionOpt)
        && membershipsRequired.equals(another.membershipsRequired)
        && images.equals(another.images)
        && sports.equals(another.sports)
        && id == another.id
        && name.equals(another.name)
        && location.equals(another.location);
  }

  /**
   * Two nulls count as equal; null against a non-null value does not.
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * The message is the attribute name, so the exception says which value was missing.
   */
  private static <T> T requireNonNull(T value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }

  /**
   * Computes a hash code from attributes: {@code phone}, {@code openingHours}, {@code bookingLimits}, {@code importantInfo}, {@code description}, {@code website}, {@code openingHoursOpt}, {@code bookingLimitsOpt}, {@code importantInfoOpt}, {@code descriptionOpt}, {@code membershipsRequired}, {@code images}, {@code sports}, {@code id}, {@code name}, {@code location}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + next value, starting from 5381. Example: with a phone whose
    // hashCode is 0, h becomes 5381 * 33 = 177573 after the first step. Overflow wraps around
    // silently, which is acceptable for a hash.
    int h = 5381;
    h += (h << 5) + phone.hashCode();
    h += (h << 5) + hashCode(openingHours);
    h += (h << 5) + hashCode(bookingLimits);
    h += (h << 5) + hashCode(importantInfo);
    h += (h << 5) + hashCode(description);
    h += (h << 5) + website.hashCode();
    h += (h << 5) + openingHoursOpt.hashCode();
    h += (h << 5) + bookingLimitsOpt.hashCode();
    h += (h << 5) + importantInfoOpt.hashCode();
    h += (h << 5) + descriptionOpt.hashCode();
    h += (h << 5) + membershipsRequired.hashCode();
    h += (h << 5) + images.hashCode();
    h += (h << 5) + sports.hashCode();
    // id is added as is, without boxing.
    h += (h << 5) + id;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + location.hashCode();
    return h;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Prints the immutable value {@code Venue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Nullable attributes print as "null". The output starts with "Venue", not the class name.
    return "Venue{"
        + "phone=" + phone
        + ", openingHours=" + openingHours
        + ", bookingLimits=" + bookingLimits
        + ", importantInfo=" + importantInfo
        + ", description=" + description
        + ", website=" + website
        + ", openingHoursOpt=" + openingHoursOpt
        + ", bookingLimitsOpt=" + bookingLimitsOpt
        + ", importantInfoOpt=" + importantInfoOpt
        + ", descriptionOpt=" + descriptionOpt
        + ", membershipsRequired=" + membershipsRequired
        + ", images=" + images
        + ", sports=" + sports
        + ", id=" + id
        + ", name=" + name
        + ", location=" + location
        + "}";
  }

  /**
   * Construct a new immutable {@code Venue} instance.
   * @param phone The value for the {@code phone} attribute
   * @param openingHours The value for the {@code openingHours} attribute
   * @param bookingLimits The value for the {@code bookingLimits} attribute
   * @param importantInfo The value for the {@code importantInfo} attribute
   * @param description The value for the {@code description} attribute
   * @param website The value for the {@code website} attribute
   * @param membershipsRequired The value for the {@code membershipsRequired} attribute
   * @param images The value for the {@code images} attribute
   * @param sports The value for the {@code sports} attribute
   * @param id The value for the {@code id} attribute
   * @param name The value for the {@code name} attribute
   * @param location The value for the {@code location} attribute
   */
  private ImmutableVenue(
      String phone,
      String openingHours,
      String bookingLimits,
      String importantInfo,
      String description,
      String website,
      List<String> membershipsRequired,
      List<VenueImage> images,
      List<Sport> sports,
      int id,
      String name,
      VenueLocation location) {
    // All plain fields must be assigned before the *Opt derivations below, so that any accessor
    // the derivations call returns the final values rather than null or 0.
    this.phone = phone;
    this.openingHours = openingHours;
    this.bookingLimits = bookingLimits;
    this.importantInfo = importantInfo;
    this.description = description;
    this.website = website;
    this.membershipsRequired = membershipsRequired;
    this.images = images;
    this.sports = sports;
    this.id = id;
    this.name = name;
    this.location = location;
    // initShim is already non-null here: field initializers run before the constructor body. Each
    // call either derives its value or returns the one cached earlier, possibly during another
    // derivation.
    this.openingHoursOpt = this.initShim.openingHoursOpt();
    this.bookingLimitsOpt = this.initShim.bookingLimitsOpt();
    this.importantInfoOpt = this.initShim.importantInfoOpt();
    this.descriptionOpt = this.initShim.descriptionOpt();
    // Clearing the shim switches the *Opt accessors over to the final fields and lets the shim be
    // collected. Because the field is volatile, the cleared value is visible to other threads.
    this.initShim = null;
  }

  /**
   * Inner, not static, so it can call ImmutableVenue.super to reach the inherited *Opt methods
   * that compute each value. It is used only while the constructor runs.
   */
  private final class InitShim {
    private int openingHoursOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> openingHoursOpt;

    b_2<String> openingHoursOpt() {
      // If a derivation asks for its own value, directly or through other *Opt accessors, the
      // value is still being computed. This throws instead of recursing without end.
      if (openingHoursOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (openingHoursOptBuildStage == STAGE_UNINITIALIZED) {
        openingHoursOptBuildStage = STAGE_INITIALIZING;
        // The inherited method is expected to return non-null. A null fails construction with a
        // NullPointerException naming the attribute. The stage moves to INITIALIZED only after
        // this succeeds.
        this.openingHoursOpt = requireNonNull(ImmutableVenue.super.openingHoursOpt(), "openingHoursOpt");
        openingHoursOptBuildStage = STAGE_INITIALIZED;
      }
      return this.openingHoursOpt;
    }

    private int bookingLimitsOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> bookingLimitsOpt;

    b_2<String> bookingLimitsOpt() {
      if (bookingLimitsOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (bookingLimitsOptBuildStage == STAGE_UNINITIALIZED) {
        bookingLimitsOptBuildStage = STAGE_INITIALIZING;
        this.bookingLimitsOpt = requireNonNull(ImmutableVenue.super.bookingLimitsOpt(), "bookingLimitsOpt");
        bookingLimitsOptBuildStage = STAGE_INITIALIZED;
      }
      return this.bookingLimitsOpt;
    }

    private int importantInfoOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> importantInfoOpt;

    b_2<String> importantInfoOpt() {
      if (importantInfoOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (importantInfoOptBuildStage == STAGE_UNINITIALIZED) {
        importantInfoOptBuildStage = STAGE_INITIALIZING;
        this.importantInfoOpt = requireNonNull(ImmutableVenue.super.importantInfoOpt(), "importantInfoOpt");
        importantInfoOptBuildStage = STAGE_INITIALIZED;
      }
      return this.importantInfoOpt;
    }

    private int descriptionOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> descriptionOpt;

    b_2<String> descriptionOpt() {
      if (descriptionOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (descriptionOptBuildStage == STAGE_UNINITIALIZED) {
        descriptionOptBuildStage = STAGE_INITIALIZING;
        this.descriptionOpt = requireNonNull(ImmutableVenue.super.descriptionOpt(), "descriptionOpt");
        descriptionOptBuildStage = STAGE_INITIALIZED;
      }
      return this.descriptionOpt;
    }

    /**
     * Lists every attribute still being derived, that is, the whole chain involved in the cycle.
     * Example: if openingHoursOpt depends on descriptionOpt, which depends on openingHoursOpt
     * again, the message ends in "[openingHoursOpt, descriptionOpt]".
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (openingHoursOptBuildStage == STAGE_INITIALIZING) attributes.add("openingHoursOpt");
      if (bookingLimitsOptBuildStage == STAGE_INITIALIZING) attributes.add("bookingLimitsOpt");
      if (importantInfoOptBuildStage == STAGE_INITIALIZING) attributes.add("importantInfoOpt");
      if (descriptionOptBuildStage == STAGE_INITIALIZING) attributes.add("descriptionOpt");
      return "Cannot build Venue, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * transient keeps this construction-time helper out of serialized form. The volatile write of
   * null in the constructor is what the accessors check.
   */
  private transient volatile InitShim initShim = new InitShim();

  /**
   * UNINITIALIZED is 0 so the stage fields start there without an explicit value. INITIALIZING,
   * -1, marks a derivation in progress and is used for cycle detection.
   */
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;

  /**
   * Creates an immutable copy of a {@link Venue} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Venue instance
   */
  public static ImmutableVenue copyOf(Venue instance) {
    // Already-immutable instances are shared, not copied. Any other Venue goes through the
    // Builder, so a missing required attribute throws IllegalStateException and null collection
    // elements throw NullPointerException.
    if (instance instanceof ImmutableVenue) {
      return (ImmutableVenue) instance;
    }
    return ImmutableVenue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableVenue ImmutableVenue}.
   * <pre>
   * ImmutableVenue.builder()
   *    .phone(String) // required {@link Venue#phone() phone}
   *    .openingHours(String) // optional {@link Venue#openingHours() openingHours}
   *    .bookingLimits(String) // optional {@link Venue#bookingLimits() bookingLimits}
   *    .importantInfo(String) // optional {@link Venue#importantInfo() importantInfo}
   *    .description(String) // optional {@link Venue#description() description}
   *    .website(String) // required {@link Venue#website() website}
   *    .addMembershipsRequired|addAllMembershipsRequired(String) // {@link Venue#membershipsRequired() membershipsRequired} elements
   *    .addImages|addAllImages(VenueImage) // {@link Venue#images() images} elements
   *    .addSports|addAllSports(Sport) // {@link Venue#sports() sports} elements
   *    .id(int) // required {@link Venue#id() id}
   *    .name(String) // required {@link Venue#name() name}
   *    .location(VenueLocation) // required {@link Venue#location() location}
   *    .build();
   * </pre>
   * @return A new ImmutableVenue builder
   */
  public static ImmutableVenue.Builder builder() {
    return new ImmutableVenue.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableVenue ImmutableVenue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. Their sum is 0x1f, the starting value of initBits.
     */
    private static final long INIT_BIT_PHONE = 0x1L;
    private static final long INIT_BIT_WEBSITE = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_NAME = 0x8L;
    private static final long INIT_BIT_LOCATION = 0x10L;
    /**
     * Each required setter clears its bit, and build() succeeds only when all bits are clear.
     * Example: setting only phone and id leaves 0x1f & ~0x1 & ~0x4 = 0x1a, so build() reports
     * website, name and location as missing.
     */
    private long initBits = 0x1fL;

    private String phone;
    private String openingHours;
    private String bookingLimits;
    private String importantInfo;
    private String description;
    private String website;
    private List<String> membershipsRequired = new ArrayList<String>();
    private List<VenueImage> images = new ArrayList<VenueImage>();
    private List<Sport> sports = new ArrayList<Sport>();
    private int id;
    private String name;
    private VenueLocation location;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueBasicAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueBasicAbs instance) {
      // Rejects a null source before the shared copy routine runs.
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code Venue} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Venue instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * The checks are separate ifs, not else-ifs, so an object that is several of these types has
     * each group of attributes copied exactly once, whichever public overload was called.
     */
    private void from(Object object) {
      if (object instanceof Venue) {
        Venue instance = (Venue) object;
        // A null optional value is skipped, so it does not overwrite a value already set on this
        // builder.
        String importantInfoValue = instance.importantInfo();
        if (importantInfoValue != null) {
          importantInfo(importantInfoValue);
        }
        String descriptionValue = instance.description();
        if (descriptionValue != null) {
          description(descriptionValue);
        }
        // Required values are always copied. A null here throws NullPointerException from the
        // setter, leaving the builder partly filled.
        website(instance.website());
        String openingHoursValue = instance.openingHours();
        if (openingHoursValue != null) {
          openingHours(openingHoursValue);
        }
        String bookingLimitsValue = instance.bookingLimits();
        if (bookingLimitsValue != null) {
          bookingLimits(bookingLimitsValue);
        }
        phone(instance.phone());
      }
      // Copies name, location and id, and clears their required bits.
      if (object instanceof VenueAbs) {
        VenueAbs instance = (VenueAbs) object;
        name(instance.name());
        location(instance.location());
        id(instance.id());
      }
      // Elements are appended to what the builder already holds, not substituted for it. Calling
      // from twice doubles the lists.
      if (object instanceof VenueBasicAbs) {
        VenueBasicAbs instance = (VenueBasicAbs) object;
        addAllMembershipsRequired(instance.membershipsRequired());
        addAllSports(instance.sports());
        addAllImages(instance.images());
      }
    }

    /**
     * Initializes the value for the {@link Venue#phone() phone} attribute.
     * @param phone The value for phone 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder phone(String phone) {
      // Both storing the value and clearing the bit are needed. Without the bit change, build()
      // would still report phone as missing.
      this.phone = requireNonNull(phone, "phone");
      initBits &= ~INIT_BIT_PHONE;
      return this;
    }

    /**
     * Initializes the value for the {@link Venue#openingHours() openingHours} attribute.
     * @param openingHours The value for openingHours (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder openingHours(String openingHours) {
      // Optional, with no required bit. null is accepted and clears any earlier value.
      this.openingHours = openingHours;
      return this;
    }

    /**
     * Initializes the value for the {@link Venue#bookingLimits() bookingLimits} attribute.
     * @param bookingLimits The value for bookingLimits (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingLimits(String bookingLimits) {
      this.bookingLimits = bookingLimits;
      return this;
    }

    /**
     * Initializes the value for the {@link Venue#importantInfo() importantInfo} attribute.
     * @param importantInfo The value for importantInfo (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder importantInfo(String importantInfo) {
      this.importantInfo = importantInfo;
      return this;
    }

    /**
     * Initializes the value for the {@link Venue#description() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * Initializes the value for the {@link Venue#website() website} attribute.
     * @param website The value for website 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder website(String website) {
      this.website = requireNonNull(website, "website");
      initBits &= ~INIT_BIT_WEBSITE;
      return this;
    }

    /**
     * Adds one element to {@link Venue#membershipsRequired() membershipsRequired} list.
     * @param element A membershipsRequired element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addMembershipsRequired(String element) {
      this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      return this;
    }

    /**
     * Adds elements to {@link Venue#membershipsRequired() membershipsRequired} list.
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
     * Sets or replaces all elements for {@link Venue#membershipsRequired() membershipsRequired} list.
     * @param elements An iterable of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder membershipsRequired(Iterable<String> elements) {
      // Clears before adding. If a later element is null, the NullPointerException leaves the list
      // holding only the elements added before it.
      this.membershipsRequired.clear();
      return addAllMembershipsRequired(elements);
    }

    /**
     * Adds elements to {@link Venue#membershipsRequired() membershipsRequired} list.
     * @param elements An iterable of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllMembershipsRequired(Iterable<String> elements) {
      // Appends in iteration order. Duplicates are kept.
      for (String element : elements) {
        this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Venue#images() images} list.
     * @param element A images element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(VenueImage element) {
      this.images.add(requireNonNull(element, "images element"));
      return this;
    }

    /**
     * Adds elements to {@link Venue#images() images} list.
     * @param elements An array of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(VenueImage... elements) {
      for (VenueImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Venue#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder images(Iterable<? extends VenueImage> elements) {
      this.images.clear();
      return addAllImages(elements);
    }

    /**
     * Adds elements to {@link Venue#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllImages(Iterable<? extends VenueImage> elements) {
      for (VenueImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Venue#sports() sports} list.
     * @param element A sports element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addSports(Sport element) {
      this.sports.add(requireNonNull(element, "sports element"));
      return this;
    }

    /**
     * Adds elements to {@link Venue#sports() sports} list.
     * @param elements An array of sports elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addSports(Sport... elements) {
      for (Sport element : elements) {
        this.sports.add(requireNonNull(element, "sports element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Venue#sports() sports} list.
     * @param elements An iterable of sports elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sports(Iterable<? extends Sport> elements) {
      this.sports.clear();
      return addAllSports(elements);
    }

    /**
     * Adds elements to {@link Venue#sports() sports} list.
     * @param elements An iterable of sports elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllSports(Iterable<? extends Sport> elements) {
      for (Sport element : elements) {
        this.sports.add(requireNonNull(element, "sports element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Venue#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Venue#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Venue#location() location} attribute.
     * @param location The value for location 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder location(VenueLocation location) {
      this.location = requireNonNull(location, "location");
      initBits &= ~INIT_BIT_LOCATION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableVenue ImmutableVenue}.
     * @return An immutable instance of Venue
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableVenue build() {
      // Any bit still set means a required attribute was never given.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The lists are copied (clone is true) because the builder keeps its own mutable lists.
      // Adding to the builder after build() does not change the built instance.
      return new ImmutableVenue(phone, openingHours, bookingLimits, importantInfo, description, website, createUnmodifiableList(true, membershipsRequired), createUnmodifiableList(true, images), createUnmodifiableList(true, sports), id, name, location);
    }

    /**
     * Names the missing attributes in a fixed order: phone, website, id, name, location.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PHONE) != 0) attributes.add("phone");
      if ((initBits & INIT_BIT_WEBSITE) != 0) attributes.add("website");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_LOCATION) != 0) attributes.add("location");
      return "Cannot build Venue, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Returns a new list that no caller holds. createUnmodifiableList(false, ...) depends on this,
   * because it wraps the list without copying. An empty Collection returns the shared empty list;
   * an empty non-Collection Iterable returns a new empty ArrayList.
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
      // skipNulls is tested first, so when both flags are true, nulls are dropped instead of
      // rejected. Every call here passes checkNulls true and skipNulls false, so a null element
      // throws with the message "element".
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 map to the shared empty list and a singleton list. Larger lists are wrapped, and
   * copied first only when clone is true.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // The singleton holds the element itself, so later changes to the source list do not reach it.
    case 1: return Collections.singletonList(list.get(0));
    default:
      // clone must be true whenever the caller keeps using the source list afterwards, as the
      // Builder does.
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        // Trimming frees spare capacity in a list that is about to be wrapped and kept for the
        // life of the instance.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
