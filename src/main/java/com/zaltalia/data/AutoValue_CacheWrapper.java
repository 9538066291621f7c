/*
 * An immutable pair of a model and a timestamp. It can only be created through its Builder, which
 * requires both values and rejects a null model. Equality, hashing and toString all use both
 * fields.
 */
package com.zaltalia.data;

import java.util.ArrayList;
import java.util.List;

public final class AutoValue_CacheWrapper<T> implements CacheWrapper<T> {
  private final T model;
  private final long timestamp;

  private AutoValue_CacheWrapper(
      final T model,
      final long timestamp) {
    this.model = model;
    this.timestamp = timestamp;
  }

  /**
   * Fails fast with the attribute name as the message, so a null model is rejected when set on the
   * builder rather than at build time.
   */
  private static <T> T checkNotNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoValue_CacheWrapper) {
      AutoValue_CacheWrapper<?> that = (AutoValue_CacheWrapper<?>) o;
      return this.sameContentAs(that);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step computes h = 33*h + part, starting from 5381. model.hashCode() is called directly
    // because the builder never stores a null model.
    int h = 5381;
    h += (h << 5) + model.hashCode();
    // Folds the 64-bit timestamp to an int by XOR-ing its high and low 32-bit halves.
    h += (h << 5) + (int) ((timestamp >>> 32) ^ timestamp);
    return h;
  }

  @Override
  public T model() {
    return model;
  }

  @Override
  public long timestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    return "CacheWrapper{"
        + "model=" + model
        + ", timestamp=" + timestamp
        + "}";
  }

  /**
   * Calls model.equals without a null check, relying on the builder's non-null guarantee.
   */
  private boolean sameContentAs(AutoValue_CacheWrapper<?> that) {
    return this.model.equals(that.model)
        && this.timestamp == that.timestamp;
  }

  public static <T> Builder<T> builder() {
    return new Builder<>();
  }

  public static final class Builder<T> {
    private T model;
    private long timestamp;
    /**
     * A bit mask of the attributes already set: 0x1 for model and 0x2 for timestamp. build
     * requires both bits, that is 0x3.
     */
    private long buildSet;

    private Builder() {
    }

    public final Builder<T> model(T model) {
      this.model = checkNotNull(model, "model");
      buildSet |= 0x1;
      return this;
    }

    public final Builder<T> timestamp(long timestamp) {
      this.timestamp = timestamp;
      buildSet |= 0x2;
      return this;
    }

    public AutoValue_CacheWrapper<T> build() {
      // For example, if only timestamp was set, buildSet is 0x2 and the exception lists [model].
      if (buildSet != 0x3) {
        List<String> _missing = new ArrayList<String>();
        if ((buildSet & 0x1) == 0) {
          _missing.add("model");
        }
        if ((buildSet & 0x2) == 0) {
          _missing.add("timestamp");
        }
        throw new IllegalStateException("Cannot build CacheWrapper, some of required attributes are not set " + _missing);
      }
      AutoValue_CacheWrapper<T> _self = new AutoValue_CacheWrapper<T>(
          model,
          timestamp);
      return _self;
    }
  }

}
