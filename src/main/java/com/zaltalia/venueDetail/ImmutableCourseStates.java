package com.zaltalia.venueDetail;

import b.b.a.c.b_2;

import com.zaltalia.models.CoursesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the immutable forms of the two CourseStates variants. Constructors are private, so the
 * builders are the only way to create instances.
 */
public final class ImmutableCourseStates {

  /**
   * Immutable implementation of {@link CourseStates.LoadingCoursesState}.
   * <p>
   * Use the builder to create immutable instances:
   * {@code ImmutableCourseStates.LoadingCourses.builder()}.
   */
  public static final class LoadingCourses extends CourseStates.LoadingCoursesState {
    private final boolean loading;

    private LoadingCourses(boolean loading) {
      this.loading = loading;
    }

    /**
     * @return The value of the {@code loading} attribute
     */
    @Override
    public boolean loading() {
      return loading;
    }

    /**
     * This instance is equal to all instances of {@code LoadingCourses} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
      if (this == another) return true;
      return another instanceof LoadingCourses
          && sameAs((LoadingCourses) another);
    }

    /**
     * Equality depends only on the loading flag, so any two instances with the same flag are
     * interchangeable.
     */
    private boolean sameAs(LoadingCourses another) {
      return loading == another.loading;
    }

    /**
     * Computes a hash code from attributes: {@code loading}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      // This works out to 5381 * 33 + flag hash. For true that is 177573 + 1231 = 178804, and for
      // false it is 178810. It must stay consistent with sameAs.
      int h = 5381;
      h += (h << 5) + (loading ? 1231 : 1237);
      return h;
    }

    /**
     * Prints the immutable value {@code LoadingCourses} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return "LoadingCourses{"
          + "loading=" + loading
          + "}";
    }

    /**
     * Creates a builder for {@link ImmutableCourseStates.LoadingCourses LoadingCourses}.
     * <pre>
     * ImmutableCourseStates.LoadingCourses.builder()
     *    .setLoading(boolean) // required {@link CourseStates.LoadingCoursesState#loading() loading}
     *    .build();
     * </pre>
     * @return A new LoadingCourses builder
     */
    public static LoadingCoursesBuilder builder() {
      return new LoadingCoursesBuilder();
    }

    /**
     * Builds instances of type {@link ImmutableCourseStates.LoadingCourses LoadingCourses}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code LoadingCoursesBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class LoadingCoursesBuilder {
      private static final long INIT_BIT_LOADING = 0x1L;
      /**
       * The loading bit starts set and only setLoading clears it. build refuses while any bit
       * remains, so setLoading(false) still counts as set.
       */
      private long initBits = 0x1L;

      private boolean loading;

      private LoadingCoursesBuilder() {
      }

      /**
       * Initializes the value for the {@link CourseStates.LoadingCoursesState#loading() loading} attribute.
       * @param loading The value for loading 
       * @return {@code this} builder for use in a chained invocation
       */
      public final LoadingCoursesBuilder setLoading(boolean loading) {
        this.loading = loading;
        // Clearing the bit rather than toggling it means a second call to the setter keeps the
        // attribute marked as set.
        initBits &= ~INIT_BIT_LOADING;
        return this;
      }

      /**
       * Builds a new {@link ImmutableCourseStates.LoadingCourses LoadingCourses}.
       * @return An immutable instance of LoadingCourses
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public LoadingCourses build() {
        // A bit that is still set means a required attribute was never supplied.
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return new LoadingCourses(loading);
      }

      private String formatRequiredAttributesMessage() {
        List<String> attributes = new ArrayList<String>();
        // Only attributes whose bits are still set are listed, giving e.g. "[loading]".
        if ((initBits & INIT_BIT_LOADING) != 0) attributes.add("loading");
        return "Cannot build LoadingCourses, some of required attributes are not set " + attributes;
      }
    }
  }

  /**
   * Immutable implementation of {@link CourseStates.CoursesLoadedState}.
   * <p>
   * Use the builder to create immutable instances:
   * {@code ImmutableCourseStates.CoursesLoaded.builder()}.
   */
  public static final class CoursesLoaded extends CourseStates.CoursesLoadedState {
    /**
     * This is never null, because the builder rejects null and the constructor is reached only
     * through build.
     */
    private final b_2<CoursesResponse> coursesOpt;

