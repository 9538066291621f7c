package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link CourseVenue}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCourseVenue.builder()}.
 */
public final class ImmutableCourseVenue extends CourseVenue {
  /**
   * phone, website, name and location are never null because the builder and with-methods require
   * them. The four text attributes may be null, and the three Opt values are derived rather than
   * passed in.
   */
  private final String phone;
  private final String website;
  private final String openingHoursText;
  private final String bookingLimitsText;
  private final String importantInfo;
  private final String additionalInformation;
  private final b_2<String> bookingLimitsOpt;
  private final b_2<String> importantInfoOpt;
  private final b_2<String> openingHoursOpt;
  private final int id;
  private final String name;
  private final VenueLocation location;

  /**
   * The constructor takes only the stored attributes and computes the three Opt values from the
   * superclass defaults. As a result, every with-method copy recomputes them from its own values.
   */
  private ImmutableCourseVenue(
      String phone,
      String website,
      String openingHoursText,
      String bookingLimitsText,
      String importantInfo,
      String additionalInformation,
      int id,
      String name,
      VenueLocation location) {
    this.phone = phone;
    this.website = website;
    this.openingHoursText = openingHoursText;
    this.bookingLimitsText = bookingLimitsText;
    this.importantInfo = importantInfo;
    this.additionalInformation = additionalInformation;
    this.id = id;
    this.name = name;
    this.location = location;
    // These run after the plain fields are assigned, so a superclass default that reads other
    // accessors sees them set. initShim is already non-null here because field initializers run
    // before the constructor body.
    this.bookingLimitsOpt = initShim.bookingLimitsOpt();
    this.importantInfoOpt = initShim.importantInfoOpt();
    this.openingHoursOpt = initShim.openingHoursOpt();
    // Clearing the shim switches the three Opt accessors from computing through the shim to
    // returning the final fields.
    this.initShim = null;
  }

  /**
   * Tracks the stage of each derived value: 0 means not yet computed, -1 means being computed, and
   * 1 means computed.
   */
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  private transient volatile ImmutableCourseVenue.InitShim initShim = new ImmutableCourseVenue.InitShim();

  /**
   * Computes each derived value at most once during construction and detects defaults that depend
   * on each other in a loop.
   */
  private final class InitShim {
    private int bookingLimitsOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> bookingLimitsOpt;

