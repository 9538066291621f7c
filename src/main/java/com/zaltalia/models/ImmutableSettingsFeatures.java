/*
 * Wraps one int feature setting as an unchangeable value with a Builder; equality and hashing use
 * only that int.
 */
package com.zaltalia.models;

/**
 * Immutable implementation of {@link SettingsFeatures}, built through {@link #builder()}.
 */
public final class ImmutableSettingsFeatures extends SettingsFeatures {
    private final int countrySelectionActiveInternal;

    private ImmutableSettingsFeatures(int countrySelectionActiveInternal) {
        this.countrySelectionActiveInternal = countrySelectionActiveInternal;
    }

    /**
     * Package-private like the base method it overrides; only code in this package reads the raw
     * int.
     */
    @Override
    int countrySelectionActiveInternal() {
        return countrySelectionActiveInternal;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof ImmutableSettingsFeatures)) return false;
        ImmutableSettingsFeatures other = (ImmutableSettingsFeatures) another;
        // A plain int comparison, so two instances built with the same value are equal.
        return countrySelectionActiveInternal == other.countrySelectionActiveInternal;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the int into a one-element array, so the hash is 31 plus the value;
        // for example, 5 gives 36.
        return java.util.Objects.hash(countrySelectionActiveInternal);
    }

    public static final class Builder {
        private int countrySelectionActiveInternal;

        public final Builder countrySelectionActiveInternal(int countrySelectionActiveInternal) {
            this.countrySelectionActiveInternal = countrySelectionActiveInternal;
            return this;
        }

        /**
         * An unset value reaches the instance as 0.
         */
        public ImmutableSettingsFeatures build() {
            return new ImmutableSettingsFeatures(countrySelectionActiveInternal);
        }
    }
}
