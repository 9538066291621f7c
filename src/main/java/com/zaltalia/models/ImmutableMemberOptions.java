package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value of MemberOptions. isPaymentMethodMissing either comes from the builder or falls
 * back to the superclass default. messageOpt is always derived from the superclass.
 */
public final class ImmutableMemberOptions extends MemberOptions {
  private final String message;
  private final boolean isPaymentMethodMissing;
  private final b_2<String> messageOpt;

  /**
   * Exists only while a constructor runs, and every constructor sets it to null at the end.
   * volatile makes the cleared state visible to other threads, so their accessors read the final
   * fields.
   */
  private transient volatile InitShim initShim = new InitShim();

  /** Computes derived attributes once during construction and detects initialization cycles. */
  private final class InitShim {
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_INITIALIZED = 1;
    private boolean isPaymentMethodMissing;
    private int isPaymentMethodMissingBuildStage = STAGE_UNINITIALIZED;
    boolean isPaymentMethodMissing() {
      // Re-entry during computation means the default depends on itself, directly or through
      // messageOpt.
      if (isPaymentMethodMissingBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isPaymentMethodMissingBuildStage == STAGE_UNINITIALIZED) {
        isPaymentMethodMissingBuildStage = STAGE_INITIALIZING;
        // The superclass default is consulted only when no explicit value was supplied beforehand.
        this.isPaymentMethodMissing = ImmutableMemberOptions.super.isPaymentMethodMissing();
        isPaymentMethodMissingBuildStage = STAGE_INITIALIZED;
      }
      return this.isPaymentMethodMissing;
    }

    /**
     * An explicit value marks the stage done, so the superclass default is never called.
     */
    void isPaymentMethodMissing(boolean isPaymentMethodMissing) {
      this.isPaymentMethodMissing = isPaymentMethodMissing;
      isPaymentMethodMissingBuildStage = STAGE_INITIALIZED;
    }

