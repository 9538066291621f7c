/*
 * Holds an account message's text and a payment-missing flag as a value that cannot change after
 * build(). Values are collected on a mutable Builder, and build() passes them to the private
 * constructor. equals and hashCode use both fields, so two messages with the same text and flag
 * count as equal.
 */
package com.zaltalia.models;

/**
 * Immutable implementation of {@link AccountMessage}, built through {@link #builder()}.
 */
public final class ImmutableAccountMessage extends AccountMessage {
    private final String message;
    private final boolean isPaymentMissing;

    private ImmutableAccountMessage(String message, boolean isPaymentMissing) {
        this.message = message;
        this.isPaymentMissing = isPaymentMissing;
    }

    /**
     * Package-private like the method it overrides, since an override cannot narrow visibility;
     * only code in this package reads the raw text.
     */
    @Override
    String message() {
        return message;
    }

    @Override
    public boolean isPaymentMissing() {
        return isPaymentMissing;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof ImmutableAccountMessage)) return false;
        ImmutableAccountMessage other = (ImmutableAccountMessage) another;
        return java.util.Objects.equals(message, other.message)
                && isPaymentMissing == other.isPaymentMissing;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(message, isPaymentMissing);
    }

    public static final class Builder {
        private String message;
        private boolean isPaymentMissing;

        public final Builder message(String message) {
            this.message = message;
            return this;
        }

        public final Builder isPaymentMissing(boolean isPaymentMissing) {
            this.isPaymentMissing = isPaymentMissing;
            return this;
        }

        /**
         * Unset fields keep their defaults: a null message and false for the flag.
         */
        public ImmutableAccountMessage build() {
            return new ImmutableAccountMessage(message, isPaymentMissing);
        }
    }
}
