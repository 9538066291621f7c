/*
 * Concrete immutable venue load states implementing every accessor VenuesResult declares: value(),
 * apiError() and inProgress(). Each comes from a class with a private constructor whose builder
 * tracks its one required attribute in a bit, rejects null holders in its setter, and throws
 * IllegalStateException from build until the attribute is set. Once built, nothing changes, and
 * equals, hashCode and toString depend only on the single stored field.
 */
package com.zaltalia.data.state;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.VenueBasic;

import java.util.ArrayList;
import java.util.List;

public final class VenuesStates {

    /**
     * Fail-fast null guard for the holder setters. The exception message is the attribute name, so
     * a null value surfaces as NullPointerException("value").
     */
    private static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Holds the venue-list holder; builder-only construction guarantees it is non-null.
     */
    public static final class ValueLoaded extends VenuesResult.ValueLoaded {

        private final b_2<List<VenueBasic>> value;

        private ValueLoaded(b_2<List<VenueBasic>> value) {
            this.value = value;
        }

        private boolean isEqualTo(VenuesStates.ValueLoaded another) {
            return value.equals(another.value);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Required bit for value: set initially, cleared by setValue, and nothing in this
             * builder sets it again.
             */
            private long initBits = 0x1;

            private b_2<List<VenueBasic>> value;

            private Builder() {
            }

            public final Builder setValue(b_2<List<VenueBasic>> value) {
                checkNotNull(value, "value");
                this.value = value;
                initBits &= ~0x1;
                return this;
            }

            public VenuesStates.ValueLoaded build() {
                // Guards construction. Without setValue the result would be an instance with a
                // null field, which equals and hashCode would dereference.
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new VenuesStates.ValueLoaded(value);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("value");
                // With only one tracked bit, this message always names just "value" when build
                // reaches it.
                return "Cannot build ValueLoaded, some of required attributes are not set " + attributes;
            }
        }

        /**
         * Returns the stored holder itself; the abstract declaration is in
         * VenuesResult.ValueLoaded.
         */
        @Override
        public b_2<List<VenueBasic>> value() {
            return value;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            // Requires exactly VenuesStates.ValueLoaded, not just any VenuesResult.ValueLoaded,
            // plus an equal holder. Null fails the instanceof.
            return another instanceof VenuesStates.ValueLoaded
                    && isEqualTo((VenuesStates.ValueLoaded) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // Result is 177573 plus the holder's hash, since 5381 + 5381 * 32 = 177573; overflow
            // wraps silently.
            h += (h << 5) + value.hashCode();

            return h;
        }

        @Override
        public String toString() {
            return "ValueLoaded{"
                    + "value=" + value
                    + "}";
        }
    }

    /**
     * Error variant carrying the API error holder returned by apiError().
     */
    public static final class Error extends VenuesResult.Error {

        private final b_2<ApiError> apiError;

        private Error(b_2<ApiError> apiError) {
            this.apiError = apiError;
        }

        private boolean isEqualTo(VenuesStates.Error another) {
            return apiError.equals(another.apiError);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private long initBits = 0x1;

            private b_2<ApiError> apiError;

            private Builder() {
            }

            public final Builder setApiError(b_2<ApiError> apiError) {
                // Null is rejected before the bit is touched, so a failing call leaves the
                // builder's previous holder and bit as they were.
                checkNotNull(apiError, "apiError");
                this.apiError = apiError;
                initBits &= ~0x1;
                return this;
            }

            public VenuesStates.Error build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new VenuesStates.Error(apiError);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("apiError");
                return "Cannot build Error, some of required attributes are not set " + attributes;
            }
        }

        @Override
        public b_2<ApiError> apiError() {
            return apiError;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            return another instanceof VenuesStates.Error
                    && isEqualTo((VenuesStates.Error) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // Same formula: 177573 plus the error holder's hash.
            h += (h << 5) + apiError.hashCode();

            return h;
        }

        @Override
        public String toString() {
            return "Error{"
                    + "apiError=" + apiError
                    + "}";
        }
    }

    /**
     * In-progress variant exposing its flag through inProgress(), which VenuesResult.InProgress
     * declares.
     */
    public static final class InProgress extends VenuesResult.InProgress {

        private final boolean inProgress;

        private InProgress(boolean inProgress) {
            this.inProgress = inProgress;
        }

        private boolean isEqualTo(VenuesStates.InProgress another) {
            return inProgress == another.inProgress;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private long initBits = 0x1;

            private boolean inProgress;

            private Builder() {
            }

            /**
             * Accepts either boolean. The call clears the required bit, so build works afterwards
             * regardless of the value passed.
             */
            public final Builder setInProgress(boolean inProgress) {
                this.inProgress = inProgress;
                initBits &= ~0x1;
                return this;
            }

            public VenuesStates.InProgress build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new VenuesStates.InProgress(inProgress);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("inProgress");
                return "Cannot build InProgress, some of required attributes are not set " + attributes;
            }
        }

        @Override
        public boolean inProgress() {
            return inProgress;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            // Two instances are equal exactly when both are this class and carry the same flag.
            return another instanceof VenuesStates.InProgress
                    && isEqualTo((VenuesStates.InProgress) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // Adds 1231 for true or 1237 for false, the Boolean.hashCode constants, giving 178804
            // or 178810.
            h += (h << 5) + (inProgress ? 1231 : 1237);

            return h;
        }

        @Override
        public String toString() {
            // Renders as "InProgress{inProgress=false}" for a false flag.
            return "InProgress{"
                    + "inProgress=" + inProgress
                    + "}";
        }
    }
}
