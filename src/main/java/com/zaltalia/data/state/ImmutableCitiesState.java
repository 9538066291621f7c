/*
 * Concrete immutable classes for the error, progress and loaded variants of CitiesState. Each is
 * built only through its nested Builder, which records the missing required attribute in a one-bit
 * mask, rejects null references, and throws on build until that attribute is set. The resulting
 * objects base equals, hashCode and toString on their single field.
 */
package com.zaltalia.data.state;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.City;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableCitiesState {

    /**
     * Failed state whose apiError is never null, because the private constructor is reached only
     * from a builder that checks for null.
     */
    public static final class Error extends CitiesState.Error {

        private final b_2<ApiError> apiError;

        private Error(b_2<ApiError> apiError) {
            this.apiError = apiError;
        }

        @Override
        public b_2<ApiError> getApiError() {
            return apiError;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            // Only another ImmutableCitiesState.Error counts as equal; a different subclass of
            // CitiesState.Error does not, even with the same apiError.
            return another instanceof ImmutableCitiesState.Error
                    && equalTo((ImmutableCitiesState.Error) another);
        }

        private boolean equalTo(ImmutableCitiesState.Error another) {
            return apiError.equals(another.apiError);
        }

        @Override
        public int hashCode() {
            int h = 5381;
            // 5381 + (5381 << 5) = 177573, plus the apiError hash; the int sum may overflow and
            // wrap.
            h += (h << 5) + apiError.hashCode();
            return h;
        }

        @Override
        public String toString() {
            return "Error" + "{"
                    + "apiError=" + apiError
                    + "}";
        }

        public static ImmutableCitiesState.Error.Builder builder() {
            return new ImmutableCitiesState.Error.Builder();
        }

        public static final class Builder {
            private static final long INIT_BIT_API_ERROR = 0x1L;
            /**
             * Starts with the only required bit set, so a fresh builder cannot build.
             */
            private long initBits = 0x1L;

            private b_2<ApiError> apiError;

            private Builder() {
            }

            public final Builder apiError(b_2<ApiError> value) {
                @SuppressWarnings({"UnnecessaryLocalVariable"})
                b_2<ApiError> newValue = requireNonNull(value, "apiError");
                this.apiError = newValue;
                initBits &= ~INIT_BIT_API_ERROR;
                return this;
            }

            public ImmutableCitiesState.Error build() {
                // Throws IllegalStateException listing apiError when the setter was never called.
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new ImmutableCitiesState.Error(apiError);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<String>();
                if ((initBits & INIT_BIT_API_ERROR) != 0) attributes.add("apiError");
                return "Cannot build Error, some of required attributes are not set " + attributes;
            }
        }
    }

    /**
     * Progress-flag state; equality compares the primitive flags directly.
     */
    public static final class InProgress extends CitiesState.InProgress {

        private final boolean inProgress;

        private InProgress(boolean inProgress) {
            this.inProgress = inProgress;
        }

        @Override
        public boolean isInProgress() {
            return inProgress;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            return another instanceof ImmutableCitiesState.InProgress
                    && equalTo((ImmutableCitiesState.InProgress) another);
        }

        private boolean equalTo(ImmutableCitiesState.InProgress another) {
            return inProgress == another.inProgress;
        }

        @Override
        public int hashCode() {
            int h = 5381;
            // Adds 1231 for true or 1237 for false to 177573, so the two possible hashes are
            // 178804 and 178810.
            h += (h << 5) + (inProgress ? 1231 : 1237);
            return h;
        }

        @Override
        public String toString() {
            return "InProgress" + "{"
                    + "inProgress=" + inProgress
                    + "}";
        }

        public static ImmutableCitiesState.InProgress.Builder builder() {
            return new ImmutableCitiesState.InProgress.Builder();
        }

        public static final class Builder {
            private static final long INIT_BIT_IN_PROGRESS = 0x1L;
            private long initBits = 0x1L;

            private boolean inProgress;

            private Builder() {
            }

            /**
             * Any call, even with false, marks the flag as supplied by clearing its bit.
             */
            public final Builder inProgress(boolean value) {
                this.inProgress = value;
                initBits &= ~INIT_BIT_IN_PROGRESS;
                return this;
            }

            public ImmutableCitiesState.InProgress build() {
                // A builder left without inProgress fails here instead of assuming a default.
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new ImmutableCitiesState.InProgress(inProgress);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<String>();
                // For this variant, the only name that can be listed is inProgress.
                if ((initBits & INIT_BIT_IN_PROGRESS) != 0) attributes.add("inProgress");
                return "Cannot build InProgress, some of required attributes are not set " + attributes;
            }
        }
    }

    /**
     * Loaded state for the city list; value is non-null because of the same builder check.
     */
    public static final class ValueLoaded extends CitiesState.ValueLoaded {

        private final b_2<List<City>> value;

        private ValueLoaded(b_2<List<City>> value) {
            this.value = value;
        }

        @Override
        public b_2<List<City>> getValue() {
            return value;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            // The identity shortcut comes first, then an exact-class check, before delegating to
            // value.equals.
            return another instanceof ImmutableCitiesState.ValueLoaded
                    && equalTo((ImmutableCitiesState.ValueLoaded) another);
        }

        private boolean equalTo(ImmutableCitiesState.ValueLoaded another) {
            return value.equals(another.value);
        }

        @Override
        public int hashCode() {
            int h = 5381;
            // Follows the same 5381-based formula as the other variants, with value.hashCode as
            // the added term.
            h += (h << 5) + value.hashCode();
            return h;
        }

        @Override
        public String toString() {
            return "ValueLoaded" + "{"
                    + "value=" + value
                    + "}";
        }

        public static ImmutableCitiesState.ValueLoaded.Builder builder() {
            return new ImmutableCitiesState.ValueLoaded.Builder();
        }

        public static final class Builder {
            /**
             * The single required-attribute bit for value; initBits below begins with it set.
             */
            private static final long INIT_BIT_VALUE = 0x1L;
            private long initBits = 0x1L;

            private b_2<List<City>> value;

            private Builder() {
            }

            public final Builder value(b_2<List<City>> value) {
                // requireNonNull throws NullPointerException with the message "value" on null
                // input.
                this.value = requireNonNull(value, "value");
                // Clears the bit; calling value twice keeps the latest argument.
                initBits &= ~INIT_BIT_VALUE;
                return this;
            }

            public ImmutableCitiesState.ValueLoaded build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new ImmutableCitiesState.ValueLoaded(value);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<String>();
                // Collects the attribute names still marked as missing into the message, here at
                // most [value].
                if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
                return "Cannot build ValueLoaded, some of required attributes are not set " + attributes;
            }
        }
    }

    /**
     * Same null guard as in the other generated holder; it returns its argument when non-null, so
     * setters can assign in one expression.
     */
    private static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
