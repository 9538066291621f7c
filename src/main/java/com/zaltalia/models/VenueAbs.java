/*
 * Base of the venue models, holding the id, name and location attributes along with their JSON
 * field names.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

public abstract class VenueAbs {

    @SerializedName("id") public abstract int id();

    @SerializedName("name") public abstract String name();

    @SerializedName("location") public abstract VenueLocation location();
}
