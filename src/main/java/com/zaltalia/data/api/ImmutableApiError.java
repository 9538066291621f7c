package com.zaltalia.data.api;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableApiError implements ApiError {
  private final ErrorType type;
  private final int code;
  private final String message;
  private final String countryCode;

  /**
   * Only Builder calls this, and it has already null-checked every reference. That is why equalTo,
   * hashCode and toString dereference fields without checks.
   */
  private ImmutableApiError(
      ErrorType type, 
      int code, 
      String message, 
      String countryCode) {
    this.type = type;
    this.code = code;
    this.message = message;
    this.countryCode = countryCode;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  public ErrorType type() {
    return type;
  }

  /**
   * @return The value of the {@code code} attribute
   */
  @Override
  public int code() {
    return code;
  }

  /**
   * @return The value of the {@code message} attribute
   */
  @Override
  public String message() {
    return message;
  }

  /**
   * @return The value of the {@code countryCode} attribute
   */
  @Override
  public String countryCode() {
    return countryCode;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableApiError} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Equality holds only with other ImmutableApiError instances, never with other ApiError
    // implementations that have the same values.
    return another instanceof ImmutableApiError
        && equalTo((ImmutableApiError) another);
  }

  private boolean equalTo(ImmutableApiError another) {
    return type.equals(another.type)
        && code == another.code
        && message.equals(another.message)
        && countryCode.equals(another.countryCode);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code code}, {@code message}, {@code countryCode}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // h + (h << 5) equals h * 33, so each step is h = 33 * h + value. Starting from 5381, the
    // first step gives 177573 plus type's hash. Overflow wraps silently.
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + code;
    h += (h << 5) + message.hashCode();
    h += (h << 5) + countryCode.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ApiError} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "ApiError{"
        + "type=" + type
        + ", code=" + code
        + ", message=" + message
        + ", countryCode=" + countryCode
        + "}";
  }

  /**
   * Throws a NullPointerException whose message is the attribute name, e.g. "message", so the
   * failing setter is identifiable.
   */
  private static <T> T checkNotNull(T object, String name) {
    if (object == null) {
      throw new NullPointerException(name);
    }
    return object;
  }

  /**
   * Creates a builder for {@link ImmutableApiError ImmutableApiError}.
   * <pre>
   * ImmutableApiError.builder()
   *    .setType(com.zaltalia.data.api.ErrorType) // required {@link ApiError#type() type}
   *    .setCode(int) // required {@link ApiError#code() code}
   *    .setMessage(String) // required {@link ApiError#message() message}
   *    .setCountryCode(String) // required {@link ApiError#countryCode() countryCode}
   *    .build();
   * </pre>
   * @return A new ImmutableApiError builder
   */
  public static ImmutableApiError.Builder builder() {
    return new ImmutableApiError.Builder();
  }

  /**
   * Builds instances of {@link ImmutableApiError ImmutableApiError}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. initBits starts at 0xf (all four unset), and each setter
     * clears its own bit.
     */
    private static final long INIT_BIT_TYPE = 0x1L;
    private static final long INIT_BIT_CODE = 0x2L;
    private static final long INIT_BIT_MESSAGE = 0x4L;
    private static final long INIT_BIT_COUNTRY_CODE = 0x8L;
    private long initBits = 0xfL;

    private ErrorType type;
    private int code;
    private String message;
    private String countryCode;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link ApiError#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableApiError.Builder setType(ErrorType type) {
      this.type = checkNotNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link ApiError#code() code} attribute.
     * @param code The value for code 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableApiError.Builder setCode(int code) {
      // An int cannot be null, so there is no check. Calling this with 0 still clears the bit and
      // counts as set.
      this.code = code;
      initBits &= ~INIT_BIT_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link ApiError#message() message} attribute.
     * @param message The value for message 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableApiError.Builder setMessage(String message) {
      this.message = checkNotNull(message, "message");
      initBits &= ~INIT_BIT_MESSAGE;
      return this;
    }

    /**
     * Initializes the value for the {@link ApiError#countryCode() countryCode} attribute.
     * @param countryCode The value for countryCode 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableApiError.Builder setCountryCode(String countryCode) {
      // Setters may be called again. The last value wins and the bit stays cleared.
      this.countryCode = checkNotNull(countryCode, "countryCode");
      initBits &= ~INIT_BIT_COUNTRY_CODE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableApiError ImmutableApiError}.
     * @return An immutable instance of ApiError
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableApiError build() {
      // Any set bit means a required attribute was never assigned. Building then fails rather than
      // producing an object with null fields.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableApiError(type, code, message, countryCode);
    }

    /**
     * Lists the missing names in declaration order. For example, after only setType and setCode,
     * initBits is 0xc and the message ends with [message, countryCode].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_CODE) != 0) attributes.add("code");
      if ((initBits & INIT_BIT_MESSAGE) != 0) attributes.add("message");
      if ((initBits & INIT_BIT_COUNTRY_CODE) != 0) attributes.add("countryCode");
      return "Cannot build ApiError, some of required attributes are not set " + attributes;
    }
  }
}