    private CoursesLoaded(b_2<CoursesResponse> coursesOpt) {
      this.coursesOpt = coursesOpt;
    }

    /**
     * @return The value of the {@code coursesOpt} attribute
     */
    @Override
    public b_2<CoursesResponse> coursesOpt() {
      return coursesOpt;
    }

    /**
     * This instance is equal to all instances of {@code CoursesLoaded} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
      if (this == another) return true;
      return another instanceof CoursesLoaded
          && sameAs((CoursesLoaded) another);
    }

    private boolean sameAs(CoursesLoaded another) {
      // No null check is needed here because coursesOpt is non-null by construction.
      return coursesOpt.equals(another.coursesOpt);
    }

    /**
     * Computes a hash code from attributes: {@code coursesOpt}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      int h = 5381;
      // This is 5381 * 33 plus the hash of coursesOpt.
      h += (h << 5) + coursesOpt.hashCode();
      return h;
    }

    /**
     * Prints the immutable value {@code CoursesLoaded} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return "CoursesLoaded{"
          + "coursesOpt=" + coursesOpt
          + "}";
    }

    /**
     * Creates a builder for {@link ImmutableCourseStates.CoursesLoaded CoursesLoaded}.
     * <pre>
     * ImmutableCourseStates.CoursesLoaded.builder()
     *    .setCoursesOpt(b.b.a.c.b_2&lt;com.zaltalia.models.CoursesResponse&gt;) // required {@link CourseStates.CoursesLoadedState#coursesOpt() coursesOpt}
     *    .build();
     * </pre>
     * @return A new CoursesLoaded builder
     */
    public static CoursesLoadedBuilder builder() {
      return new CoursesLoadedBuilder();
    }

    /**
     * Builds instances of type {@link ImmutableCourseStates.CoursesLoaded CoursesLoaded}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code CoursesLoadedBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class CoursesLoadedBuilder {
      private static final long INIT_BIT_COURSES_OPT = 0x1L;
      private long initBits = 0x1L;

      private b_2<CoursesResponse> coursesOpt;

      private CoursesLoadedBuilder() {
      }

      /**
       * Initializes the value for the {@link CourseStates.CoursesLoadedState#coursesOpt() coursesOpt} attribute.
       * @param coursesOpt The value for coursesOpt 
       * @return {@code this} builder for use in a chained invocation
       */
      public final CoursesLoadedBuilder setCoursesOpt(b_2<CoursesResponse> coursesOpt) {
        // Null is rejected before the bit is cleared, so a failed call leaves the attribute
        // counted as unset.
        this.coursesOpt = requireNonNull(coursesOpt, "coursesOpt");
        initBits &= ~INIT_BIT_COURSES_OPT;
        return this;
      }

      /**
       * Builds a new {@link ImmutableCourseStates.CoursesLoaded CoursesLoaded}.
       * @return An immutable instance of CoursesLoaded
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public CoursesLoaded build() {
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return new CoursesLoaded(coursesOpt);
      }

      private String formatRequiredAttributesMessage() {
        List<String> attributes = new ArrayList<String>();
        // The message names coursesOpt only when its bit was never cleared.
        if ((initBits & INIT_BIT_COURSES_OPT) != 0) attributes.add("coursesOpt");
        return "Cannot build CoursesLoaded, some of required attributes are not set " + attributes;
      }
    }
  }

  /**
   * This throws NullPointerException with the attribute name as the message.
   */
  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }

    return obj;
  }
}
