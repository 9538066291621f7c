package com.zaltalia.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Basic venue info.
 */
public final class ImmutableVenueBasic extends VenueBasic {
  /**
   * Every field is non-null once constructed. The builder and the with-methods reject null names,
   * locations and list elements, and the lists are never null. That is why equalTo, hashCode and
   * withName call methods on the fields without null checks.
   */
  private final List<String> membershipsRequired;
  private final List<VenueImage> images;
  private final List<Sport> sports;
  private final int id;
  private final String name;
  private final VenueLocation location;

  /**
   * Stores the arguments as given, with no copying or checking. Every caller passes lists that are
   * already unmodifiable and values that are already null-checked.
   */
  private ImmutableVenueBasic(
      List<String> membershipsRequired,
      List<VenueImage> images,
      List<Sport> sports,
      int id,
      String name,
      VenueLocation location) {
    this.membershipsRequired = membershipsRequired;
    this.images = images;
    this.sports = sports;
    this.id = id;
    this.name = name;
    this.location = location;
  }

  /**
   * @return The value of the {@code membershipsRequired} attribute
   */
  @Override
  public List<String> membershipsRequired() {
    return membershipsRequired;
  }

  /**
   * @return The value of the {@code images} attribute
   */
  @Override
  public List<VenueImage> images() {
    return images;
  }

  /**
   * @return The value of the {@code sports} attribute
   */
  @Override
  public List<Sport> sports() {
    return sports;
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
   * Copy the current immutable object by setting a value for the {@link VenueBasicAbs#membershipsRequired() membershipsRequired} attribute.
   * @param value A new value for membershipsRequired
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenueBasic withMembershipsRequired(String... value) {
    // A null array element throws NullPointerException("element") from createSafeList. No clone is
    // needed because createSafeList already returns a private list that nothing else holds. There
    // is no identity shortcut here, since a varargs array can never be the stored list.
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(value), true, false));
    return new ImmutableVenueBasic(newValue, this.images, this.sports, this.id, this.name, this.location);
  }

  /**
   * Copy the current immutable object by replacing the {@link VenueBasicAbs#membershipsRequired() membershipsRequired} attribute with the specified elements.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of membershipsRequired elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenueBasic withMembershipsRequired(Iterable<String> elements) {
    // Passing back the list returned by membershipsRequired() returns this unchanged. Any other
    // iterable is copied, even one with equal contents.
    if (this.membershipsRequired == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableVenueBasic(newValue, this.images, this.sports, this.id, this.name, this.location);
  }

  /**
   * Copy the current immutable object by replacing the {@link VenueBasicAbs#images() images} attribute with the specified elements.
   * @param elements An array of images elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenueBasic withImages(VenueImage... elements) {
    // Same rules as the String varargs overload: a null element throws, and the fresh list is
    // wrapped without cloning.
    List<VenueImage> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableVenueBasic(this.membershipsRequired, newValue, this.sports, this.id, this.name, this.location);
  }

  /**
   * Copy the current immutable object by replacing the {@link VenueBasicAbs#images() images} attribute with the specified elements.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of images elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenueBasic withImages(Iterable<? extends VenueImage> elements) {
    // Only the exact stored list instance short-circuits. An equal but distinct list still
    // produces a new instance.
    if (this.images == elements) return this;
    List<VenueImage> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableVenueBasic(this.membershipsRequired, newValue, this.sports, this.id, this.name, this.location);
  }

  /**
   * Copy the current immutable object by replacing the {@link VenueBasicAbs#sports() sports} attribute with the specified elements.
   * @param elements An array of sports elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenueBasic withSports(Sport... elements) {
    List<Sport> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableVenueBasic(this.membershipsRequired, this.images, newValue, this.id, this.name, this.location);
  }

  /**
   * Copy the current immutable object by replacing the {@link VenueBasicAbs#sports() sports} attribute with the specified elements.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of sports elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableVenueBasic withSports(Iterable<? extends Sport> elements) {
    if (this.sports == elements) return this;
    List<Sport> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableVenueBasic(this.membershipsRequired, this.images, newValue, this.id, this.name, this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueAbs#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenueBasic withId(int value) {
    // Primitive comparison, so setting the same id returns this rather than an equal copy.
    if (this.id == value) return this;
    return new ImmutableVenueBasic(this.membershipsRequired, this.images, this.sports, value, this.name, this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueAbs#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenueBasic withName(String value) {
    // this.name is never null, so equals can run before the null check. A null value compares
    // unequal and then throws NullPointerException("name").
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableVenueBasic(this.membershipsRequired, this.images, this.sports, this.id, newValue, this.location);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link VenueAbs#location() location} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableVenueBasic withLocation(VenueLocation value) {
    // Reference comparison only: an equal but distinct location still yields a new instance. The
    // null check comes after because a null value can never match the stored non-null location.
    if (this.location == value) return this;
    VenueLocation newValue = requireNonNull(value, "location");
    return new ImmutableVenueBasic(this.membershipsRequired, this.images, this.sports, this.id, this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableVenueBasic} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVenueBasic
        && equalTo((ImmutableVenueBasic) another);
  }

  /**
   * Lists compare by List.equals, so element order matters and duplicates count.
   */
  private boolean equalTo(ImmutableVenueBasic another) {
    return membershipsRequired.equals(another.membershipsRequired)
        && images.equals(another.images)
        && sports.equals(another.sports)
        && id == another.id
        && name.equals(another.name)
        && location.equals(another.location);
  }

