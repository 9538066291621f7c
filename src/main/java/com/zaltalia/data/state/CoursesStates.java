/*
 * Concrete immutable implementations of the three course load states: a loaded value, an error and
 * an in-progress flag, each extending the matching nested type of CoursesState. Instances are made
 * only through each type's builder. The setter stores the attribute and clears a required bit, and
 * build refuses to construct until that bit is clear. Because of that gating, every built instance
 * holds a non-null field, which equals, hashCode and toString use without null checks.
 */
package com.zaltalia.data.state;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.CoursesResponse;

import java.util.ArrayList;
import java.util.List;

public final class CoursesStates {

    /**
     * Used by the builders' setters to reject null before storing it. The exception message is the
     * attribute name, e.g. "value". Callers ignore the returned reference.
     */
    private static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static final class ValueLoaded extends CoursesState.ValueLoaded {

        private final b_2<CoursesResponse> value;

        private ValueLoaded(b_2<CoursesResponse> value) {
            this.value = value;
        }

        /**
         * Equals has already checked the exact class. The field cannot be null because build
         * requires setValue, which rejects null.
         */
        private boolean isEqualTo(CoursesStates.ValueLoaded another) {
            return value.equals(another.value);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Bit 0x1 marks the required value as unset; setValue clears it so build can tell the
             * setter ran.
             */
            private long initBits = 0x1;

            private b_2<CoursesResponse> value;

            private Builder() {
            }

            public final Builder setValue(b_2<CoursesResponse> value) {
                checkNotNull(value, "value");
                this.value = value;
                initBits &= ~0x1;
                return this;
            }

            public CoursesStates.ValueLoaded build() {
                // A set bit means a required attribute was never supplied, so build() on a fresh
                // builder throws with a message ending "[value]".
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new CoursesStates.ValueLoaded(value);
            }

            /**
             * Lists the names whose bits are still set. There is only one bit, and build calls
             * this only when that bit is set, so the list is always ["value"].
             */
            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("value");
                return "Cannot build ValueLoaded, some of required attributes are not set " + attributes;
            }
        }

        @Override
        public b_2<CoursesResponse> getValue() {
            return value;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            // The check is against this concrete class, so another subclass of
            // CoursesState.ValueLoaded with an equal value is not equal. Null fails the check too.
            return another instanceof CoursesStates.ValueLoaded
                    && isEqualTo((CoursesStates.ValueLoaded) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // 5381 plus 5381 shifted left by 5 (172192) is 177573, so the result is 177573 plus
            // the field's hash, wrapping on int overflow; a field hash of 10 gives 177583.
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
     * Error variant with the same builder rule: setApiError must receive a non-null holder before
     * build.
     */
    public static final class Error extends CoursesState.Error {

        private final b_2<ApiError> apiError;

        private Error(b_2<ApiError> apiError) {
            this.apiError = apiError;
        }

        private boolean isEqualTo(CoursesStates.Error another) {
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
                checkNotNull(apiError, "apiError");
                this.apiError = apiError;
                initBits &= ~0x1;
                return this;
            }

            public CoursesStates.Error build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new CoursesStates.Error(apiError);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("apiError");
                return "Cannot build Error, some of required attributes are not set " + attributes;
            }
        }

        @Override
        public b_2<ApiError> getApiError() {
            return apiError;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            return another instanceof CoursesStates.Error
                    && isEqualTo((CoursesStates.Error) another);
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
     * The builder still demands an explicit setInProgress call, so false has to be set
     * deliberately rather than taken from the field default.
     */
    public static final class InProgress extends CoursesState.InProgress {

        private final boolean inProgress;

        private InProgress(boolean inProgress) {
            this.inProgress = inProgress;
        }

        private boolean isEqualTo(CoursesStates.InProgress another) {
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
             * A primitive needs no null check; any call, true or false, clears the required bit.
             */
            public final Builder setInProgress(boolean inProgress) {
                this.inProgress = inProgress;
                initBits &= ~0x1;
                return this;
            }

            public CoursesStates.InProgress build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new CoursesStates.InProgress(inProgress);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("inProgress");
                return "Cannot build InProgress, some of required attributes are not set " + attributes;
            }
        }

        @Override
        public boolean isInProgress() {
            return inProgress;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            return another instanceof CoursesStates.InProgress
                    && isEqualTo((CoursesStates.InProgress) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // 1231 and 1237 are the constants Boolean.hashCode uses, giving 178804 for true and
            // 178810 for false.
            h += (h << 5) + (inProgress ? 1231 : 1237);

            return h;
        }

        @Override
        public String toString() {
            return "InProgress{"
                    + "inProgress=" + inProgress
                    + "}";
        }
    }
}
