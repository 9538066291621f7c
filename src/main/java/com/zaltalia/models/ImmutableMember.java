package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value of Member. Instances are created only through the builder, copyOf or the
 * with-methods, because the constructor is private. firstName, lastName and membership are never
 * null; imageUrl, referralCode and referralUrl may be.
 */
public final class ImmutableMember extends Member {
  private final String firstName;
  private final String lastName;
  private final String imageUrl;
  private final Membership membership;
  private final String referralCode;
  private final String referralUrl;
  private final b_2<String> imageUrlOpt;

  private ImmutableMember(
      String firstName,
      String lastName,
      String imageUrl,
      Membership membership,
      String referralCode,
      String referralUrl) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.imageUrl = imageUrl;
    this.membership = membership;
    this.referralCode = referralCode;
    this.referralUrl = referralUrl;
    // Assigned last, so an inherited imageUrlOpt() that reads accessors such as imageUrl() sees
    // the fields already set. The with-methods do not pass this value along, so it is derived
    // again for every new instance. A null result throws NullPointerException.
    this.imageUrlOpt = requireNonNull(super.imageUrlOpt(), "imageUrlOpt");
  }

  /**
   * @return The value of the {@code firstName} attribute
   */
  @Override
  public String firstName() {
    return firstName;
  }

  /**
   * @return The value of the {@code lastName} attribute
   */
  @Override
  public String lastName() {
    return lastName;
  }

  /**
   * @return The value of the {@code imageUrl} attribute
   */
  @Override
  String imageUrl() {
    return imageUrl;
  }

  /**
   * @return The value of the {@code membership} attribute
   */
  @Override
  public Membership membership() {
    return membership;
  }

  /**
   * @return The value of the {@code referralCode} attribute
   */
  @Override
  public String referralCode() {
    return referralCode;
  }

  /**
   * @return The value of the {@code referralUrl} attribute
   */
  @Override
  public String referralUrl() {
    return referralUrl;
  }

  /**
   * @return The value of the {@code imageUrlOpt} attribute
   */
  @Override
  public b_2<String> imageUrlOpt() {
    return imageUrlOpt;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Member#firstName() firstName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for firstName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMember withFirstName(String value) {
    // The equals check runs before the null check. equals(null) is false, so a null still reaches
    // requireNonNull and throws. An unchanged value returns this without allocating.
    if (this.firstName.equals(value)) return this;
    String newValue = requireNonNull(value, "firstName");
    return new ImmutableMember(newValue, this.lastName, this.imageUrl, this.membership, this.referralCode, this.referralUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Member#lastName() lastName} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMember withLastName(String value) {
    if (this.lastName.equals(value)) return this;
    String newValue = requireNonNull(value, "lastName");
    return new ImmutableMember(this.firstName, newValue, this.imageUrl, this.membership, this.referralCode, this.referralUrl);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Member#imageUrl() imageUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for imageUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMember withImageUrl(String value) {
    // The null-safe helper lets null be stored or kept here, with no exception.
    if (equals(this.imageUrl, value)) return this;
    return new ImmutableMember(this.firstName, this.lastName, value, this.membership, this.referralCode, this.referralUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Member#membership() membership} attribute.
   * A reference check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for membership
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMember withMembership(Membership value) {
    // Only identity is compared. An equal but distinct Membership still yields a new copy.
    if (this.membership == value) return this;
    Membership newValue = requireNonNull(value, "membership");
    return new ImmutableMember(this.firstName, this.lastName, this.imageUrl, newValue, this.referralCode, this.referralUrl);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Member#referralCode() referralCode} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for referralCode (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMember withReferralCode(String value) {
    if (equals(this.referralCode, value)) return this;
    return new ImmutableMember(this.firstName, this.lastName, this.imageUrl, this.membership, value, this.referralUrl);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Member#referralUrl() referralUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for referralUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMember withReferralUrl(String value) {
    if (equals(this.referralUrl, value)) return this;
    return new ImmutableMember(this.firstName, this.lastName, this.imageUrl, this.membership, this.referralCode, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMember} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMember
        && equalTo((ImmutableMember) another);
  }

  /**
   * imageUrlOpt takes part even though it is derived, so an override of the superclass method
   * changes equality.
   */
  private boolean equalTo(ImmutableMember another) {
    return firstName.equals(another.firstName)
        && lastName.equals(another.lastName)
        && equals(imageUrl, another.imageUrl)
        && membership.equals(another.membership)
        && equals(referralCode, another.referralCode)
        && equals(referralUrl, another.referralUrl)
        && imageUrlOpt.equals(another.imageUrlOpt);
  }

  /**
   * Computes a hash code from attributes: {@code firstName}, {@code lastName}, {@code imageUrl}, {@code membership}, {@code referralCode}, {@code referralUrl}, {@code imageUrlOpt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + next, and int overflow wraps silently. From 5381 the first
    // step gives 5381 + 172192 + firstName.hashCode(), which is 177573 plus that hash. Field order
    // matters, so reordering the lines changes every hash.
    int h = 5381;
    h += (h << 5) + firstName.hashCode();
    h += (h << 5) + lastName.hashCode();
    h += (h << 5) + hashCode(imageUrl);
    h += (h << 5) + membership.hashCode();
    h += (h << 5) + hashCode(referralCode);
    h += (h << 5) + hashCode(referralUrl);
    h += (h << 5) + imageUrlOpt.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Member} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // A null nullable attribute prints as the text null.
    return "Member{"
        + "firstName=" + firstName
        + ", lastName=" + lastName
        + ", imageUrl=" + imageUrl
        + ", membership=" + membership
        + ", referralCode=" + referralCode
        + ", referralUrl=" + referralUrl
        + ", imageUrlOpt=" + imageUrlOpt
        + "}";
  }

  /**
   * The attribute name becomes the exception message, which identifies which value was missing.
   */
  private static <T> T requireNonNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
    return value;
  }

  /**
   * Two nulls are equal. A null and a non-null are not equal, whichever argument is null.
   */
  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * A null contributes 0 to the hash, which matches the null-safe equals above.
   */
  private static int hashCode(Object value) {
    return value != null ? value.hashCode() : 0;
  }

  /**
   * Creates an immutable copy of a {@link Member} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Member instance
   */
  public static ImmutableMember copyOf(Member instance) {
    // An existing instance is returned as is, which is sound because it cannot change. Any other
    // Member goes through the builder, so a null required accessor throws NullPointerException.
    if (instance instanceof ImmutableMember) {
      return (ImmutableMember) instance;
    }
    return ImmutableMember.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMember ImmutableMember}.
   * @return A new ImmutableMember builder
   */
  public static ImmutableMember.Builder builder() {
    return new ImmutableMember.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMember ImmutableMember}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. Its setter clears that bit, and build() refuses while
     * any bit is still set.
     */
    private static final long INIT_BIT_FIRST_NAME = 0x1L;
    private static final long INIT_BIT_LAST_NAME = 0x2L;
    private static final long INIT_BIT_MEMBERSHIP = 0x4L;
    /**
     * 0x7 has all three bits set: firstName, lastName and membership start out unset.
     */
    private long initBits = 0x7L;

    private String firstName;
    private String lastName;
    private String imageUrl;
    private Membership membership;
    private String referralCode;
    private String referralUrl;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Member} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Member instance) {
      // Required values are copied unconditionally and throw if null. Nullable ones are copied
      // only when non-null, so a value set on this builder earlier is not erased by a null from
      // the instance.
      requireNonNull(instance, "instance");
      firstName(instance.firstName());
      lastName(instance.lastName());
      String imageUrlValue = instance.imageUrl();
      if (imageUrlValue != null) {
        imageUrl(imageUrlValue);
      }
      membership(instance.membership());
      String referralCodeValue = instance.referralCode();
      if (referralCodeValue != null) {
        referralCode(referralCodeValue);
      }
      String referralUrlValue = instance.referralUrl();
      if (referralUrlValue != null) {
        referralUrl(referralUrlValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Member#firstName() firstName} attribute.
     * @param firstName The value for firstName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder firstName(String firstName) {
      this.firstName = requireNonNull(firstName, "firstName");
      // Setting the same attribute twice is harmless because clearing a bit is idempotent.
      initBits &= ~INIT_BIT_FIRST_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Member#lastName() lastName} attribute.
     * @param lastName The value for lastName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lastName(String lastName) {
      this.lastName = requireNonNull(lastName, "lastName");
      initBits &= ~INIT_BIT_LAST_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Member#imageUrl() imageUrl} attribute.
     * @param imageUrl The value for imageUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link Member#membership() membership} attribute.
     * @param membership The value for membership 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder membership(Membership membership) {
      this.membership = requireNonNull(membership, "membership");
      initBits &= ~INIT_BIT_MEMBERSHIP;
      return this;
    }

    /**
     * Initializes the value for the {@link Member#referralCode() referralCode} attribute.
     * @param referralCode The value for referralCode (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder referralCode(String referralCode) {
      this.referralCode = referralCode;
      return this;
    }

    /**
     * Initializes the value for the {@link Member#referralUrl() referralUrl} attribute.
     * @param referralUrl The value for referralUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder referralUrl(String referralUrl) {
      this.referralUrl = referralUrl;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMember ImmutableMember}.
     * @return An immutable instance of Member
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableMember build() {
      // Nullable attributes have no bit, so they never block building.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableMember(
          firstName,
          lastName,
          imageUrl,
          membership,
          referralCode,
          referralUrl);
    }

    /**
     * Lists the attributes still missing. For example, initBits 0x5 yields [firstName,
     * membership].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_FIRST_NAME) != 0) attributes.add("firstName");
      if ((initBits & INIT_BIT_LAST_NAME) != 0) attributes.add("lastName");
      if ((initBits & INIT_BIT_MEMBERSHIP) != 0) attributes.add("membership");
      return "Cannot build Member, some of required attributes are not set " + attributes;
    }
  }
}
