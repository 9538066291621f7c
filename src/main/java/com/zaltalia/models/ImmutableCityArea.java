package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable CityArea. subAreas may be null; when the builder or withSubAreas sets it, it is an
 * unmodifiable list.
 */
public final class ImmutableCityArea extends CityArea {
  private final int id;
  private final String name;
  private final List<CityArea> subAreas;
  /**
   * Holds the value computed once in the constructor. The accessor returns it without recomputing.
   */
  private final b_2<List<CityArea>> subAreasOpt;

  private ImmutableCityArea(int id, String name, List<CityArea> subAreas) {
    this.id = id;
    this.name = name;
    this.subAreas = subAreas;
    // Assigned after id, name and subAreas, because the inherited subAreasOpt() runs on this
    // partly built object. A null result throws NullPointerException, and no instance is created.
    this.subAreasOpt = requireNonNull(super.subAreasOpt(), "subAreasOpt");
  }

  /**
   * Use the id attribute.
   */
  @Override
  public int id() {
    return id;
  }

  /**
   * Use the name attribute.
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * Use the subAreas attribute.
   */
  @Override
  List<CityArea> subAreas() {
    return subAreas;
  }

  /**
   * Returns the subAreasOpt value computed once at construction.
   * @return A value of the option attribute
   */
  @Override
  public b_2<List<CityArea>> subAreasOpt() {
    return subAreasOpt;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CityArea#id()} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCityArea withId(int value) {
    // The existing subAreas list is shared with the copy.
    if (this.id == value) return this;
    return new ImmutableCityArea(value, this.name, this.subAreas);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CityArea#name()} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCityArea withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableCityArea(this.id, newValue, this.name == null ? null : this.subAreas);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CityArea#subAreas()}.
   * If the supplied array is {@code null} the subAreas attribute is cleared to {@code null}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCityArea withSubAreas(CityArea... elements) {
    // A null array clears subAreas to null, whereas an empty array yields an empty list.
    if (elements == null) return new ImmutableCityArea(this.id, this.name, null);
    Iterable<? extends CityArea> iterable = Arrays.asList(elements);
    // Elements are copied into a new list and nulls are rejected, so later writes to the array do
    // not reach the copy.
    List<CityArea> newValue = iterable == null ? null : createUnmodifiableList(false, createSafeList(iterable, true, false));
    return new ImmutableCityArea(this.id, this.name, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CityArea#subAreas()}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of subAreas elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCityArea withSubAreas(Iterable<? extends CityArea> elements) {
    // This is only a reference check. An equal but distinct iterable still builds a new instance.
    if (this.subAreas == elements) return this;
    // The list from createSafeList is fresh, so it is wrapped without another copy.
    List<CityArea> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCityArea(this.id, this.name, newValue);
  }

  /**
   * subAreas compares element by element in order. A null list and an empty list are not equal.
   */
  private boolean equalTo(ImmutableCityArea another) {
    return id == another.id
        && name.equals(another.name)
        && equals(subAreas, another.subAreas)
        && subAreasOpt.equals(another.subAreasOpt);
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code subAreas}, {@code subAreasOpt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h = h * 33 + field scheme as ImmutableCity. A null subAreas contributes 0.
    int h = 5381;
    h += (h << 5) + id;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + hashCode(subAreas);
    h += (h << 5) + subAreasOpt.hashCode();
    return h;
  }

  private static int hashCode(Object a) {
    return a != null ? a.hashCode() : 0;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCityArea} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCityArea
        && equalTo((ImmutableCityArea) another);
  }

  /**
   * Creates an immutable copy of a {@link CityArea} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CityArea instance
   */
  public static ImmutableCityArea copyOf(CityArea instance) {
    // Already-immutable values are shared, not copied.
    if (instance instanceof ImmutableCityArea) {
      return (ImmutableCityArea) instance;
    }
    return ImmutableCityArea.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCityArea ImmutableCityArea}.
   * <pre>
   * ImmutableCityArea.builder()
   *    .id(int) // required {@link CityArea#id()}
   *    .name(String) // required {@link CityArea#name()}
   *    .addSubAreas|addAllSubAreas(com.zaltalia.models.CityArea) // {@link CityArea#subAreas() subAreas} elements
   *    .build();
   * </pre>
   * @return A new ImmutableCityArea builder
   */
  public static ImmutableCityArea.Builder builder() {
    return new ImmutableCityArea.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCityArea ImmutableCityArea}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    /**
     * Both id and name must be set. subAreas has no bit and may stay null.
     */
    private long initBits = 0x3L;

    private int id;
    private String name;
    /**
     * Stays null until a subAreas method is called. A build without one yields null subAreas, not
     * an empty list.
     */
    private List<CityArea> subAreas = null;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CityArea} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCityArea.Builder from(CityArea instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      name(instance.name());
      List<CityArea> subAreasValue = instance.subAreas();
      if (subAreasValue != null) {
        // Appends to elements already in this builder instead of replacing them.
        addAllSubAreas(subAreasValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CityArea#id()} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCityArea.Builder id(int id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CityArea#name()} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCityArea.Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Adds one element to {@link CityArea#subAreas() subAreas} list.
     * @param element A subAreas element
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCityArea.Builder addSubAreas(CityArea element) {
      if (subAreas == null) {
        this.subAreas = new ArrayList<CityArea>();
      }
      // The list is created on the first add. A null element throws NullPointerException.
      subAreas.add(requireNonNull(element, "subAreas element"));
      return this;
    }

    /**
     * Adds elements to {@link CityArea#subAreas() subAreas} list.
     * @param elements An array of subAreas elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCityArea.Builder addSubAreas(CityArea... elements) {
      if (subAreas == null) {
        this.subAreas = new ArrayList<CityArea>();
      }
      for (CityArea element : elements) {
        this.subAreas.add(requireNonNull(element, "subAreas element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link CityArea#subAreas() subAreas} list.
     * @param elements An iterable of subAreas elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCityArea.Builder subAreas(Iterable<? extends CityArea> elements) {
      // A null iterable resets subAreas to null, and build passes that through as null.
      if (elements == null) {
        this.subAreas = null;
        return this;
      }
      // A fresh list drops any elements added earlier.
      this.subAreas = new ArrayList<CityArea>();
      return addAllSubAreas(elements);
    }

    /**
     * Adds elements to {@link CityArea#subAreas() subAreas} list.
     * @param elements An iterable of subAreas elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCityArea.Builder addAllSubAreas(Iterable<? extends CityArea> elements) {
      // If a null element is met, the elements before it stay in the list.
      requireNonNull(elements, "subAreas element");
      if (subAreas == null) {
        this.subAreas = new ArrayList<CityArea>();
      }
      for (CityArea element : elements) {
        this.subAreas.add(requireNonNull(element, "subAreas element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableCityArea ImmutableCityArea}.
     * @return An immutable instance of CityArea
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCityArea build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Copying the builder's list keeps later adds on this builder out of the built instance.
      return new ImmutableCityArea(id, name, subAreas == null ? null : createUnmodifiableList(true, subAreas));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build CityArea, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Returns Collections.emptyList() for an empty collection, otherwise a new ArrayList. skipNulls
   * drops nulls before checkNulls would reject them.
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

  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    // Zero or one element maps to a fixed Collections list, so no backing ArrayList is kept.
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        // Without clone, the caller's list is wrapped directly and must not be changed afterwards.
        // Trimming drops its unused capacity.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
