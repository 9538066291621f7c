/*
 * Records a country code together with whether privacy and terms were agreed to, as an
 * unchangeable value. A Builder gathers the three fields in any order, and build() freezes them
 * into a new instance. equals and hashCode use all three, so agreements that differ in only one
 * flag are unequal.
 */
package com.zaltalia.models;

/**
 * Immutable implementation of {@link Agreement}, built through {@link #builder()}.
 */
public final class ImmutableAgreement extends Agreement {
    private final String countryCode;
    private final boolean privacyAgreed;
    private final boolean termsAndConditionAgreed;

    private ImmutableAgreement(String countryCode, boolean privacyAgreed, boolean termsAndConditionAgreed) {
        this.countryCode = countryCode;
        this.privacyAgreed = privacyAgreed;
        this.termsAndConditionAgreed = termsAndConditionAgreed;
    }

    @Override
    public String countryCode() {
        return countryCode;
    }

    @Override
    public boolean privacyAgreed() {
        return privacyAgreed;
    }

    @Override
    public boolean termsAndConditionAgreed() {
        return termsAndConditionAgreed;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof ImmutableAgreement)) return false;
        ImmutableAgreement other = (ImmutableAgreement) another;
        // Objects.equals lets two null country codes match without throwing; the flags compare
        // directly.
        return java.util.Objects.equals(countryCode, other.countryCode)
                && privacyAgreed == other.privacyAgreed
                && termsAndConditionAgreed == other.termsAndConditionAgreed;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal agreements produce equal
        // hashes.
        return java.util.Objects.hash(countryCode, privacyAgreed, termsAndConditionAgreed);
    }

    public static final class Builder {
        private String countryCode;
        private boolean privacyAgreed;
        private boolean termsAndConditionAgreed;

        public final Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public final Builder privacyAgreed(boolean privacyAgreed) {
            this.privacyAgreed = privacyAgreed;
            return this;
        }

        public final Builder termsAndConditionAgreed(boolean termsAndConditionAgreed) {
            this.termsAndConditionAgreed = termsAndConditionAgreed;
            return this;
        }

        /**
         * Anything not set stays at its default, with countryCode null and both flags false, so an
         * untouched builder yields an agreement with nothing agreed.
         */
        public ImmutableAgreement build() {
            return new ImmutableAgreement(countryCode, privacyAgreed, termsAndConditionAgreed);
        }
    }
}
