package com.zaltalia.data.api;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableApiResult<T> implements ApiResult<T> {
  private final boolean successful;
  private final T result;
  private final ApiError error;

  private ImmutableApiResult(boolean successful, T result, ApiError error) {
    this.successful = successful;
    this.result = result;
    this.error = error;
  }

  /**
   * @return The value of the {@code successful} attribute
   */
  @Override
  public boolean successful() {
    return successful;
  }

  /**
   * @return The value of the {@code result} attribute
   */
  @Override
  public T result() {
    return result;
  }

  /**
   * @return The value of the {@code error} attribute
   */
  @Override
  public ApiError error() {
    return error;
  }

  /**
   * This instance is equal to all instances of {@code ImmutableApiResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Equality holds only with other ImmutableApiResult instances. The type argument is not
    // compared, since it is erased.
    return another instanceof ImmutableApiResult<?>
        && equalTo((ImmutableApiResult<?>) another);
  }

  private boolean equalTo(ImmutableApiResult<?> another) {
    return successful == another.successful
        && equalsOrBothNull(result, another.result)
        && equalsOrBothNull(error, another.error);
  }

  /**
   * True when both are the same reference, including both null. Otherwise true only if first is
   * non-null and equals second.
   */
  private static boolean equalsOrBothNull(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * Computes a hash code from attributes: {@code successful}, {@code result}, {@code error}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h = 33 * h + value scheme, with null attributes adding 0. For successful=true and both
    // attributes null: 5381*33+1231 = 178804, then 5900532, then 194717556.
    int h = 5381;
    h += (h << 5) + Boolean.hashCode(successful);
    h += (h << 5) + hashOrZero(result);
    h += (h << 5) + hashOrZero(error);
    return h;
  }

  private static int hashOrZero(Object v) {
    return v != null ? v.hashCode() : 0;
  }

  /**
   * Prints the immutable value {@code ApiResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "ApiResult{"
        + "successful=" + successful
        + ", result=" + result
        + ", error=" + error
        + "}";
  }

  /**
   * Creates a builder for {@link ImmutableApiResult ImmutableApiResult}.
   * <pre>
   * ImmutableApiResult.builder()
   *    .setSuccessful(boolean) // required {@link ApiResult#successful() successful}
   *    .setResult(T | null) // nullable {@link ApiResult#result() result}
   *    .setError(com.zaltalia.data.api.ApiError | null) // nullable {@link ApiResult#error() error}
   *    .build();
   * </pre>
   * @return A new ImmutableApiResult builder
   */
  public static <T> ImmutableApiResult.Builder<T> builder() {
    return new ImmutableApiResult.Builder<>();
  }

  /**
   * Builds instances of {@link ImmutableApiResult ImmutableApiResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder<T> {
    private static final long INIT_BIT_SUCCESSFUL = 0x1L;
    /**
     * Only successful is tracked, so initBits starts at 1. setResult and setError clear nothing,
     * and building without them yields null fields.
     */
    private long initBits = 0x1L;

    private boolean successful;
    private T result;
    private ApiError error;

    private Builder() {
    }

    /**
     * Initializes the value for the {@link ApiResult#successful() successful} attribute.
     * @param successful The value for successful 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableApiResult.Builder<T> setSuccessful(boolean successful) {
      this.successful = successful;
      initBits &= ~INIT_BIT_SUCCESSFUL;
      return this;
    }

    /**
     * Initializes the value for the {@link ApiResult#result() result} attribute.
     * @param result The value for result (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableApiResult.Builder<T> setResult(T result) {
      this.result = result;
      return this;
    }

    /**
     * Initializes the value for the {@link ApiResult#error() error} attribute.
     * @param error The value for error (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableApiResult.Builder<T> setError(ApiError error) {
      this.error = error;
      return this;
    }

    /**
     * Builds a new {@link ImmutableApiResult ImmutableApiResult}.
     * @return An immutable instance of ApiResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableApiResult<T> build() {
      // Fails only when setSuccessful was never called; setSuccessful(false) satisfies the check.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableApiResult<T>(successful, result, error);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SUCCESSFUL) != 0) attributes.add("successful");
      return "Cannot build ApiResult, some of required attributes are not set " + attributes;
    }
  }
}