    private b_2<String> messageOpt;
    private int messageOptBuildStage = STAGE_UNINITIALIZED;
    b_2<String> messageOpt() {
      if (messageOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (messageOptBuildStage == STAGE_UNINITIALIZED) {
        messageOptBuildStage = STAGE_INITIALIZING;
        // The derived value must be non-null, otherwise construction fails with
        // NullPointerException.
        this.messageOpt = requireNonNull(ImmutableMemberOptions.super.messageOpt(), "messageOpt");
        messageOptBuildStage = STAGE_INITIALIZED;
      }
      return this.messageOpt;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (isPaymentMethodMissingBuildStage == STAGE_INITIALIZING) attributes.add("isPaymentMethodMissing");
      if (messageOptBuildStage == STAGE_INITIALIZING) attributes.add("messageOpt");
      return "Cannot build MemberOptions, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * Used by the with-methods. isPaymentMethodMissing is always explicit here, and messageOpt is
   * derived again for the new message.
   */
  private ImmutableMemberOptions(
      String message,
      boolean isPaymentMethodMissing) {
    this.message = message;
    this.isPaymentMethodMissing = isPaymentMethodMissing;
    // Primed before messageOpt is derived, so any accessor call made by that derivation sees the
    // supplied flag rather than the default.
    this.initShim.isPaymentMethodMissing(this.isPaymentMethodMissing);
    this.messageOpt = this.initShim.messageOpt();
    // From here on the accessors return the stored fields.
    this.initShim = null;
  }

  private ImmutableMemberOptions(ImmutableMemberOptions.Builder builder) {
    this.message = builder.message;
    // An unset flag leaves the stage unset, so the next line falls back to the superclass default.
    if (builder.isPaymentMethodMissingIsSet()) {
      initShim.isPaymentMethodMissing(builder.isPaymentMethodMissing);
    }
    this.isPaymentMethodMissing = initShim.isPaymentMethodMissing();
    this.messageOpt = initShim.messageOpt();
    this.initShim = null;
  }

  /**
   * @return The value of the {@code message} attribute
   */
  @Override
  String message() {
    return message;
  }

  /**
   * @return The value of the {@code isPaymentMethodMissing} attribute
   */
  @Override
  public boolean isPaymentMethodMissing() {
    // The volatile field is read once into a local, so the null check and the use see the same
    // reference. While construction runs, the call goes to the shim, which lets superclass code
    // query attributes before the fields are assigned.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isPaymentMethodMissing()
        : this.isPaymentMethodMissing;
  }

  /**
   * @return The value of the {@code messageOpt} attribute
   */
  @Override
  public b_2<String> messageOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.messageOpt()
        : this.messageOpt;
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link MemberOptions#message() message} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for message (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMemberOptions withMessage(String value) {
    if (equals(this.message, value)) return this;
    return new ImmutableMemberOptions(value, this.isPaymentMethodMissing);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link MemberOptions#isPaymentMethodMissing() isPaymentMethodMissing} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isPaymentMethodMissing
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMemberOptions withIsPaymentMethodMissing(boolean value) {
    // A primitive comparison. The same flag returns this.
    if (this.isPaymentMethodMissing == value) return this;
    return new ImmutableMemberOptions(this.message, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMemberOptions} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMemberOptions
        && equalTo((ImmutableMemberOptions) another);
  }

  private boolean equalTo(ImmutableMemberOptions another) {
    return equals(message, another.message)
        && isPaymentMethodMissing == another.isPaymentMethodMissing
        && messageOpt.equals(another.messageOpt);
  }

  /**
   * Computes a hash code from attributes: {@code message}, {@code isPaymentMethodMissing}, {@code messageOpt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + hashCode(message);
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    h += (h << 5) + Boolean.hashCode(isPaymentMethodMissing);
    h += (h << 5) + messageOpt.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code MemberOptions} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "MemberOptions{"
        + "message=" + message
        + ", isPaymentMethodMissing=" + isPaymentMethodMissing
        + ", messageOpt=" + messageOpt
        + "}";
  }

  private static <T> T requireNonNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
    return value;
  }

  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  private static int hashCode(Object value) {
    return value != null ? value.hashCode() : 0;
  }

  /**
   * Creates an immutable copy of a {@link MemberOptions} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable MemberOptions instance
   */
  public static ImmutableMemberOptions copyOf(MemberOptions instance) {
    if (instance instanceof ImmutableMemberOptions) {
      return (ImmutableMemberOptions) instance;
    }
    return ImmutableMemberOptions.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMemberOptions ImmutableMemberOptions}.
   * @return A new ImmutableMemberOptions builder
   */
  public static ImmutableMemberOptions.Builder builder() {
    return new ImmutableMemberOptions.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMemberOptions ImmutableMemberOptions}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * The bit records whether the flag was set explicitly. A false that was set is different from
     * an absent value, which means use the default.
     */
    private static final long OPT_BIT_IS_PAYMENT_METHOD_MISSING = 0x1L;
    private long optBits;

    private String message;
    private boolean isPaymentMethodMissing;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code MemberOptions} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(MemberOptions instance) {
      // message is copied only when non-null. The flag is always copied and marked set, so the
      // copy does not consult the default again.
      requireNonNull(instance, "instance");
      String messageValue = instance.message();
      if (messageValue != null) {
        message(messageValue);
      }
      isPaymentMethodMissing(instance.isPaymentMethodMissing());
      return this;
    }

    /**
     * Initializes the value for the {@link MemberOptions#message() message} attribute.
     * @param message The value for message (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder message(String message) {
      this.message = message;
      return this;
    }

    /**
     * Initializes the value for the {@link MemberOptions#isPaymentMethodMissing() isPaymentMethodMissing} attribute.
     * @param isPaymentMethodMissing The value for isPaymentMethodMissing 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder isPaymentMethodMissing(boolean isPaymentMethodMissing) {
      this.isPaymentMethodMissing = isPaymentMethodMissing;
      optBits |= OPT_BIT_IS_PAYMENT_METHOD_MISSING;
      return this;
    }

    /**
     * Builds a new {@link ImmutableMemberOptions ImmutableMemberOptions}.
     * @return An immutable instance of MemberOptions
     */
    public ImmutableMemberOptions build() {
      // No attribute is required, so building never fails on missing values. It can still fail
      // with a cycle or a null messageOpt.
      return new ImmutableMemberOptions(this);
    }

    private boolean isPaymentMethodMissingIsSet() {
      return (optBits & OPT_BIT_IS_PAYMENT_METHOD_MISSING) != 0;
    }
  }
}
