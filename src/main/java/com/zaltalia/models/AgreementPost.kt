/*
 * Carries a code plus flags for accepting the terms and conditions and the privacy policy,
 * serialized by Gson under the given JSON keys.
 */
package com.zaltalia.models

import com.google.gson.annotations.SerializedName

data class AgreementPost(
        @SerializedName("code") val code: String,
        @SerializedName("termsAndConditions") val termsAndConditions: Boolean,
        @SerializedName("privacyPolicy") val privacyPolicy: Boolean)
