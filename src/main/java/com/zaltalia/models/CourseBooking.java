/*
 * Immutable booking holding an id, taken from the JSON key "id", plus the inherited status.
 * CourseBooking$$Parcelable.read rebuilds it through build, and Serializable allows Java
 * serialization of its instances.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

import java.io.Serializable;

@Value.Immutable
public abstract class CourseBooking extends CourseBookingStatusAbs implements Serializable {
	@SerializedName("id") public abstract int id();

	static CourseBooking build(int id, String bookingStatus) {
		return ImmutableCourseBooking.builder().id(id).status(bookingStatus).build();
	}
}
