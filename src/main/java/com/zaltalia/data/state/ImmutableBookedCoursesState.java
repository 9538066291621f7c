/*
 * Concrete immutable implementations of the three BookedCoursesState variants. Each has a private
 * constructor, so its nested Builder is the only way to create one. A builder tracks unset
 * required attributes in a bit mask, rejects null references, and refuses to build until every
 * attribute is set. The finished objects compare, hash and print by their single field.
 */
package com.zaltalia.data.state;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.BookedCourse;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableBookedCoursesState {

    /**
     * Loaded state whose value is never null, because the builder rejects null and the constructor
     * is private.
     */
    public static final class ValueLoaded extends BookedCoursesState.ValueLoaded {

        private final b_2<List<BookedCourse>> value;

        private ValueLoaded(b_2<List<BookedCourse>> value) {
            this.value = value;
        }

        @Override
        public b_2<List<BookedCourse>> getValue() {
            return value;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            // Equality needs the exact generated class, so another subclass of
            // BookedCoursesState.ValueLoaded with the same value is not equal.
            return another instanceof ImmutableBookedCoursesState.ValueLoaded
                    && equalTo((ImmutableBookedCoursesState.ValueLoaded) another);
        }

        private boolean equalTo(ImmutableBookedCoursesState.ValueLoaded another) {
            return value.equals(another.value);
        }

        @Override
        public int hashCode() {
            // The seed 5381 plus its shift by 5 gives 5381 + 172192 = 177573, and the value's hash
            // is added to that; overflow wraps as ordinary int arithmetic.
            int h = 5381;
            h += (h << 5) + value.hashCode();
            return h;
        }

        @Override
        public String toString() {
            return "ValueLoaded" + "{"
                    + "value=" + value
                    + "}";
        }

        public static ImmutableBookedCoursesState.ValueLoaded.Builder builder() {
            return new ImmutableBookedCoursesState.ValueLoaded.Builder();
        }

        public static final class Builder {
            /**
             * Bit 1 marks value as required; initBits starts with it set, and build checks that it
             * has been cleared.
             */
            private static final long INIT_BIT_VALUE = 0x1L;
            private long initBits = 0x1L;

            private b_2<List<BookedCourse>> value;

            private Builder() {
            }

            public final Builder value(b_2<List<BookedCourse>> value) {
                // Null is rejected here, and that is what lets equals and hashCode call value
                // without a null check.
                this.value = requireNonNull(value, "value");
                // Clearing the bit records that value was supplied; calling the setter again just
                // replaces the value.
                initBits &= ~INIT_BIT_VALUE;
                return this;
            }

            public ImmutableBookedCoursesState.ValueLoaded build() {
                // Any set bit means a required attribute is missing, so building fails with an
                // IllegalStateException that names it.
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new ImmutableBookedCoursesState.ValueLoaded(value);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<String>();
                // Lists the names of attributes whose bit is still set; with this one attribute,
                // the message ends in [value].
                if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
                return "Cannot build ValueLoaded, some of required attributes are not set " + attributes;
            }
        }
    }

    /**
     * Error state carrying a non-null apiError, built the same way as ValueLoaded.
     */
    public static final class Error extends BookedCoursesState.Error {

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
            return another instanceof ImmutableBookedCoursesState.Error
                    && equalTo((ImmutableBookedCoursesState.Error) another);
        }

        private boolean equalTo(ImmutableBookedCoursesState.Error another) {
            return apiError.equals(another.apiError);
        }

        @Override
        public int hashCode() {
            int h = 5381;
            // The hash is 177573 plus the apiError hash, mirroring ValueLoaded.
            h += (h << 5) + apiError.hashCode();
            return h;
        }

        @Override
        public String toString() {
            return "Error" + "{"
                    + "apiError=" + apiError
                    + "}";
        }

        public static ImmutableBookedCoursesState.Error.Builder builder() {
            return new ImmutableBookedCoursesState.Error.Builder();
        }

        public static final class Builder {
            private static final long INIT_BIT_API_ERROR = 0x1L;
            private long initBits = 0x1L;

            private b_2<ApiError> apiError;

            private Builder() {
            }

            public final Builder apiError(b_2<ApiError> value) {
                // The local variable means the null check runs before the field is written, so a
                // null argument leaves the builder unchanged.
                @SuppressWarnings({"UnnecessaryLocalVariable"})
                b_2<ApiError> newValue = requireNonNull(value, "apiError");
                this.apiError = newValue;
                initBits &= ~INIT_BIT_API_ERROR;
                return this;
            }

            public ImmutableBookedCoursesState.Error build() {
                // Building without ever calling apiError throws, with a message ending in
                // [apiError].
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new ImmutableBookedCoursesState.Error(apiError);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<String>();
                if ((initBits & INIT_BIT_API_ERROR) != 0) attributes.add("apiError");
                return "Cannot build Error, some of required attributes are not set " + attributes;
            }
        }
    }

    /**
     * Progress state holding a primitive flag; both true and false are valid once set.
     */
    public static final class InProgress extends BookedCoursesState.InProgress {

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
            return another instanceof ImmutableBookedCoursesState.InProgress
                    && equalTo((ImmutableBookedCoursesState.InProgress) another);
        }

        private boolean equalTo(ImmutableBookedCoursesState.InProgress another) {
            return inProgress == another.inProgress;
        }

        @Override
        public int hashCode() {
            int h = 5381;
            // A boolean adds 1231 for true or 1237 for false, so the final hash is 178804 or
            // 178810.
            h += (h << 5) + (inProgress ? 1231 : 1237);
            return h;
        }

        @Override
        public String toString() {
            return "InProgress" + "{"
                    + "inProgress=" + inProgress
                    + "}";
        }

        public static ImmutableBookedCoursesState.InProgress.Builder builder() {
            return new ImmutableBookedCoursesState.InProgress.Builder();
        }

        public static final class Builder {
            private static final long INIT_BIT_IN_PROGRESS = 0x1L;
            private long initBits = 0x1L;

            private boolean inProgress;

            private Builder() {
            }

            /**
             * A primitive needs no null check; setting false still clears the bit, so false counts
             * as supplied.
             */
            public final Builder inProgress(boolean value) {
                this.inProgress = value;
                initBits &= ~INIT_BIT_IN_PROGRESS;
                return this;
            }

            public ImmutableBookedCoursesState.InProgress build() {
                // A builder that never called inProgress throws here rather than defaulting to
                // false.
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new ImmutableBookedCoursesState.InProgress(inProgress);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<String>();
                if ((initBits & INIT_BIT_IN_PROGRESS) != 0) attributes.add("inProgress");
                return "Cannot build InProgress, some of required attributes are not set " + attributes;
            }
        }
    }

    /**
     * Null guard shared by all the builders: it throws NullPointerException with the attribute
     * name as the message, and otherwise returns the argument unchanged.
     */
    private static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
