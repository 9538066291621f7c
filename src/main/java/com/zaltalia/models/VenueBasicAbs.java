/*
 * Adds the membership, image and sport lists to the base venue attributes, mapped from the JSON
 * fields planTypes, covers and categories.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class VenueBasicAbs extends VenueAbs {

    @SerializedName("planTypes") public abstract List<String> membershipsRequired();

    @SerializedName("covers") public abstract List<VenueImage> images();

    @SerializedName("categories") public abstract List<Sport> sports();
}
