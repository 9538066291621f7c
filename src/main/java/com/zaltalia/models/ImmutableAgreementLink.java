/*
 * Pairs a country with a link as an unchangeable value, built through a Builder whose build()
 * passes both strings to the private constructor. Equality and hashing use both fields.
 */
package com.zaltalia.models;

/**
 * Immutable implementation of {@link AgreementLink}, built through {@link #builder()}.
 */
public final class ImmutableAgreementLink extends AgreementLink {
    private final String country;
    private final String link;

    private ImmutableAgreementLink(String country, String link) {
        this.country = country;
        this.link = link;
    }

    @Override
    public String country() {
        return country;
    }

    @Override
    public String link() {
        return link;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof ImmutableAgreementLink)) return false;
        ImmutableAgreementLink other = (ImmutableAgreementLink) another;
        // Null-tolerant comparison: two links with a null country and the same link are equal.
        return java.util.Objects.equals(country, other.country)
                && java.util.Objects.equals(link, other.link);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so a half-filled link still hashes.
        return java.util.Objects.hash(country, link);
    }

    public static final class Builder {
        private String country;
        private String link;

        public final Builder country(String country) {
            this.country = country;
            return this;
        }

        public final Builder link(String link) {
            this.link = link;
            return this;
        }

        /**
         * Either field left unset reaches the instance as null; build() checks neither.
         */
        public ImmutableAgreementLink build() {
            return new ImmutableAgreementLink(country, link);
        }
    }
}
