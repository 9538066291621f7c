/*
 * Adds the detail fields that CourseDetail and CourseDetailPartialVenue share, each mapped to a
 * JSON key for Gson, for example "maximumNumber" for maxParticipants(). Raw description, bookable
 * bit and cancellation date stay package-private. Callers instead read the derived
 * descriptionOpt(), userCanBook() and cancelUntilOpt(), which the parcel wrappers also use.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.immutables.value.Value;

public abstract class CourseDetailAbs extends CourseAbs {
	@SerializedName("description") abstract String description();
	@SerializedName("freeSpots") public abstract int freeSpots();
	@SerializedName("maximumNumber") public abstract int maxParticipants();
	// Sent as 0/1, exposed through userCanBook()
	@SerializedName("bookable") abstract int userCanBookBit();
	@SerializedName("freeCancellationUntil") abstract Date cancelUntil();

	/**
	 * The raw description is wrapped through b_2.b; the wrappers serialize this derived value
	 * rather than the raw field.
	 */
	@Value.Derived public b_2<String> descriptionOpt() {
		return b_2.b(description());
	}

	@Value.Derived public boolean userCanBook() {
		// Only a bit of exactly 1 counts as bookable; 0, or any other value such as 2, gives
		// false.
		return userCanBookBit() == 1;
	}

	/**
	 * The cancellation date is wrapped through b_2.b, the same way as the description.
	 */
	@Value.Derived public b_2<Date> cancelUntilOpt() {
		return b_2.b(cancelUntil());
	}

}
