package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable VenueImage whose width150Opt and width1024Opt are derived once, in the constructor,
 * from the superclass implementations and then stored. width720 is the only required attribute;
 * width150 and width1024 may be null.
 */
public final class ImmutableVenueImage extends VenueImage {
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * The field initializer creates the shim before the constructor body asks it for derived values.
   * It is cleared at the end of construction.
   */
  private transient volatile InitShim initShim = new InitShim();
  private final String width150;
  private final String width720;
  private final String width1024;
  private final b_2<String> width150Opt;
  private final b_2<String> width1024Opt;

  private ImmutableVenueImage(
      String width150,
      String width720,
      String width1024) {
    // Plain fields are assigned before the derived values are computed, because a superclass
    // derivation that reads width150() or width1024() would otherwise see null.
    this.width150 = width150;
    this.width720 = width720;
    this.width1024 = width1024;
    this.width150Opt = initShim.width150Opt();
    this.width1024Opt = initShim.width1024Opt();
    // From here on the derived accessors return the stored fields instead of going through the
    // shim.
    this.initShim = null;
  }

  /**
   * Tracks each derived attribute through uninitialized, initializing and initialized. A
   * derivation is computed at most once during construction, and re-entry is detected.
   */
  private final class InitShim {
    private b_2<String> width150Opt;
    private int width150OptBuildStage;
    private b_2<String> width1024Opt;
    private int width1024OptBuildStage;

