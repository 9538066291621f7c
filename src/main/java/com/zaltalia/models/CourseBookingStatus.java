/*
 * Immutable value holding only the inherited booking status; build is the entry point used by
 * CourseBookingStatus$$Parcelable.read.
 */
package com.zaltalia.models;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CourseBookingStatus extends CourseBookingStatusAbs {
	static CourseBookingStatus build(String bookingStatus) {
		return ImmutableCourseBookingStatus.builder().status(bookingStatus).build();
	}
}