    b_2<String> bookingLimitsOpt() {
      // Reaching this while the stage is still initializing means the superclass default asked for
      // its own value, directly or through other accessors. For example, if the bookingLimitsOpt
      // default reads bookingLimitsOpt(), this throws an IllegalStateException listing
      // [bookingLimitsOpt] instead of recursing without end.
      if (bookingLimitsOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (bookingLimitsOptBuildStage == STAGE_UNINITIALIZED) {
        bookingLimitsOptBuildStage = STAGE_INITIALIZING;
        // A null from the superclass default fails with a NullPointerException naming the
        // attribute, so the derived values are never null after construction.
        this.bookingLimitsOpt = requireNonNull(ImmutableCourseVenue.super.bookingLimitsOpt(), "bookingLimitsOpt");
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
        this.importantInfoOpt = requireNonNull(ImmutableCourseVenue.super.importantInfoOpt(), "importantInfoOpt");
        importantInfoOptBuildStage = STAGE_INITIALIZED;
      }
      return this.importantInfoOpt;
    }

    private int openingHoursOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> openingHoursOpt;

    b_2<String> openingHoursOpt() {
      if (openingHoursOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (openingHoursOptBuildStage == STAGE_UNINITIALIZED) {
        openingHoursOptBuildStage = STAGE_INITIALIZING;
        this.openingHoursOpt = requireNonNull(ImmutableCourseVenue.super.openingHoursOpt(), "openingHoursOpt");
        openingHoursOptBuildStage = STAGE_INITIALIZED;
      }
      return this.openingHoursOpt;
    }

    /**
     * Lists every attribute whose stage is still initializing, so a loop through several defaults
     * names all of them.
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (bookingLimitsOptBuildStage == STAGE_INITIALIZING) attributes.add("bookingLimitsOpt");
      if (importantInfoOptBuildStage == STAGE_INITIALIZING) attributes.add("importantInfoOpt");
      if (openingHoursOptBuildStage == STAGE_INITIALIZING) attributes.add("openingHoursOpt");
      return "Cannot build CourseVenue, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code phone} attribute
   */
  @Override
  public String phone() {
    return phone;
  }

  /**
   * @return The value of the {@code website} attribute
   */
  @Override
  public String website() {
    return website;
  }

  /**
   * @return The value of the {@code openingHoursText} attribute
   */
  @Override
  public String openingHoursText() {
    return openingHoursText;
  }

  /**
   * @return The value of the {@code bookingLimitsText} attribute
   */
  @Override
  public String bookingLimitsText() {
    return bookingLimitsText;
  }

  /**
   * @return The value of the {@code importantInfo} attribute
   */
  @Override
  public String importantInfo() {
    return importantInfo;
  }

  /**
   * @return The value of the {@code additionalInformation} attribute
   */
  @Override
  public String additionalInformation() {
    return additionalInformation;
  }

  /**
   * Returns the value of the {@code bookingLimitsOpt} attribute
   */
  @Override
  public b_2<String> bookingLimitsOpt() {
    // The volatile field is read once so the null check and the call use the same reference. While
    // the constructor runs, the shim is present and computes the value on demand; afterwards it is
    // null and the final field is returned.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.bookingLimitsOpt()
        : this.bookingLimitsOpt;
  }

  /**
   * Returns the value of the {@code importantInfoOpt} attribute
   */
  @Override
  public b_2<String> importantInfoOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.importantInfoOpt()
        : this.importantInfoOpt;
  }

  /**
   * Returns the value of the {@code openingHoursOpt} attribute
   */
  @Override
  public b_2<String> openingHoursOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.openingHoursOpt()
        : this.openingHoursOpt;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public int id() {
    return id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code location} attribute
   */
  @Override
  public VenueLocation location() {
    return location;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseVenue#phone() phone} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for phone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withPhone(String value) {
    // phone is never null, so a null value never matches and reaches requireNonNull, which throws
    // a NullPointerException naming phone.
    if (this.phone.equals(value)) return this;
    String newValue = requireNonNull(value, "phone");
    return new ImmutableCourseVenue(
        newValue,
        this.website,
        this.openingHoursText,
        this.bookingLimitsText,
        this.importantInfo,
        this.additionalInformation,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseVenue#website() website} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for website
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withWebsite(String value) {
    if (this.website.equals(value)) return this;
    String newValue = requireNonNull(value, "website");
    return new ImmutableCourseVenue(
        this.phone,
        newValue,
        this.openingHoursText,
        this.bookingLimitsText,
        this.importantInfo,
        this.additionalInformation,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link CourseVenue#openingHoursText() openingHoursText} attribute.
   * A value strict equality check (equals) is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for openingHoursText (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withOpeningHoursText(String value) {
    // The nullable attributes compare with the null-tolerant helper. Passing null when the field
    // is already null returns this, and otherwise null is stored without a check.
    if (equals(this.openingHoursText, value)) return this;
    return new ImmutableCourseVenue(
        this.phone,
        this.website,
        value,
        this.bookingLimitsText,
        this.importantInfo,
        this.additionalInformation,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link CourseVenue#bookingLimitsText() bookingLimitsText} attribute.
   * A value strict equality check (equals) is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bookingLimitsText (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withBookingLimitsText(String value) {
    if (equals(this.bookingLimitsText, value)) return this;
    return new ImmutableCourseVenue(
        this.phone,
        this.website,
        this.openingHoursText,
        value,
        this.importantInfo,
        this.additionalInformation,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link CourseVenue#importantInfo() importantInfo} attribute.
   * A value strict equality check (equals) is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for importantInfo (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withImportantInfo(String value) {
    if (equals(this.importantInfo, value)) return this;
    return new ImmutableCourseVenue(
        this.phone,
        this.website,
        this.openingHoursText,
        this.bookingLimitsText,
        value,
        this.additionalInformation,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link CourseVenue#additionalInformation() additionalInformation} attribute.
   * A value strict equality check (equals) is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for additionalInformation (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withAdditionalInformation(String value) {
    if (equals(this.additionalInformation, value)) return this;
    return new ImmutableCourseVenue(
        this.phone,
        this.website,
        this.openingHoursText,
        this.bookingLimitsText,
        this.importantInfo,
        value,
        this.id,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseVenue#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withId(int value) {
    // id is a primitive, so plain == decides and there is no null case.
    if (this.id == value) return this;
    return new ImmutableCourseVenue(
        this.phone,
        this.website,
        this.openingHoursText,
        this.bookingLimitsText,
        this.importantInfo,
        this.additionalInformation,
        value,
        this.name,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseVenue#name() name} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableCourseVenue(
        this.phone,
        this.website,
        this.openingHoursText,
        this.bookingLimitsText,
        this.importantInfo,
        this.additionalInformation,
        this.id,
        newValue,
        this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseVenue#location() location} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseVenue withLocation(VenueLocation value) {
    // This compares references only, so a different VenueLocation that is equal by equals still
    // produces a new copy. A null value differs from the non-null field and is rejected by
    // requireNonNull.
    if (this.location == value) return this;
    VenueLocation newValue = requireNonNull(value, "location");
    return new ImmutableCourseVenue(
        this.phone,
        this.website,
        this.openingHoursText,
        this.bookingLimitsText,
        this.importantInfo,
        this.additionalInformation,
        this.id,
        this.name,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCourseVenue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Only another ImmutableCourseVenue can be equal. Other CourseVenue implementations with the
    // same values are not.
    return another instanceof ImmutableCourseVenue
        && equalTo((ImmutableCourseVenue) another);
  }

  private boolean equalTo(ImmutableCourseVenue another) {
    // The Opt fields are read directly because they are final and set by the end of construction.
    // Comparison therefore covers the derived values as well as the stored ones.
    return phone.equals(another.phone)
        && website.equals(another.website)
        && equals(openingHoursText, another.openingHoursText)
        && equals(bookingLimitsText, another.bookingLimitsText)
        && equals(importantInfo, another.importantInfo)
        && equals(additionalInformation, another.additionalInformation)
        && bookingLimitsOpt.equals(another.bookingLimitsOpt)
        && importantInfoOpt.equals(another.importantInfoOpt)
        && openingHoursOpt.equals(another.openingHoursOpt)
        && id == another.id
        && name.equals(another.name)
        && location.equals(another.location);
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Computes a hash code from attributes: {@code phone}, {@code website}, {@code openingHoursText}, {@code bookingLimitsText}, {@code importantInfo}, {@code additionalInformation}, {@code bookingLimitsOpt}, {@code importantInfoOpt}, {@code openingHoursOpt}, {@code id}, {@code name}, {@code location}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + next hash, wrapping on int overflow. Null text attributes
    // contribute 0, and id is added as its raw int value. The first two steps give 5381 * 33 * 33
    // + 33 * phoneHash + websiteHash.
    int h = 5381;
    h += (h << 5) + phone.hashCode();
    h += (h << 5) + website.hashCode();
    h += (h << 5) + hashCode(openingHoursText);
    h += (h << 5) + hashCode(bookingLimitsText);
    h += (h << 5) + hashCode(importantInfo);
    h += (h << 5) + hashCode(additionalInformation);
    h += (h << 5) + bookingLimitsOpt.hashCode();
    h += (h << 5) + importantInfoOpt.hashCode();
    h += (h << 5) + openingHoursOpt.hashCode();
    h += (h << 5) + id;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + location.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CourseVenue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CourseVenue{"
        + "phone=" + phone
        + ", website=" + website
        + ", openingHoursText=" + openingHoursText
        + ", bookingLimitsText=" + bookingLimitsText
        + ", importantInfo=" + importantInfo
        + ", additionalInformation=" + additionalInformation
        + ", bookingLimitsOpt=" + bookingLimitsOpt
        + ", importantInfoOpt=" + importantInfoOpt
        + ", openingHoursOpt=" + openingHoursOpt
        + ", id=" + id
        + ", name=" + name
        + ", location=" + location
        + "}";
    }

  /**
   * Null-tolerant equality: two nulls are equal, while null and non-null are not.
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  private static int hashCode(Object a) {
    return a != null ? a.hashCode() : 0;
  }

  /**
   * Creates an immutable copy of a {@link CourseVenue} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CourseVenue instance
   */
  public static ImmutableCourseVenue copyOf(CourseVenue instance) {
    // Returns the same instance for an ImmutableCourseVenue. Anything else is rebuilt through the
    // builder, which throws if a required attribute comes back null.
    if (instance instanceof ImmutableCourseVenue) {
      return (ImmutableCourseVenue) instance;
    }
    return ImmutableCourseVenue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCourseVenue ImmutableCourseVenue}.
   * <pre>
   * ImmutableCourseVenue.builder()
   *    .phone(String) // required {@link CourseVenue#phone() phone}
   *    .website(String) // required {@link CourseVenue#website() website}
   *    .openingHoursText(String | null) // nullable {@link CourseVenue#openingHoursText() openingHoursText}
   *    .bookingLimitsText(String | null) // nullable {@link CourseVenue#bookingLimitsText() bookingLimitsText}
   *    .importantInfo(String | null) // nullable {@link CourseVenue#importantInfo() importantInfo}
   *    .additionalInformation(String | null) // nullable {@link CourseVenue#additionalInformation() additionalInformation}
   *    .id(int) // required {@link CourseVenue#id() id}
   *    .name(String) // required {@link CourseVenue#name() name}
   *    .location(com.zaltalia.models.VenueLocation) // required {@link CourseVenue#location() location}
   *    .build();
   * </pre>
   * @return A new ImmutableCourseVenue builder
   */
  public static ImmutableCourseVenue.Builder builder() {
    return new ImmutableCourseVenue.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCourseVenue ImmutableCourseVenue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_PHONE = 0x1L;
    private static final long INIT_BIT_WEBSITE = 0x2L;
    private static final long INIT_BIT_ID = 0x4L;
    private static final long INIT_BIT_NAME = 0x8L;
    private static final long INIT_BIT_LOCATION = 0x10L;
    /**
     * 0x1f has the five required-attribute bits set (1 + 2 + 4 + 8 + 16 = 31). The four nullable
     * text attributes have no bit and may stay unset.
     */
    private long initBits = 0x1fL;

    private String phone;
    private String website;
    private String openingHoursText;
    private String bookingLimitsText;
    private String importantInfo;
    private String additionalInformation;
    private int id;
    private String name;
    private VenueLocation location;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueAbs instance) {
      requireNonNull(instance, "instance");
      // Both public overloads delegate to the Object overload, which copies whatever each of the
      // two types exposes.
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseVenue} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseVenue instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    private void from(Object object) {
      // Nullable text values are copied only when non-null, so an absent value leaves anything
      // already set in the builder in place. phone and website are required and always overwrite.
      if (object instanceof CourseVenue) {
        CourseVenue instance = (CourseVenue) object;
        String importantInfoValue = instance.importantInfo();
        if (importantInfoValue != null) {
          importantInfo(importantInfoValue);
        }
        String bookingLimitsTextValue = instance.bookingLimitsText();
        if (bookingLimitsTextValue != null) {
          bookingLimitsText(bookingLimitsTextValue);
        }
        String additionalInformationValue = instance.additionalInformation();
        if (additionalInformationValue != null) {
          additionalInformation(additionalInformationValue);
        }
        website(instance.website());
        String openingHoursTextValue = instance.openingHoursText();
        if (openingHoursTextValue != null) {
          openingHoursText(openingHoursTextValue);
        }
        phone(instance.phone());
      }
      // This is checked independently of the CourseVenue branch. A VenueAbs that is not a
      // CourseVenue fills only name, location and id, leaving phone and website to be set before
      // build().
      if (object instanceof VenueAbs) {
        VenueAbs instance = (VenueAbs) object;
        name(instance.name());
        location(instance.location());
        id(instance.id());
      }
    }

    /**
     * Initializes the value for the {@link CourseVenue#phone() phone} attribute.
     * @param phone The value for phone 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder phone(String phone) {
      this.phone = requireNonNull(phone, "phone");
      initBits &= ~INIT_BIT_PHONE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseVenue#website() website} attribute.
     * @param website The value for website 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder website(String website) {
      this.website = requireNonNull(website, "website");
      initBits &= ~INIT_BIT_WEBSITE;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseVenue#openingHoursText() openingHoursText} attribute.
     * Shallowly replaces any previously set value for optional attribute.
     * @param openingHoursText The value for openingHoursText (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder openingHoursText(String openingHoursText) {
      // This attribute has no init bit, so null is accepted and clears an earlier value.
      this.openingHoursText = openingHoursText;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseVenue#bookingLimitsText() bookingLimitsText} attribute.
     * Shallowly replaces any previously set value for optional attribute.
     * @param bookingLimitsText The value for bookingLimitsText (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bookingLimitsText(String bookingLimitsText) {
      this.bookingLimitsText = bookingLimitsText;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseVenue#importantInfo() importantInfo} attribute.
     * Shallowly replaces any previously set value for optional attribute.
     * @param importantInfo The value for importantInfo (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder importantInfo(String importantInfo) {
      this.importantInfo = importantInfo;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseVenue#additionalInformation() additionalInformation} attribute.
     * Shallowly replaces any previously set value for optional attribute.
     * @param additionalInformation The value for additionalInformation (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder additionalInformation(String additionalInformation) {
      this.additionalInformation = additionalInformation;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseVenue#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      // The bit, not the value, records that id was set, so the default 0 alone does not satisfy
      // build().
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseVenue#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseVenue#location() location} attribute.
     * @param location The value for location 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder location(VenueLocation location) {
      this.location = requireNonNull(location, "location");
      initBits &= ~INIT_BIT_LOCATION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCourseVenue ImmutableCourseVenue}.
     * @return An immutable instance of CourseVenue
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCourseVenue build() {
      // For example, after only phone and name are set, initBits is 0x1f & ~0x1 & ~0x8 = 0x16, and
      // the message lists [website, id, location].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCourseVenue(
          phone,
          website,
          openingHoursText,
          bookingLimitsText,
          importantInfo,
          additionalInformation,
          id,
          name,
          location);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PHONE) != 0) attributes.add("phone");
      if ((initBits & INIT_BIT_WEBSITE) != 0) attributes.add("website");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_LOCATION) != 0) attributes.add("location");
      return "Cannot build CourseVenue, some of required attributes are not set " + attributes;
    }
  }
}