  /**
   * Computes a hash code from attributes: {@code membershipsRequired}, {@code images}, {@code sports}, {@code id}, {@code name}, {@code location}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash, with int overflow wrapping silently. Example:
    // with an empty membershipsRequired (List hash 1), the first step gives 5381 + 172192 + 1 =
    // 177574.
    int h = 5381;
    h += (h << 5) + membershipsRequired.hashCode();
    h += (h << 5) + images.hashCode();
    h += (h << 5) + sports.hashCode();
    h += (h << 5) + id;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + location.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code VenueBasic} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The printed prefix is the abstract type name VenueBasic, not ImmutableVenueBasic.
    return "VenueBasic{"
        + "membershipsRequired=" + membershipsRequired
        + ", images=" + images
        + ", sports=" + sports
        + ", id=" + id
        + ", name=" + name
        + ", location=" + location
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link VenueBasic} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable VenueBasic instance
   */
  public static ImmutableVenueBasic copyOf(VenueBasic instance) {
    // An existing ImmutableVenueBasic is returned as the same object, not copied. Any other
    // instance goes through the builder, so a null name or location throws NullPointerException,
    // and so does a null list element.
    if (instance instanceof ImmutableVenueBasic) {
      return (ImmutableVenueBasic) instance;
    }
    return ImmutableVenueBasic.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableVenueBasic ImmutableVenueBasic}.
   * <pre>
   * ImmutableVenueBasic.builder()
   *    .addMembershipsRequired|addAllMembershipsRequired(String) // {@link VenueBasicAbs#membershipsRequired() membershipsRequired} elements
   *    .addImages|addAllImages(VenueImage) // {@link VenueBasicAbs#images() images} elements
   *    .addSports|addAllSports(Sport) // {@link VenueBasicAbs#sports() sports} elements
   *    .id(int) // required {@link VenueAbs#id() id}
   *    .name(String) // required {@link VenueAbs#name() name}
   *    .location(com.zaltalia.models.VenueLocation) // required {@link VenueAbs#location() location}
   *    .build();
   * </pre>
   * @return A new ImmutableVenueBasic builder
   */
  public static ImmutableVenueBasic.Builder builder() {
    return new ImmutableVenueBasic.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableVenueBasic ImmutableVenueBasic}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_LOCATION = 0x4L;
    /**
     * 0x7 marks all three required attributes as unset, and each setter clears its bit. Example:
     * after only id(5), initBits is 0x6, and build() reports [name, location].
     */
    private long initBits = 0x7L;

