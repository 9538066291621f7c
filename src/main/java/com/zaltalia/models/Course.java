/*
 * Rebuilds a Course from unparcelled field values through the ImmutableCourse builder;
 * Course$$Parcelable.read calls it. The userBooking argument passes through its c() method before
 * it is set on the builder.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class Course extends CourseAbs {
	static Course build(int id, String title, String startTime, String endTime, String date, List<CourseImage> images, Sport sport, List<String> membershipsRequired,
		CourseVenue venue, String bookingType, b_2<CourseBooking> userBooking, String courseType) {
		return ImmutableCourse.builder()
			.id(id)
			.title(title)
			.startTime(startTime)
			.endTime(endTime)
			.date(date)
			.images(images)
			.sport(sport)
			.membershipsRequired(membershipsRequired)
			.venue(venue)
			.bookingType(bookingType)
			.userBooking(userBooking.c())
			.courseType(courseType)
			.build();
	}
}
