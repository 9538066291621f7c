package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"all"})
public final class ImmutableSport extends Sport {
  private final int id;
  private final String name;
  private final b_2<String> iconOpt;
  private final String icon;

  private ImmutableSport(
      int id,
      String name,
      String icon) {
    this.id = id;
    this.name = name;
    // icon must be set first: the derived iconOpt is computed from it
    this.icon = icon;
    // The derived value is required: a null from Sport.iconOpt() fails construction with a
    // NullPointerException naming iconOpt.
    this.iconOpt = requireNonNull(super.iconOpt(), "iconOpt");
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
   * @return The value of the {@code iconOpt} attribute
   */
  @Override
  public b_2<String> iconOpt() {
    return iconOpt;
  }

  /**
   * @return The value of the {@code icon} attribute
   */
  @Override
  String icon() {
    return icon;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Sport#id() id} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSport withId(int value) {
    // Primitive comparison; an unchanged id returns this instance rather than a copy.
    if (this.id == value) return this;
    return new ImmutableSport(value, this.name, this.icon);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Sport#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSport withName(String value) {
    // A null value makes equals false, so the null check below throws instead of returning this.
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableSport(this.id, newValue, this.icon);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Sport#icon() icon} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for icon
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSport withIcon(String value) {
    // Null-tolerant comparison: icon may be null, and withIcon(null) on a null icon returns this.
    if (equals(this.icon, value)) return this;
    return new ImmutableSport(this.id, this.name, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSport} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSport
        && equalTo((ImmutableSport) another);
  }

  private boolean equalTo(ImmutableSport another) {
    // Compares the derived iconOpt as well as the icon it came from.
    return id == another.id
        && name.equals(another.name)
        && equals(icon, another.icon)
        && iconOpt.equals(another.iconOpt);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code icon}, {@code iconOpt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + field, with int overflow wrapping. With id 0 the first two
    // lines give 177573, and the name step adds 5859909 plus the name's hash.
    int h = 172192;
    h += 5381 + id;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + hashCode(icon);
    h += (h << 5) + iconOpt.hashCode();
    return h;
  }

  /**
   * Creates an immutable copy of a {@link Sport} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Sport instance
   */
  public static ImmutableSport copyOf(Sport instance) {
    // An existing ImmutableSport is returned as the same reference, without a copy.
    if (instance instanceof ImmutableSport) {
      return (ImmutableSport) instance;
    }
    return ImmutableSport.builder()
        .from(instance)
        .build();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  // Two nulls are equal; a null never equals a non-null.
  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  private static int hashCode(Object object) {
    // A null hashes to 0, matching the null-tolerant equals.
    return object != null ? object.hashCode() : 0;
  }

  /**
   * Creates a builder for {@link ImmutableSport ImmutableSport}.
   * <pre>
   * ImmutableSport.builder()
   *    .id(int) // required {@link Sport#id() id}
   *    .name(String) // required {@link Sport#name() name}
   *    .icon(String) // optional {@link Sport#icon() icon}
   *    .build();
   * </pre>
   * @return A new ImmutableSport builder
   */
  public static ImmutableSport.Builder builder() {
    return new ImmutableSport.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSport ImmutableSport}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. Icon has no bit because it is optional.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    /**
     * Both required bits start set (0x1 | 0x2); each setter clears its own bit.
     */
    private long initBits = 0x3L;

    private int id;
    private String name;
    private String icon;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Sport} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Sport instance) {
      // A null instance throws NullPointerException before any builder field changes.
      ImmutableSport.requireNonNull(instance, "instance");
      id(instance.id());
      name(instance.name());
      String iconValue = instance.icon();
      // An absent icon keeps any icon already set on this builder.
      if (iconValue != null) {
        icon(iconValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Sport#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(int id) {
      this.id = id;
      // Clearing the bit again is harmless, so id may be set repeatedly.
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Sport#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      // A null name throws here and leaves the name bit set.
      this.name = ImmutableSport.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Sport#icon() icon} attribute.
     * @param icon The value for icon (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSport ImmutableSport}.
     * @return An immutable instance of Sport
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableSport build() {
      // Any bit still set means a required setter was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSport(id, name, icon);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Missing names are listed in the order id, then name, e.g. "[id, name]" when neither was
      // set.
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build Sport, some of required attributes are not set " + attributes;
    }
  }
}
