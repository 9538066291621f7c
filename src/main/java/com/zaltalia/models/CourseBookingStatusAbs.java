/*
 * Base for booking types that maps status() to the JSON key "bookingStatus" for Gson.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

public abstract class CourseBookingStatusAbs {
	@SerializedName("bookingStatus") public abstract String status();
}
