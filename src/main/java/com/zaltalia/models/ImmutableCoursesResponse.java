package com.zaltalia.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Holds two course lists that are unmodifiable and contain no null elements. Each list is a fresh
 * copy, not a list a builder or caller passed in.
 */
public final class ImmutableCoursesResponse
    implements CoursesResponse {
  private final List<Course> classes;
  private final List<Course> freeTrainings;

  private ImmutableCoursesResponse(List<Course> classes, List<Course> freeTrainings) {
    this.classes = classes;
    this.freeTrainings = freeTrainings;
  }

  /**
   * @return The value of the {@code classes} attribute
   */
  @Override
  public List<Course> classes() {
    return classes;
  }

  /**
   * @return The value of the {@code freeTrainings} attribute
   */
  @Override
  public List<Course> freeTrainings() {
    return freeTrainings;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CoursesResponse#classes() classes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCoursesResponse withClasses(Course... elements) {
    // The array is copied element by element, so later changes to it do not reach the new
    // instance, and any null element throws a NullPointerException. There is no identity shortcut
    // here, so a new instance is always returned.
    List<Course> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableCoursesResponse(newValue, this.freeTrainings);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CoursesResponse#classes() classes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of classes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCoursesResponse withClasses(Iterable<? extends Course> elements) {
    // Passing the very list returned by classes() returns this. Any other iterable with the same
    // elements still yields a copy.
    if (this.classes == elements) return this;
    List<Course> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCoursesResponse(newValue, this.freeTrainings);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CoursesResponse#freeTrainings() freeTrainings}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCoursesResponse withFreeTrainings(Course... elements) {
    List<Course> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableCoursesResponse(this.classes, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CoursesResponse#freeTrainings() freeTrainings}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of freeTrainings elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCoursesResponse withFreeTrainings(Iterable<? extends Course> elements) {
    if (this.freeTrainings == elements) return this;
    List<Course> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCoursesResponse(this.classes, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCoursesResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Lists compare element by element in order, so the same courses in a different order are not
    // equal.
    return another instanceof ImmutableCoursesResponse
        && equalTo((ImmutableCoursesResponse) another);
  }

  private boolean equalTo(ImmutableCoursesResponse another) {
    return classes.equals(another.classes)
        && freeTrainings.equals(another.freeTrainings);
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Computes a hash code from attributes: {@code classes}, {@code freeTrainings}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + next hash, wrapping on int overflow. With two empty lists (hash 1
    // each), the result is 5381 * 1089 + 33 + 1 = 5859943.
    int h = 5381;
    h += (h << 5) + classes.hashCode();
    h += (h << 5) + freeTrainings.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CoursesResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CoursesResponse{"
        + "classes=" + classes
        + ", freeTrainings=" + freeTrainings
        + "}";
  }

  /**
   * Copies into a fresh ArrayList, and an empty collection short-circuits to the shared empty
   * list. skipNulls is checked first, so with both flags set a null is dropped rather than
   * rejected; with only checkNulls it throws a NullPointerException.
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
   * Sizes 0 and 1 map to the compact JDK immutable lists. clone must be true when the caller keeps
   * using the list, as the builder does. With false, the list is trimmed and wrapped in place,
   * which holds only for a list nobody else references.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * Creates an immutable copy of a {@link CoursesResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CoursesResponse instance
   */
  public static ImmutableCoursesResponse copyOf(CoursesResponse instance) {
    // Returns the same instance. A null instance fails in Builder.from with a NullPointerException
    // naming instance.
    if (instance instanceof ImmutableCoursesResponse) {
      return (ImmutableCoursesResponse) instance;
    }
    return ImmutableCoursesResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCoursesResponse ImmutableCoursesResponse}.
   * <pre>
   * ImmutableCoursesResponse.builder()
   *    .addClasses|addAllClasses(com.zaltalia.models.Course) // {@link CoursesResponse#classes() classes} elements
   *    .addFreeTrainings|addAllFreeTrainings(com.zaltalia.models.Course) // {@link CoursesResponse#freeTrainings() freeTrainings} elements
   *    .build();
   * </pre>
   * @return A new ImmutableCoursesResponse builder
   */
  public static ImmutableCoursesResponse.Builder builder() {
    return new ImmutableCoursesResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCoursesResponse ImmutableCoursesResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private List<Course> classes = new ArrayList<Course>();
    private List<Course> freeTrainings = new ArrayList<Course>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CoursesResponse} instance.
     * List elements from the given instance are added to those already present.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CoursesResponse instance) {
      requireNonNull(instance, "instance");
      // Elements are appended to whatever the builder already holds rather than replacing it.
      addAllClasses(instance.classes());
      addAllFreeTrainings(instance.freeTrainings());
      return this;
    }

    /**
     * Adds one element to {@link CoursesResponse#classes() classes} list.
     * @param element A classes element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addClasses(Course element) {
      this.classes.add(requireNonNull(element, "classes element"));
      return this;
    }

    /**
     * Adds elements to {@link CoursesResponse#classes() classes} list.
     * @param elements An array of classes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addClasses(Course... elements) {
      for (Course element : elements) {
        this.classes.add(requireNonNull(element, "classes element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CoursesResponse#classes() classes} list.
     * @param elements An iterable of classes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder classes(Iterable<? extends Course> elements) {
      // The list is cleared before the new elements are checked. A null element part way through
      // leaves the list holding only the elements before it.
      this.classes.clear();
      return addAllClasses(elements);
    }

    /**
     * Adds elements to {@link CoursesResponse#classes() classes} list.
     * @param elements An iterable of classes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllClasses(Iterable<? extends Course> elements) {
      // A null element throws after the earlier elements were already added, and those stay in the
      // builder.
      for (Course element : elements) {
        this.classes.add(requireNonNull(element, "classes element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link CoursesResponse#freeTrainings() freeTrainings} list.
     * @param element A freeTrainings element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addFreeTrainings(Course element) {
      this.freeTrainings.add(requireNonNull(element, "freeTrainings element"));
      return this;
    }

    /**
     * Adds elements to {@link CoursesResponse#freeTrainings() freeTrainings} list.
     * @param elements An array of freeTrainings elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addFreeTrainings(Course... elements) {
      for (Course element : elements) {
        this.freeTrainings.add(requireNonNull(element, "freeTrainings element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CoursesResponse#freeTrainings() freeTrainings} list.
     * @param elements An iterable of freeTrainings elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder freeTrainings(Iterable<? extends Course> elements) {
      this.freeTrainings.clear();
      return addAllFreeTrainings(elements);
    }

    /**
     * Adds elements to {@link CoursesResponse#freeTrainings() freeTrainings} list.
     * @param elements An iterable of freeTrainings elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllFreeTrainings(Iterable<? extends Course> elements) {
      for (Course element : elements) {
        this.freeTrainings.add(requireNonNull(element, "freeTrainings element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableCoursesResponse ImmutableCoursesResponse}.
     * @return An immutable instance of CoursesResponse
     */
    public ImmutableCoursesResponse build() {
      // Each list is copied, so the builder can keep being filled and reused without changing
      // instances already built. Neither list is required, so an unfilled builder yields two empty
      // lists.
      return new ImmutableCoursesResponse(createUnmodifiableList(true, classes), createUnmodifiableList(true, freeTrainings));
    }
  }
}
