/*
 * Concrete immutable member load states that subclass MembersResult's nested types and implement
 * its value() and apiError() accessors. Each type is created by a builder whose setter rejects
 * null references and whose build throws IllegalStateException until the single required attribute
 * has been set. Built instances never change and never hold null, so equality and hashing delegate
 * straight to the wrapped holder.
 */
package com.zaltalia.data.state;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.Member;

import java.util.ArrayList;
import java.util.List;

public final class MembersStates {

    /**
     * Throws NullPointerException named after the attribute, e.g. "apiError", so a null never
     * reaches a builder field. The return value is not used here.
     */
    private static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * The constructor is private, so Builder is the only way to obtain an instance, and its null
     * and required-bit checks always apply.
     */
    public static final class ValueLoaded extends MembersResult.ValueLoaded {

        private final b_2<Member> value;

        private ValueLoaded(b_2<Member> value) {
            this.value = value;
        }

        private boolean isEqualTo(MembersStates.ValueLoaded another) {
            return value.equals(another.value);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Starts at 0x1 (value missing). setValue ANDs it with ~0x1, so any later call keeps
             * it at 0 and only replaces the stored holder.
             */
            private long initBits = 0x1;

            private b_2<Member> value;

            private Builder() {
            }

            public final Builder setValue(b_2<Member> value) {
                checkNotNull(value, "value");
                this.value = value;
                initBits &= ~0x1;
                return this;
            }

            public MembersStates.ValueLoaded build() {
                // Build is repeatable: each call after setValue returns a new instance holding the
                // same holder reference.
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new MembersStates.ValueLoaded(value);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                if ((initBits & 0x1) != 0) attributes.add("value");
                return "Cannot build ValueLoaded, some of required attributes are not set " + attributes;
            }
        }

        /**
         * Implements MembersResult.ValueLoaded's abstract accessor by returning the stored holder
         * itself.
         */
        @Override
        public b_2<Member> value() {
            return value;
        }

        @Override
        public boolean equals(Object another) {
            if (this == another) return true;
            // The instanceof check is on the exact class, so another subclass of
            // MembersResult.ValueLoaded with an equal holder still compares unequal.
            return another instanceof MembersStates.ValueLoaded
                    && isEqualTo((MembersStates.ValueLoaded) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // Yields 177573 plus the holder's hash (5381 + 5381<<5 = 5381 + 172192), wrapping on
            // overflow.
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
     * Error variant; as with the loaded one, apiError() returns the stored holder and the builder
     * rejects a missing or null holder.
     */
    public static final class Error extends MembersResult.Error {

        private final b_2<ApiError> apiError;

        private Error(b_2<ApiError> apiError) {
            this.apiError = apiError;
        }

        private boolean isEqualTo(MembersStates.Error another) {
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

            public MembersStates.Error build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new MembersStates.Error(apiError);
            }

            private String formatRequiredAttributesMessage() {
                List<String> attributes = new ArrayList<>();
                // Only reached from build with the bit still set, so the message always ends
                // "[apiError]".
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
            return another instanceof MembersStates.Error
                    && isEqualTo((MembersStates.Error) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // Same arithmetic as the loaded variant: 177573 plus the error holder's hash.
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
     * MembersResult.InProgress declares no accessor, so this flag is not exposed by a getter. It
     * shows only in equals, hashCode and toString.
     */
    public static final class InProgress extends MembersResult.InProgress {

        private final boolean inProgress;

        private InProgress(boolean inProgress) {
            this.inProgress = inProgress;
        }

        private boolean isEqualTo(MembersStates.InProgress another) {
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
             * Sets the flag and clears the required bit; build throws until this has been called
             * at least once.
             */
            public final Builder setInProgress(boolean inProgress) {
                this.inProgress = inProgress;
                initBits &= ~0x1;
                return this;
            }

            public MembersStates.InProgress build() {
                if (initBits != 0) {
                    throw new IllegalStateException(formatRequiredAttributesMessage());
                }
                return new MembersStates.InProgress(inProgress);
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
            return another instanceof MembersStates.InProgress
                    && isEqualTo((MembersStates.InProgress) another);
        }

        @Override
        public int hashCode() {
            int h = 5381;

            // Uses 1231 for true and 1237 for false, as Boolean.hashCode does, so true hashes to
            // 178804 and false to 178810.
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
