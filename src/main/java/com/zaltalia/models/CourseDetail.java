/*
 * Rebuilds a CourseDetail from unparcelled values through the ImmutableCourseDetail builder;
 * CourseDetail$$Parcelable.read calls it. The b_2 arguments for description and cancelUntil pass
 * through their c() method before being set. The boolean is stored as userCanBookBit, with true as
 * 1 and false as 0, so userCanBook() yields the same value again.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.Date;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CourseDetail extends CourseDetailAbs {
	static CourseDetail build(int id, String title, String startTime, String endTime, List<CourseImage> images, Sport sport, List<String> membershipsRequired,
		CourseVenue courseVenue, CourseBooking userBooking, b_2<String> description, int freeSpots, int maxParticipants, boolean userCanBook,
		String bookingType, String courseType, b_2<Date> cancelUntil) {

		return ImmutableCourseDetail.builder()
			.id(id)
			.title(title)
			.startTime(startTime)
			.endTime(endTime)
			.images(images)
			.sport(sport)
			.membershipsRequired(membershipsRequired)
			.venue(courseVenue)
			.userBooking(userBooking)
			.description(description.c())
			.freeSpots(freeSpots)
			.maxParticipants(maxParticipants)
			.userCanBookBit(userCanBook ? 1 : 0)
			.bookingType(bookingType)
			.courseType(courseType)
			.cancelUntil(cancelUntil.c())
			.build();
	}
}
