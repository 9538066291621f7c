package com.zaltalia.venueDetail;

import b.b.a.c.b_2;

import com.zaltalia.models.CoursesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private counterpart of ImmutableCourseStates for CourseStatesAlt. It follows the same
 * rules: private constructors, builders as the only entry, and required attributes enforced in
 * build.
 */
final class ImmutableCourseStatesAlt {

  /**
   * Immutable implementation of {@link CourseStatesAlt.LoadingCoursesStateAlt}.
   * <p>
   * Use the builder to create immutable instances:
   * {@code ImmutableCourseStatesAlt.LoadingCoursesAlt.builder()}.
   */
  public static final class LoadingCoursesAlt extends CourseStatesAlt.LoadingCoursesStateAlt {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final boolean loading;

    private LoadingCoursesAlt(boolean loading) {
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
     * This instance is equal to all instances of {@code LoadingCoursesAlt} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
      if (this == another) return true;
      return another instanceof LoadingCoursesAlt
          && sameAs((LoadingCoursesAlt) another);
    }

    /**
     * Equality depends only on the loading flag.
     */
    private boolean sameAs(LoadingCoursesAlt another) {
      return loading == another.loading;
    }

    /**
     * Computes a hash code from attributes: {@code loading}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      // This works out to 5381 * 33 plus 1231 for true or 1237 for false, giving 178804 or 178810.
      // It must stay consistent with sameAs.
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
     * Creates a builder for {@link ImmutableCourseStatesAlt.LoadingCoursesAlt LoadingCoursesAlt}.
     * <pre>
     * ImmutableCourseStatesAlt.LoadingCoursesAlt.builder()
     *    .setLoading(boolean) // required {@link CourseStatesAlt.LoadingCoursesStateAlt#loading() loading}
     *    .build();
     * </pre>
     * @return A new LoadingCoursesAlt builder
     */
    public static LoadingCoursesAltBuilder builder() {
      return new LoadingCoursesAltBuilder();
    }

    /**
     * Builds instances of type {@link ImmutableCourseStatesAlt.LoadingCoursesAlt LoadingCoursesAlt}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code LoadingCoursesAltBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class LoadingCoursesAltBuilder {
      private static final long INIT_BIT_LOADING = 0x1L;
      /**
       * The single required bit starts set, and build throws until setLoading clears it.
       */
      private long initBits = 0x1L;

      private boolean loading;

      private LoadingCoursesAltBuilder() {
      }

      /**
       * Initializes the value for the {@link CourseStatesAlt.LoadingCoursesStateAlt#loading() loading} attribute.
       * @param loading The value for loading 
       * @return {@code this} builder for use in a chained invocation
       */
      public final LoadingCoursesAltBuilder setLoading(boolean loading) {
        this.loading = loading;
        // The bit is cleared for either flag value, so false counts as supplied.
        initBits &= ~INIT_BIT_LOADING;
        return this;
      }

      /**
       * Builds a new {@link ImmutableCourseStatesAlt.LoadingCoursesAlt LoadingCoursesAlt}.
       * @return An immutable instance of LoadingCoursesAlt
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public LoadingCoursesAlt build() {
        // Any remaining bit means a required attribute was never given.
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return new LoadingCoursesAlt(loading);
      }

      private String formatRequiredAttributesMessage() {
        List<String> attributes = new ArrayList<String>();
        // The attribute is listed only while its bit is still set.
        if ((initBits & INIT_BIT_LOADING) != 0) attributes.add("loading");
        return "Cannot build LoadingCourses, some of required attributes are not set " + attributes;
      }
    }
  }

  /**
   * Immutable implementation of {@link CourseStatesAlt.CoursesLoadedStateAlt}.
   * <p>
   * Use the builder to create immutable instances:
   * {@code ImmutableCourseStatesAlt.CoursesLoadedAlt.builder()}.
   */
  public static final class CoursesLoadedAlt extends CourseStatesAlt.CoursesLoadedStateAlt {
    /**
     * This is never null, because setCoursesOpt rejects null and build is the only caller of the
     * constructor.
     */
    private final b_2<CoursesResponse> coursesOpt;

    private CoursesLoadedAlt(b_2<CoursesResponse> coursesOpt) {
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
     * This instance is equal to all instances of {@code CoursesLoadedAlt} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
      if (this == another) return true;
      return another instanceof CoursesLoadedAlt
          && sameAs((CoursesLoadedAlt) another);
    }

    private boolean sameAs(CoursesLoadedAlt another) {
      // coursesOpt is non-null by construction, so it can be dereferenced directly.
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
     * Creates a builder for {@link ImmutableCourseStatesAlt.CoursesLoadedAlt CoursesLoadedAlt}.
     * <pre>
     * ImmutableCourseStatesAlt.CoursesLoadedAlt.builder()
     *    .setCoursesOpt(b.b.a.c.b_2&lt;com.zaltalia.models.CoursesResponse&gt;) // required {@link CourseStatesAlt.CoursesLoadedStateAlt#coursesOpt() coursesOpt}
     *    .build();
     * </pre>
     * @return A new CoursesLoadedAlt builder
     */
    public static CoursesLoadedAltBuilder builder() {
      return new CoursesLoadedAltBuilder();
    }

    /**
     * Builds instances of type {@link ImmutableCourseStatesAlt.CoursesLoadedAlt CoursesLoadedAlt}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code CoursesLoadedAltBuilder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class CoursesLoadedAltBuilder {
      private static final long INIT_BIT_COURSES_OPT = 0x1L;
      /**
       * The coursesOpt bit starts set and is cleared only by a successful setCoursesOpt.
       */
      private long initBits = 0x1L;

      private b_2<CoursesResponse> coursesOpt;

      private CoursesLoadedAltBuilder() {
      }

      /**
       * Initializes the value for the {@link CourseStatesAlt.CoursesLoadedStateAlt#coursesOpt() coursesOpt} attribute.
       * @param coursesOpt The value for coursesOpt 
       * @return {@code this} builder for use in a chained invocation
       */
      public final CoursesLoadedAltBuilder setCoursesOpt(b_2<CoursesResponse> coursesOpt) {
        // The null check comes before the bit is cleared, so a rejected value leaves the attribute
        // unset.
        this.coursesOpt = requireNonNull(coursesOpt, "coursesOpt");
        initBits &= ~INIT_BIT_COURSES_OPT;
        return this;
      }

      /**
       * Builds a new {@link ImmutableCourseStatesAlt.CoursesLoadedAlt CoursesLoadedAlt}.
       * @return An immutable instance of CoursesLoadedAlt
       * @throws java.lang.IllegalStateException if any required attributes are missing
       */
      public CoursesLoadedAlt build() {
        // This refuses to build while coursesOpt was never supplied.
        if (initBits != 0) {
          throw new IllegalStateException(formatRequiredAttributesMessage());
        }
        return new CoursesLoadedAlt(coursesOpt);
      }

      private String formatRequiredAttributesMessage() {
        List<String> attributes = new ArrayList<String>();
        if ((initBits & INIT_BIT_COURSES_OPT) != 0) attributes.add("coursesOpt");
        return "Cannot build CoursesLoaded, some of required attributes are not set " + attributes;
      }
    }
  }

  /**
   * This throws NullPointerException carrying the attribute name.
   */
  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }

    return obj;
  }
}