    b_2<String> width150Opt() {
      // Re-entry while this value is being computed means the derivation depends on itself, so it
      // fails naming the attributes involved instead of recursing forever.
      if (width150OptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (width150OptBuildStage == STAGE_UNINITIALIZED) {
        width150OptBuildStage = STAGE_INITIALIZING;
        // A derivation that returns null fails construction with a NullPointerException naming the
        // attribute.
        this.width150Opt = requireNonNull(ImmutableVenueImage.super.width150Opt(), "width150Opt");
        width150OptBuildStage = STAGE_INITIALIZED;
      }
      return this.width150Opt;
    }

    b_2<String> width1024Opt() {
      if (width1024OptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (width1024OptBuildStage == STAGE_UNINITIALIZED) {
        width1024OptBuildStage = STAGE_INITIALIZING;
        this.width1024Opt = requireNonNull(ImmutableVenueImage.super.width1024Opt(), "width1024Opt");
        width1024OptBuildStage = STAGE_INITIALIZED;
      }
      return this.width1024Opt;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<String>();
      if (width150OptBuildStage == STAGE_INITIALIZING) attributes.add("width150Opt");
      if (width1024OptBuildStage == STAGE_INITIALIZING) attributes.add("width1024Opt");
      return "Cannot build VenueImage, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  String width150() {
    return width150;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String width720() {
    return width720;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  String width1024() {
    return width1024;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public b_2<String> width150Opt() {
    // The volatile field is read once. It is non-null only while the constructor runs, when the
    // stored field is not yet assigned.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.width150Opt()
        : this.width150Opt;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public b_2<String> width1024Opt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.width1024Opt()
        : this.width1024Opt;
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link com.zaltalia.models.VenueImage#width150() width150} attribute.
   * @param value The value for width150
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenueImage withWidth150(String value) {
    // The comparison is null-safe because width150 may be null. An equal value returns this; any
    // other value, including null, builds a copy whose derived fields are recomputed.
    if (equals(this.width150, value)) return this;
    return new ImmutableVenueImage(value, this.width720, this.width1024);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link com.zaltalia.models.VenueImage#width720() width720} attribute.
   * A value equality check is used to prevent copying of the same value by returning <code>this</code>.
   * @param value A new value for width720
   * @return A modified copy of the <code>this</code> object
   */
  public final ImmutableVenueImage withWidth720(String value) {
    // width720 is never null here, so this comparison cannot throw. A null value is unequal and is
    // then rejected with a NullPointerException.
    if (this.width720.equals(value)) return this;
    String newValue = requireNonNull(value, "width720");
    return new ImmutableVenueImage(this.width150, newValue, this.width1024);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link com.zaltalia.models.VenueImage#width1024() width1024} attribute.
   * @param value The value for width1024
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenueImage withWidth1024(String value) {
    if (equals(this.width1024, value)) return this;
    return new ImmutableVenueImage(this.width150, this.width720, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVenueImage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVenueImage
        && equalTo((ImmutableVenueImage) another);
  }

  private boolean equalTo(ImmutableVenueImage another) {
    // width150 and width1024 are nullable and use the null-safe helper; the other three are always
    // set.
    return equals(width150, another.width150)
        && width720.equals(another.width720)
        && equals(width1024, another.width1024)
        && width150Opt.equals(another.width150Opt)
        && width1024Opt.equals(another.width1024Opt);
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Computes a hash code from attributes: {@code width150}, {@code width720}, {@code width1024}, {@code width150Opt}, {@code width1024Opt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 172192;
    // Each step computes h * 33 + next hash, wrapping on int overflow, and null fields count as 0.
    // With width150 null: 172192 + 5381 = 177573, then 177573 * 33 = 5859909 plus the hash of
    // width720.
    h += 5381 + hashCode(width150);
    h += (h << 5) + width720.hashCode();
    h += (h << 5) + hashCode(width1024);
    h += (h << 5) + width150Opt.hashCode();
    h += (h << 5) + width1024Opt.hashCode();
    return h;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Prints the immutable value {@code VenueImage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("VenueImage{");
    builder.append("width150=").append(width150);
    builder.append(", width720=").append(width720);
    builder.append(", width1024=").append(width1024);
    builder.append(", width150Opt=").append(width150Opt);
    builder.append(", width1024Opt=").append(width1024Opt);
    return builder.append("}").toString();
  }

  /**
   * Creates an immutable copy of a {@link com.zaltalia.models.VenueImage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable VenueImage instance
   */
  public static ImmutableVenueImage copyOf(VenueImage instance) {
    // An existing immutable is returned as is. A null instance fails in Builder.from with a
    // NullPointerException.
    if (instance instanceof ImmutableVenueImage) {
      return (ImmutableVenueImage) instance;
    }
    return ImmutableVenueImage.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link com.zaltalia.models.ImmutableVenueImage ImmutableVenueImage}.
   * @return A new ImmutableVenueImage builder
   */
  public static ImmutableVenueImage.Builder builder() {
    return new ImmutableVenueImage.Builder();
  }

  /**
   * Builds instances of type {@link com.zaltalia.models.ImmutableVenueImage ImmutableVenueImage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * This bit stays set in initBits until width720 is given, and build requires all bits cleared.
     */
    private static final long INIT_BIT_WIDTH720 = 0x1L;
    private long initBits = 0x1L;

    private String width150;
    private String width720;
    private String width1024;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueImage} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueImage instance) {
      requireNonNull(instance, "instance");
      // Nullable attributes are copied only when present, so a null in the source leaves any value
      // already in the builder.
      String width150Value = instance.width150();
      if (width150Value != null) {
        width150(width150Value);
      }
      width720(instance.width720());
      String width1024Value = instance.width1024();
      if (width1024Value != null) {
        width1024(width1024Value);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueImage#width150() width150} attribute.
     * @param width150 The value for width150 (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder width150(String width150) {
      this.width150 = width150;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueImage#width720() width720} attribute.
     * @param width720 The value for width720 
     * @return {@code this} builder for chained invocation
     */
    public final Builder width720(String width720) {
      this.width720 = requireNonNull(width720, "width720");
      initBits &= ~INIT_BIT_WIDTH720;
      return this;
    }

    /**
     * Initializes the value for the {@link com.zaltalia.models.VenueImage#width1024() width1024} attribute.
     * @param width1024 The value for width1024 (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder width1024(String width1024) {
      this.width1024 = width1024;
      return this;
    }

    /**
     * Builds a new {@link com.zaltalia.models.ImmutableVenueImage ImmutableVenueImage}.
     * @return An immutable instance of VenueImage
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableVenueImage build() {
      // Only width720 is checked; width150 and width1024 may stay null.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableVenueImage(width150, width720, width1024);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_WIDTH720) != 0) attributes.add("width720");
      return "Cannot build VenueImage, some of required attributes are not set " + attributes;
    }
  }
}
