/*
 * Wraps one AgreementPost under the JSON key agreements for Gson serialization.
 */
package com.zaltalia.models

import com.google.gson.annotations.SerializedName

data class AgreementPostWrapper(
        @SerializedName("agreements") val agreements: AgreementPost)
