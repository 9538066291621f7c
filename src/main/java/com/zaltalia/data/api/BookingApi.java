/*
 * Retrofit declarations for listing bookings, booking a course, instant check-in and cancelling a
 * booking; each call returns a Single of Retrofit's Result, so HTTP and network failures arrive as
 * values instead of stream errors.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.Booking;
import com.zaltalia.models.CourseBooking;
import com.zaltalia.models.CourseBookingStatus;
import com.zaltalia.models.ResponseWrapper;

import io.reactivex.Single;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookingApi {
    @GET("bookings")
    Single<Result<ResponseWrapper<List<Booking>>>> getBookings();

    /**
     * Form-encoded POST, so courseId travels in the request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("bookings")
    Single<Result<ResponseWrapper<CourseBooking>>> bookCourse(@Field("courseId") int courseId);

    @FormUrlEncoded
    @POST("bookings/checkin-instant")
    Single<Result<ResponseWrapper<Booking>>> instantCheckInForCourse(@Field("appointmentId") int appointmentId);

    /**
     * bookingId is sent as a query parameter on the DELETE, not as a path segment.
     */
    @DELETE("bookings")
    Single<Result<ResponseWrapper<CourseBookingStatus>>> cancelBooking(@Query("bookingId") int bookingId);
}
