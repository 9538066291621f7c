/*
 * Holds feature flags and exposes the integer countrySelection value as a boolean.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class SettingsFeatures {

    @SerializedName("countrySelection")
    abstract int countrySelectionActiveInternal();

    /**
     * Only exactly 1 counts as active. Values such as 0, 2 or -1 all give false.
     */
    public boolean countrySelectionActive() {
        return countrySelectionActiveInternal() == 1;
    }
}
