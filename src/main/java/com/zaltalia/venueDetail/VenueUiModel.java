package com.zaltalia.venueDetail;

import b.b.a.c.b_2;

import com.zaltalia.models.CoursesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable VenueUiState. coursesLoading is required, courseResponse may be null, and
 * courseResponseOpt is derived once per instance.
 */
public final class VenueUiModel extends VenueUiState {
  private final boolean coursesLoading;
  private final b_2<CoursesResponse> courseResponseOpt;
  private final CoursesResponse courseResponse;

  private VenueUiModel(
      boolean coursesLoading,
      CoursesResponse courseResponse) {
    this.coursesLoading = coursesLoading;
    this.courseResponse = courseResponse;
    // This must run after courseResponse is assigned. The inherited courseResponseOpt() reads
    // courseResponse() through this class's override, so moving this line up would make it see a
    // null field.
    this.courseResponseOpt = requireNonNull(super.courseResponseOpt(), "courseResponseOpt");
  }

  /**
   * @return The value of the {@code coursesLoading} attribute
   */
  @Override
  public boolean coursesLoading() {
    return coursesLoading;
  }

  /**
   * @return The derived value of {@code courseResponseOpt}
   */
  @Override
  public b_2<CoursesResponse> courseResponseOpt() {
    return courseResponseOpt;
  }

  /**
   * @return The value of the {@code courseResponse} attribute
   */
  @Override
  CoursesResponse courseResponse() {
    return courseResponse;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueUiState#coursesLoading() coursesLoading} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for coursesLoading
   * @return A modified copy of the {@code this} object
   */
  public final VenueUiModel withCoursesLoading(boolean value) {
    // Returning this when the value is unchanged avoids a new instance and keeps reference
    // identity.
    if (this.coursesLoading == value) return this;
    return new VenueUiModel(value, this.courseResponse);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueUiState#courseResponse() courseResponse} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for courseResponse
   * @return A modified copy of the {@code this} object
   */
  public final VenueUiModel withCourseResponse(CoursesResponse value) {
    // This is a reference check only, so an equal but distinct response still produces a copy.
    if (this.courseResponse == value) return this;
    return new VenueUiModel(this.coursesLoading, value);
  }

  /**
   * This instance is equal to all instances of {@code VenueUiModel} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof VenueUiModel
        && sameAs((VenueUiModel) another);
  }

  private boolean sameAs(VenueUiModel another) {
    // courseResponse may be null, so it goes through equalsOf. courseResponseOpt is never null
    // after construction.
    return coursesLoading == another.coursesLoading
        && equalsOf(courseResponse, another.courseResponse)
        && courseResponseOpt.equals(another.courseResponseOpt);
  }

  /**
   * Computes a hash code from attributes: {@code coursesLoading}, {@code courseResponse}, {@code courseResponseOpt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + fieldHash, starting at 5381. A null courseResponse
    // contributes 0.
    int h = 5381;
    h += (h << 5) + (coursesLoading ? 1231 : 1237);
    h += (h << 5) + hashOf(courseResponse);
    h += (h << 5) + courseResponseOpt.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code VenueUIModel} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "VenueUIModel{"
        + "coursesLoading=" + coursesLoading
        + ", courseResponse=" + courseResponse
        + ", courseResponseOpt=" + courseResponseOpt
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link VenueUiState} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable VenueUIModel instance
   */
  public static VenueUiModel copyOf(VenueUiState instance) {
    // Instances of this class are already immutable, so they are shared instead of copied.
    if (instance instanceof VenueUiModel) {
      return (VenueUiModel) instance;
    }
    return VenueUiModel.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link VenueUiModel VenueUIModel}.
   * <pre>
   * VenueUiModel.builder()
   *    .setCoursesLoading(boolean) // required {@link VenueUiState#coursesLoading() coursesLoading}
   *    .setCourseResponse(com.zaltalia.models.CoursesResponse | null) // nullable {@link VenueUiState#courseResponse() courseResponse}
   *    .build();
   * </pre>
   * @return A new VenueUIModel builder
   */
  public static VenueUiModelBuilder builder() {
    return new VenueUiModelBuilder();
  }

  /**
   * Builds instances of type {@link VenueUiModel VenueUIModel}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code VenueUiModelBuilder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class VenueUiModelBuilder {
    private static final long INIT_BIT_COURSES_LOADING = 0x1L;
    /**
     * Only coursesLoading is tracked; courseResponse is optional and may stay null at build time.
     */
    private long initBits = 0x1L;

    private boolean coursesLoading;
    private CoursesResponse courseResponse;

    private VenueUiModelBuilder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueUiState} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final VenueUiModelBuilder from(VenueUiState instance) {
      // A null source fails here before any attribute is changed.
      requireNonNull(instance, "instance");
      setCoursesLoading(instance.coursesLoading());
      CoursesResponse courseResponseValue = instance.courseResponse();
      // A null response is skipped so that it does not overwrite a response set earlier on this
      // builder.
      if (courseResponseValue != null) {
        setCourseResponse(courseResponseValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link VenueUiState#coursesLoading() coursesLoading} attribute.
     * @param coursesLoading The value for coursesLoading 
     * @return {@code this} builder for use in a chained invocation
     */
    public final VenueUiModelBuilder setCoursesLoading(boolean coursesLoading) {
      this.coursesLoading = coursesLoading;
      initBits &= ~INIT_BIT_COURSES_LOADING;
      return this;
    }

    /**
     * Initializes the value for the {@link VenueUiState#courseResponse() courseResponse} attribute.
     * @param courseResponse The value for courseResponse (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final VenueUiModelBuilder setCourseResponse(CoursesResponse courseResponse) {
      this.courseResponse = courseResponse;
      return this;
    }

    /**
     * Builds a new {@link VenueUiModel VenueUIModel}.
     * @return An immutable instance of VenueUIModel
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public VenueUiModel build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // courseResponseOpt is not passed in because the constructor derives it.
      return new VenueUiModel(coursesLoading, courseResponse);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_COURSES_LOADING) != 0) attributes.add("coursesLoading");
      return "Cannot build VenueUIModel, some of required attributes are not set " + attributes;
    }
  }

  private static int hashOf(Object value) {
    // A null value hashes to 0.
    return value == null ? 0 : value.hashCode();
  }

  private static boolean equalsOf(Object a, Object b) {
    // Two nulls count as equal, and a null never equals a non-null value.
    return a == b || (a != null && a.equals(b));
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }

    return obj;
  }
}
