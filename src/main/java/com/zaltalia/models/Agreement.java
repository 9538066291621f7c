/*
 * Holds, for one country code, whether the privacy policy and the terms were agreed; Gson binds
 * the fields to the JSON keys countryCode, privacyPolicy and termsAndConditions.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class Agreement {

    @SerializedName("countryCode")
    public abstract String countryCode();

    @SerializedName("privacyPolicy")
    public abstract boolean privacyAgreed();

    @SerializedName("termsAndConditions")
    public abstract boolean termsAndConditionAgreed();
}
