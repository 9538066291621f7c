/*
 * Adds the image, required-membership and venue fields to the course hierarchy and gives Gson the
 * JSON key for each, such as "covers" for images().
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class CourseAbs extends CourseWithBookingStatusAbs {
	@SerializedName("covers") public abstract List<CourseImage> images();
	@SerializedName("planTypes") public abstract List<String> membershipsRequired();
	@SerializedName("venue") public abstract CourseVenue venue();
}
