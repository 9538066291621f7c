/*
 * Immutable pair of a country and a link, which Gson reads from the JSON keys country and link.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class AgreementLink {

    @SerializedName("country")
    public abstract String country();

    @SerializedName("link")
    public abstract String link();
}