    /**
     * These lists stay mutable and are only appended to or cleared. build() copies them, so later
     * changes to the builder never reach an instance already built.
     */
    private List<String> membershipsRequired = new ArrayList<String>();
    private List<VenueImage> images = new ArrayList<VenueImage>();
    private List<Sport> sports = new ArrayList<Sport>();
    private int id;
    private String name;
    private VenueLocation location;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueBasic} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueBasic instance) {
      // All three public overloads funnel into the private from(Object), so the copying logic
      // lives in one place.
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueBasicAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VenueBasicAbs instance) {
      requireNonNull(instance, "instance");
      from((Object) instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code VenueAbs} instance.
     * Regular attribute values will be replaced with those from the given instance.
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
     * Both instanceof checks run independently. An object implementing both interfaces gets its
     * required fields replaced and its list elements appended in one call. Because lists are
     * appended, calling from twice duplicates every element.
     */
    private void from(Object object) {
      if (object instanceof VenueAbs) {
        VenueAbs instance = (VenueAbs) object;
        name(instance.name());
        location(instance.location());
        id(instance.id());
      }
      if (object instanceof VenueBasicAbs) {
        VenueBasicAbs instance = (VenueBasicAbs) object;
        addAllMembershipsRequired(instance.membershipsRequired());
        addAllSports(instance.sports());
        addAllImages(instance.images());
      }
    }

    /**
     * Adds one element to {@link VenueBasicAbs#membershipsRequired() membershipsRequired} list.
     * @param element A membershipsRequired element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addMembershipsRequired(String element) {
      this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      return this;
    }

    /**
     * Adds elements to {@link VenueBasicAbs#membershipsRequired() membershipsRequired} list.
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
     * Sets or replaces all elements for {@link VenueBasicAbs#membershipsRequired() membershipsRequired} list.
     * @param elements An iterable of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder membershipsRequired(Iterable<String> elements) {
      // Clearing first is what makes this a replace, unlike addAllMembershipsRequired, which
      // appends.
      this.membershipsRequired.clear();
      return addAllMembershipsRequired(elements);
    }

    /**
     * Adds elements to {@link VenueBasicAbs#membershipsRequired() membershipsRequired} list.
     * @param elements An iterable of membershipsRequired elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllMembershipsRequired(Iterable<String> elements) {
      // A null element throws only when reached, so any elements before it have already been added
      // to the builder.
      for (String element : elements) {
        this.membershipsRequired.add(requireNonNull(element, "membershipsRequired element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link VenueBasicAbs#images() images} list.
     * @param element A images element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(VenueImage element) {
      this.images.add(requireNonNull(element, "images element"));
      return this;
    }

    /**
     * Adds elements to {@link VenueBasicAbs#images() images} list.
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
     * Sets or replaces all elements for {@link VenueBasicAbs#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder images(Iterable<? extends VenueImage> elements) {
      // Replaces rather than appends. A null element leaves the list holding only the elements
      // that came before it.
      this.images.clear();
      return addAllImages(elements);
    }

    /**
     * Adds elements to {@link VenueBasicAbs#images() images} list.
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
     * Adds one element to {@link VenueBasicAbs#sports() sports} list.
     * @param element A sports element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addSports(Sport element) {
      this.sports.add(requireNonNull(element, "sports element"));
      return this;
    }

    /**
     * Adds elements to {@link VenueBasicAbs#sports() sports} list.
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
     * Sets or replaces all elements for {@link VenueBasicAbs#sports() sports} list.
     * @param elements An iterable of sports elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sports(Iterable<? extends Sport> elements) {
      this.sports.clear();
      return addAllSports(elements);
    }

    /**
     * Adds elements to {@link VenueBasicAbs#sports() sports} list.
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
     * Initializes the value for the {@link VenueAbs#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      // Any int is accepted, including 0. Clearing the bit is what marks id as supplied, since the
      // field's default of 0 cannot be told apart from an explicit 0.
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link VenueAbs#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      // Rejecting null here means build() never has to check name, only the init bits.
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link VenueAbs#location() location} attribute.
     * @param location The value for location 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder location(VenueLocation location) {
      this.location = requireNonNull(location, "location");
      initBits &= ~INIT_BIT_LOCATION;
      return this;
    }

    /**
     * Builds a new {@link ImmutableVenueBasic ImmutableVenueBasic}.
     * @return An immutable instance of VenueBasic
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableVenueBasic build() {
      // Any bit still set means a required setter was never called. The attribute names are
      // reported, not the values.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // clone is true because the builder keeps ownership of its lists and may be reused or
      // modified after build().
      return new ImmutableVenueBasic(
          createUnmodifiableList(true, membershipsRequired),
          createUnmodifiableList(true, images),
          createUnmodifiableList(true, sports),
          id,
          name,
          location);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // Attributes are listed in declaration order: id, name, location.
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_LOCATION) != 0) attributes.add("location");
      return "Cannot build VenueBasic, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Copies an iterable into a new list. skipNulls drops null elements; otherwise checkNulls makes
   * a null element throw NullPointerException("element").
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // An empty collection short-circuits to the shared immutable empty list without iterating.
      // Non-collection iterables are always iterated.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      // skipNulls is tested first, so with both flags true, nulls are dropped rather than
      // rejected. Every caller here passes (true, false), so nulls throw.
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 get compact immutable lists. Larger lists are wrapped read-only, and copied
   * first when clone is true.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Without cloning, the given list itself is wrapped, so the caller must not hold onto it
        // or modify it. trimToSize drops spare capacity because the list will not grow again.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * The message is the attribute or element name, so the exception shows which input was null.
   */
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }
}
