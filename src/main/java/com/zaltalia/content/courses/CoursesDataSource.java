/*
 * Declares the asynchronous loads that CoursesRepository forwards to: the detail of one course,
 * the courses of a venue on a date, and a check-in result for a URL and the user's location. Each
 * one wraps its payload in an ApiResult inside an RxJava Single.
 */
package com.zaltalia.content.courses;

import com.zaltalia.checkIn.CheckInCoursesModel;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.location.LatLng2;
import com.zaltalia.models.CourseDetail;
import com.zaltalia.models.CoursesResponse;

import io.reactivex.Single;

import java.util.Date;

public interface CoursesDataSource {
  Single<ApiResult<CourseDetail>> loadCourseDetail(int courseId);

  Single<ApiResult<CoursesResponse>> loadCourses(int venueID, Date courseDate);

  Single<ApiResult<CheckInCoursesModel>> loadCheckIn(String url, b.b.a.c.b_2<LatLng2> userLocation);
}
