/*
 * Injected singleton facade over CoursesDataSource. Each method null-checks its object arguments
 * through Kotlin intrinsics and returns the data source's Single unchanged, with no caching or
 * transformation.
 */
package com.zaltalia.content.courses;

import com.zaltalia.checkIn.CheckInCoursesModel;
import com.zaltalia.content.BaseRepository;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.location.LatLng2;
import com.zaltalia.models.CourseDetail;
import com.zaltalia.models.CoursesResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CoursesRepository extends BaseRepository {

  private final CoursesDataSource coursesDataSource;

  @Inject
  public CoursesRepository(CoursesDataSource coursesDataSource) {
    super();
    // Throws at construction when the injected source is null, so later calls never dereference a
    // null data source.
    Intrinsics.checkParameterIsNotNull(coursesDataSource, "coursesDataSource");
    this.coursesDataSource = coursesDataSource;
  }

  public final Single<ApiResult<CourseDetail>> loadCourseDetail(int courseId) {
    return this.coursesDataSource.loadCourseDetail(courseId);
  }

  public final Single<ApiResult<CheckInCoursesModel>> loadCheckIn(
      String venueUrl,
      b.b.a.c.b_2<LatLng2> userLocation
  ) {
    // Both object arguments are checked before the call, so a null argument throws here rather
    // than inside the data source.
    Intrinsics.checkParameterIsNotNull(venueUrl, "venueUrl");
    Intrinsics.checkParameterIsNotNull(userLocation, "userLocation");
    return this.coursesDataSource.loadCheckIn(venueUrl, userLocation);
  }

  public final Single<ApiResult<CoursesResponse>> loadCourses(int venueID, Date date) {
    // Only the date is checked: venueID is a primitive int and is passed through as is, including
    // zero or negative values.
    Intrinsics.checkParameterIsNotNull(date, "date");
    return this.coursesDataSource.loadCourses(venueID, date);
  }

}
