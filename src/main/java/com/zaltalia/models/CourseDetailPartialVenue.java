/*
 * Rebuilds a CourseDetailPartialVenue from unparcelled values through the
 * ImmutableCourseDetailPartialVenue builder; CourseDetailPartialVenue$$Parcelable.read calls it.
 * The b_2 arguments for userBooking, description and cancelUntil each pass through their c()
 * method before being set. userCanBook is stored as userCanBookBit, with true as 1 and false as 0,
 * so the derived userCanBook() returns the same value.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.Date;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CourseDetailPartialVenue extends CourseDetailAbs {
	static CourseDetailPartialVenue build(int id, String title, String startTime, String endTime, List<CourseImage> images, Sport sport,
		List<String> membershipsRequired, CourseVenue venue, b_2<CourseBooking> userBookingOption, b_2<String> description,
		int freeSpots, int maxParticipants, boolean userCanBook, String bookingType, String courseType, b_2<Date> cancelUntil) {
		return ImmutableCourseDetailPartialVenue.builder()
			.id(id)
			.title(title)
			.startTime(startTime)
			.endTime(endTime)
			.images(images)
			.sport(sport)
			.membershipsRequired(membershipsRequired)
			.venue(venue)
			.userBooking(userBookingOption.c())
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
