/*
 * Describes app settings read through Gson: privacy policy and terms links, contact email and
 * phone, and feature flags. The class is marked @Value.Immutable, so the Immutables library
 * supplies its concrete immutable class.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class Settings {

	@SerializedName("privacyPolicy")
	public abstract List<AgreementLink> privacyPolicyList();

	@SerializedName("termsAndConditions")
	public abstract List<AgreementLink> termsAndConditionList();

	@SerializedName("contactEmail")
	public abstract String contactEmail();

	@SerializedName("contactPhone")
	public abstract String contactPhone();

	public abstract SettingsFeatures features();
}
