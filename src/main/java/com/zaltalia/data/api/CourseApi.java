/*
 * Retrofit declarations for course lookups: one course by id, a filtered and paged course search,
 * courses open for instant check-in near a venue or position, and a paged schedule for one
 * location.
 */
package com.zaltalia.data.api;

import com.zaltalia.models.CourseDetailPartialVenue;
import com.zaltalia.models.CoursesResponse;
import com.zaltalia.models.ResponseWrapper;

import io.reactivex.Single;

import java.util.List;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseApi {
    @GET("courses/{id}")
    Single<Result<ResponseWrapper<CourseDetailPartialVenue>>> getClass(@Path("id") int id);

    /**
     * List and array parameters expand into one repeated query pair per element, e.g. districtIds
     * [3, 7] gives districtId[]=3&districtId[]=7; an empty or null list adds none.
     */
    @GET("courses")
    Single<Result<ResponseWrapper<CoursesResponse>>> getCourses(
            @Query("cityId") int cityId,
            @Query("districtId[]") List<Integer> districtIds,
            @Query("categoryId[]") List<Integer> categoryIds,
            @Query("planType[]") String[] planType,
            @Query("startDate") String startDate,
            @Query("query") String searchQuery,
            @Query("forDurationOfDays") int forDurationOfDays,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Latitude and longitude are boxed Doubles, so passing null drops them from the query.
     */
    @GET("courses/instant")
    Single<Result<ResponseWrapper<CoursesResponse>>> getCheckInCourses(
            @Query("venueUrl") String venueUrl,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude
    );

    /**
     * Shares the courses path with getCourses but filters by locationId, without city, district,
     * category, plan type or search text.
     */
    @GET("courses")
    Single<Result<ResponseWrapper<CoursesResponse>>> getCoursesForVenue(
            @Query("locationId") int locationId,
            @Query("startDate") String startDate,
            @Query("forDurationOfDays") int forDurationOfDays,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );
}
