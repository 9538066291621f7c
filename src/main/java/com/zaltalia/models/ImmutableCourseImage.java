package com.zaltalia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Value type for CourseImage whose two attributes are never null once built. The builder and the
 * with-methods reject null, so equals, hashCode and toString dereference them without checks.
 */
public final class ImmutableCourseImage extends CourseImage {
  private final String thumbnail;
  private final String original;

  private ImmutableCourseImage(String thumbnail, String original) {
    this.thumbnail = thumbnail;
    this.original = original;
  }

  /**
   * @return The value of the {@code thumbnail} attribute
   */
  @Override
  public String thumbnail() {
    return thumbnail;
  }

  /**
   * @return The value of the {@code original} attribute
   */
  @Override
  public String original() {
    return original;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseImage#thumbnail() thumbnail} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for thumbnail
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseImage withThumbnail(String value) {
    // A null value never equals the non-null field, so null reaches requireNonNull and fails with
    // a NullPointerException naming the attribute. An equal value returns this unchanged.
    if (this.thumbnail.equals(value)) return this;
    String newValue = requireNonNull(value, "thumbnail");
    return new ImmutableCourseImage(newValue, this.original);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CourseImage#original() original} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for original
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCourseImage withOriginal(String value) {
    if (this.original.equals(value)) return this;
    String newValue = requireNonNull(value, "original");
    return new ImmutableCourseImage(this.thumbnail, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCourseImage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Only another ImmutableCourseImage can be equal. A different CourseImage implementation
    // holding the same strings is not.
    return another instanceof ImmutableCourseImage
        && equalTo((ImmutableCourseImage) another);
  }

  private boolean equalTo(ImmutableCourseImage another) {
    return thumbnail.equals(another.thumbnail)
        && original.equals(another.original);
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Computes a hash code from attributes: {@code thumbnail}, {@code original}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + next hash, wrapping on int overflow. Expanded, this is 5381 * 33 *
    // 33 + 33 * thumbnailHash + originalHash, so with both string hashes 0 the result is 5859909.
    int h = 5381;
    h += (h << 5) + thumbnail.hashCode();
    h += (h << 5) + original.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CourseImage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CourseImage{"
        + "thumbnail=" + thumbnail
        + ", original=" + original
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CourseImage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CourseImage instance
   */
  public static ImmutableCourseImage copyOf(CourseImage instance) {
    // Returns the same instance rather than a copy. A null instance reaches Builder.from and fails
    // there with a NullPointerException naming instance.
    if (instance instanceof ImmutableCourseImage) {
      return (ImmutableCourseImage) instance;
    }
    return ImmutableCourseImage.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCourseImage ImmutableCourseImage}.
   * <pre>
   * ImmutableCourseImage.builder()
   *    .thumbnail(String) // required {@link CourseImage#thumbnail() thumbnail}
   *    .original(String) // required {@link CourseImage#original() original}
   *    .build();
   * </pre>
   * @return A new ImmutableCourseImage builder
   */
  public static ImmutableCourseImage.Builder builder() {
    return new ImmutableCourseImage.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCourseImage ImmutableCourseImage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_THUMBNAIL = 0x1L;
    private static final long INIT_BIT_ORIGINAL = 0x2L;
    /**
     * Uses one bit per required attribute: thumbnail is 0x1 and original is 0x2. Each setter
     * clears its bit, and calling a setter again just replaces the value.
     */
    private long initBits = 0x3L;

    private String thumbnail;
    private String original;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CourseImage} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CourseImage instance) {
      requireNonNull(instance, "instance");
      thumbnail(instance.thumbnail());
      original(instance.original());
      return this;
    }

    /**
     * Initializes the value for the {@link CourseImage#thumbnail() thumbnail} attribute.
     * @param thumbnail The value for thumbnail 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder thumbnail(String thumbnail) {
      this.thumbnail = requireNonNull(thumbnail, "thumbnail");
      initBits &= ~INIT_BIT_THUMBNAIL;
      return this;
    }

    /**
     * Initializes the value for the {@link CourseImage#original() original} attribute.
     * @param original The value for original 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder original(String original) {
      this.original = requireNonNull(original, "original");
      initBits &= ~INIT_BIT_ORIGINAL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCourseImage ImmutableCourseImage}.
     * @return An immutable instance of CourseImage
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCourseImage build() {
      // Any bit still set means a required attribute was never given. With only thumbnail set,
      // initBits is 0x2 and the message ends with [original].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCourseImage(thumbnail, original);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_THUMBNAIL) != 0) attributes.add("thumbnail");
      if ((initBits & INIT_BIT_ORIGINAL) != 0) attributes.add("original");
      return "Cannot build CourseImage, some of required attributes are not set " + attributes;
    }
  }
}
