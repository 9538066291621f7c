/*
 * Concrete immutable sports load states extending SportsResult's nested types. There is a loaded
 * variant exposing the sport-list holder through value(), an error variant holding an API error
 * holder, and an in-progress variant holding a flag. Every instance comes from a builder that
 * rejects nulls and must see its one required attribute set before build succeeds. Only the loaded
 * variant has a public accessor; the error holder and the flag are visible through equals,
 * hashCode and toString.
 */
package com.zaltalia.data.state;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.Sport;

import java.util.ArrayList;
import java.util.List;

public final class SportsStates {

    /**
     * Guards every reference setter in this file; a null argument throws NullPointerException
     * whose message is the attribute name.
     */
    private static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static final class ValueLoaded extends SportsResult.ValueLoaded {

        /**
         * Never null once built, since build requires setValue and setValue rejects null.
         */
        private final b_2<List<Sport>> value;

        private ValueLoaded(b_2<List<Sport>> value) {
            this.value = value;
        }

        private boolean isEqualTo(SportsStates.ValueLoaded another) {
            // Whether two sport lists count as equal is decided by the holder's equals, called on
            // this non-null field.
            return value.equals(another.value);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * 0x1 means value is not yet set; setValue clears it and build checks it.
             */
            private long initBits = 0x1;

            private b_2<List<Sport>> value;

            private Builder() {
            }

            public final Builder setValue(b_2<List<Sport>> value) {
                checkNotNull(value, "value");
                this.value = value;
                initBits &= ~0x1;
                return this;
            }

            public SportsStates.ValueLoaded build() {
                // On a fresh builder this throws IllegalStateException "Cannot build ValueLoaded,
                // some of required attributes are not set [value]".
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new SportsStates.ValueLoaded(value);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("value");
                return "Cannot build ValueLoaded, some of required attributes are not set " + attributes;
            }
        }

        @Override
        public b_2<List<Sport>> value() {
            return value;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            return another instanceof SportsStates.ValueLoaded
                    && isEqualTo((SportsStates.ValueLoaded) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // 5381 + (5381 << 5) = 177573, so the hash is 177573 plus the holder's hash, with int
            // wraparound.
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

    public static final class Error extends SportsResult.Error {

        /**
         * SportsResult.Error declares no accessor, so this holder is kept without a getter and
         * appears only in equals, hashCode and toString.
         */
        private final b_2<ApiError> apiError;

        private Error(b_2<ApiError> apiError) {
            this.apiError = apiError;
        }

        private boolean isEqualTo(SportsStates.Error another) {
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

            /**
             * Rejects null with a NullPointerException named "apiError" before touching the bit,
             * so a failed call leaves the stored holder and the bit unchanged.
             */
            public final Builder setApiError(b_2<ApiError> apiError) {
                checkNotNull(apiError, "apiError");
                this.apiError = apiError;
                initBits &= ~0x1;
                return this;
            }

            public SportsStates.Error build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new SportsStates.Error(apiError);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                // Only reached when the bit is still set, so the list holds exactly "apiError".
                if ((initBits & 0x1) != 0) attributes.add("apiError");
                return "Cannot build Error, some of required attributes are not set " + attributes;
            }
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            // Exact-class check, so a different SportsResult.Error subclass never equals this one,
            // even with an equal holder.
            return another instanceof SportsStates.Error
                    && isEqualTo((SportsStates.Error) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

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
     * In-progress variant. Its flag must still be set explicitly through the builder, and like the
     * error holder it has no getter here.
     */
    public static final class InProgress extends SportsResult.InProgress {

        private final boolean inProgress;

        private InProgress(boolean inProgress) {
            this.inProgress = inProgress;
        }

        private boolean isEqualTo(SportsStates.InProgress another) {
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

            public final Builder setInProgress(boolean inProgress) {
                // Any boolean is accepted; the call itself is what build checks for.
                this.inProgress = inProgress;
                initBits &= ~0x1;
                return this;
            }

            public SportsStates.InProgress build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new SportsStates.InProgress(inProgress);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("inProgress");
                return "Cannot build InProgress, some of required attributes are not set " + attributes;
            }
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            return another instanceof SportsStates.InProgress
                    && isEqualTo((SportsStates.InProgress) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // Boolean hash constants: true gives 178804, false 178810.
            h += (h << 5) + (inProgress ? 1231 : 1237);

            return h;
        }

        @Override
        public String toString() {
            // Prints "InProgress{inProgress=true}" or the same with false.
            return "InProgress{"
                    + "inProgress=" + inProgress
                    + "}";
        }
    }
}
