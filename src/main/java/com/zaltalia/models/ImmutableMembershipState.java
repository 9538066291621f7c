/*
 * Snapshot of a membership's status as seven separate boolean flags, fixed at construction. The
 * Builder sets flags in any order, and build() passes them by position to the private constructor.
 * equals compares every flag, and hashCode boxes them through Objects.hash. Nothing checks that
 * the flags agree with each other, so a state can be both active and cancelled if the caller
 * builds it that way.
 */
package com.zaltalia.models;

/**
 * Immutable implementation of {@link MembershipState}, built through {@link #builder()}.
 */
public final class ImmutableMembershipState implements MembershipState {
    private final boolean isInitialized;
    private final boolean isActive;
    private final boolean isTrial;
    private final boolean isPaused;
    private final boolean isCancellationRequested;
    private final boolean isCancelled;
    private final boolean isSuspended;

    /**
     * All seven parameters are booleans in one fixed order, so swapped arguments would still
     * compile; the constructor is private, and only build() calls it, in this order.
     */
    private ImmutableMembershipState(boolean isInitialized, boolean isActive, boolean isTrial, boolean isPaused, boolean isCancellationRequested, boolean isCancelled, boolean isSuspended) {
        this.isInitialized = isInitialized;
        this.isActive = isActive;
        this.isTrial = isTrial;
        this.isPaused = isPaused;
        this.isCancellationRequested = isCancellationRequested;
        this.isCancelled = isCancelled;
        this.isSuspended = isSuspended;
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public boolean isTrial() {
        return isTrial;
    }

    @Override
    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public boolean isCancellationRequested() {
        return isCancellationRequested;
    }

    @Override
    public boolean isCancelled() {
        return isCancelled;
    }

    @Override
    public boolean isSuspended() {
        return isSuspended;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        // Another MembershipState implementation with identical flags is not equal here, because
        // only this class passes the instanceof check.
        if (!(another instanceof ImmutableMembershipState)) return false;
        ImmutableMembershipState other = (ImmutableMembershipState) another;
        return isInitialized == other.isInitialized
                && isActive == other.isActive
                && isTrial == other.isTrial
                && isPaused == other.isPaused
                && isCancellationRequested == other.isCancellationRequested
                && isCancelled == other.isCancelled
                && isSuspended == other.isSuspended;
    }

    @Override
    public int hashCode() {
        // Objects.hash autoboxes the seven flags into a varargs array on each call, giving a hash
        // consistent with equals.
        return java.util.Objects.hash(isInitialized, isActive, isTrial, isPaused, isCancellationRequested, isCancelled, isSuspended);
    }

    /**
     * Each flag starts false, so a fresh Builder describes a state with nothing set, including
     * isInitialized.
     */
    public static final class Builder {
        private boolean isInitialized;
        private boolean isActive;
        private boolean isTrial;
        private boolean isPaused;
        private boolean isCancellationRequested;
        private boolean isCancelled;
        private boolean isSuspended;

        public final Builder isInitialized(boolean isInitialized) {
            this.isInitialized = isInitialized;
            return this;
        }

        public final Builder isActive(boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        public final Builder isTrial(boolean isTrial) {
            this.isTrial = isTrial;
            return this;
        }

        public final Builder isPaused(boolean isPaused) {
            this.isPaused = isPaused;
            return this;
        }

        public final Builder isCancellationRequested(boolean isCancellationRequested) {
            this.isCancellationRequested = isCancellationRequested;
            return this;
        }

        public final Builder isCancelled(boolean isCancelled) {
            this.isCancelled = isCancelled;
            return this;
        }

        public final Builder isSuspended(boolean isSuspended) {
            this.isSuspended = isSuspended;
            return this;
        }

        /**
         * Copies the current flags, and the Builder stays usable: building again after another
         * setter call gives a second, independent state.
         */
        public ImmutableMembershipState build() {
            return new ImmutableMembershipState(isInitialized, isActive, isTrial, isPaused, isCancellationRequested, isCancelled, isSuspended);
        }
    }
}
