/*
 * Holds app settings as a value: two lists of agreement links, contact details and a features
 * object. The Builder accumulates links in its own growable lists. build() copies each list into a
 * fresh ArrayList and wraps it as unmodifiable, so later builder calls do not change a built
 * instance and callers cannot add to its lists. Equality and hashing cover every field, and list
 * equality follows element order.
 */
package com.zaltalia.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link Settings}, built through {@link #builder()}.
 */
public final class ImmutableSettings extends Settings {
    private final List<AgreementLink> privacyPolicyList;
    private final List<AgreementLink> termsAndConditionList;
    private final String contactEmail;
    private final String contactPhone;
    private final SettingsFeatures features;

    private ImmutableSettings(List<AgreementLink> privacyPolicyList, List<AgreementLink> termsAndConditionList, String contactEmail, String contactPhone, SettingsFeatures features) {
        this.privacyPolicyList = privacyPolicyList;
        this.termsAndConditionList = termsAndConditionList;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.features = features;
    }

    @Override
    public List<AgreementLink> privacyPolicyList() {
        // The returned list throws UnsupportedOperationException on add or remove, because build()
        // wrapped it with Collections.unmodifiableList.
        return privacyPolicyList;
    }

    @Override
    public List<AgreementLink> termsAndConditionList() {
        return termsAndConditionList;
    }

    @Override
    public String contactEmail() {
        return contactEmail;
    }

    @Override
    public String contactPhone() {
        return contactPhone;
    }

    @Override
    public SettingsFeatures features() {
        return features;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof ImmutableSettings)) return false;
        ImmutableSettings other = (ImmutableSettings) another;
        // List equals is order-sensitive, so the same links added in a different order make two
        // settings unequal.
        return java.util.Objects.equals(privacyPolicyList, other.privacyPolicyList)
                && java.util.Objects.equals(termsAndConditionList, other.termsAndConditionList)
                && java.util.Objects.equals(contactEmail, other.contactEmail)
                && java.util.Objects.equals(contactPhone, other.contactPhone)
                && java.util.Objects.equals(features, other.features);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(privacyPolicyList, termsAndConditionList, contactEmail, contactPhone, features);
    }

    public static final class Builder {
        /**
         * These final lists only grow, since nothing clears or replaces them; each add call
         * appends to what earlier calls added.
         */
        private final ArrayList<AgreementLink> privacyPolicyList = new ArrayList<>();
        private final ArrayList<AgreementLink> termsAndConditionList = new ArrayList<>();
        private String contactEmail;
        private String contactPhone;
        private SettingsFeatures features;

        /**
         * Appends one link; adding the same link twice keeps both, since a list allows duplicates.
         */
        public final Builder addPrivacyPolicyList(AgreementLink element) {
            this.privacyPolicyList.add(element);
            return this;
        }

        /**
         * Appends each element in iteration order; a null Iterable throws NullPointerException at
         * the for-each before anything is added.
         */
        public final Builder addAllPrivacyPolicyList(Iterable<? extends AgreementLink> elements) {
            for (AgreementLink element : elements) this.privacyPolicyList.add(element);
            return this;
        }

        public final Builder addTermsAndConditionList(AgreementLink element) {
            this.termsAndConditionList.add(element);
            return this;
        }

        public final Builder addAllTermsAndConditionList(Iterable<? extends AgreementLink> elements) {
            for (AgreementLink element : elements) this.termsAndConditionList.add(element);
            return this;
        }

        public final Builder contactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
            return this;
        }

        public final Builder contactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
            return this;
        }

        public final Builder features(SettingsFeatures features) {
            this.features = features;
            return this;
        }

        /**
         * Copying into a new ArrayList before wrapping separates the instance from the builder;
         * without the copy, a later addPrivacyPolicyList on this builder would show up in settings
         * already built. Unset strings and features stay null.
         */
        public ImmutableSettings build() {
            return new ImmutableSettings(Collections.unmodifiableList(new ArrayList<>(privacyPolicyList)), Collections.unmodifiableList(new ArrayList<>(termsAndConditionList)), contactEmail, contactPhone, features);
        }
    }
}
