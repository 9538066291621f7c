package com.zaltalia.data;

import b.b.a.c.b_2;

import com.zaltalia.checkIn.CheckInCoursesModel;
import com.zaltalia.content.courses.CoursesDataSource;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.CourseApi;
import com.zaltalia.location.LatLng2;
import com.zaltalia.models.CourseDetail;
import com.zaltalia.models.CourseDetailPartialVenue;
import com.zaltalia.models.CoursesResponse;

import d.b.b0.n;
import d.b.t;

import e.h.a.d_2;

import j.a.a_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.adapter.rxjava2.Result;

@Singleton
public final class CourseRepository implements CoursesDataSource {
    private final CourseApi courseApi;
    private final ResultConverter apiResultConverter;

    /**
     * Builds one search request. An absent membership code is sent as null rather than as an empty
     * array.
     */
    public t<ApiResult<CoursesResponse>> searchCourses(int page, int location, b_2<List<Integer>> districtIds, b_2<List<Integer>> sportIds, b_2<String> membershipCode, Calendar startDateAndTime, b_2<String> searchQuery) {
        d_2.b(districtIds, "districtIds");
        d_2.b(sportIds, "sportIds");
        d_2.b(membershipCode, "membershipCode");
        d_2.b(startDateAndTime, "startDateAndTime");
        d_2.b(searchQuery, "searchQuery");

        String cal;
        try {
            // Locale.US keeps the digits ASCII whatever the device locale. HH is the 24-hour
            // clock, so 5 pm formats as 17.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // The formatter takes the calendar's own time zone, so the time sent matches what the
            // caller set rather than the device zone.
            sdf.setCalendar(startDateAndTime);
            cal = sdf.format(startDateAndTime.getTime());
            d_2.a(cal, "sdf.format(startDateAndTime.time)");
            // field 5 is Calendar.DAY_OF_MONTH
            a_2.a("todayday calday %d forCall: %s", new Object[]{Integer.valueOf(startDateAndTime.get(5)), cal});
        } catch (Exception e) {
            // fixed start time used when the date cannot be formatted
            cal = "2017-12-01 08:00:00";
        }

        // At most one membership code is sent: a single-element array when present, otherwise
        // null.
        String[] membershipCodes = (membershipCode.b() ? new String[]{(String) membershipCode.a()} : null);
        t apiSingle = this.courseApi.getCourses(location, districtIds.c(), sportIds.c(), membershipCodes, cal, (String) searchQuery.c(), 1, page, 12).c((n) (new n() {
            // Every raw Result passes through the converter, so callers always receive an
            // ApiResult.
            public final ApiResult toApiResult(Result result) {
                d_2.b(result, "result");
                return CourseRepository.this.apiResultConverter.getApiResult(result);
            }

            @Override
            public Object a(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        d_2.a(apiSingle, "courseApi.getCourses(cit…er.getApiResult(result) }");
        return apiSingle;
    }

    @Override
    public t<ApiResult<CourseDetail>> loadCourseDetail(int courseId) {
        t apiSingle = this.getCourse(courseId).a((n) (new n() {
            public final t<ApiResult<CourseDetail>> toDetailSingle(ApiResult<CourseDetailPartialVenue> courseResult) {
                d_2.b(courseResult, "courseResult");
                return courseResult.successful()?t.a(courseResult).c((n)CourseDetailVenueExtractor.INSTANCE).c((n)CourseDetailBuilder.INSTANCE).c((n)CourseDetailResultMapper.INSTANCE):t.a(courseResult).c((n)(new n() {
                    public final ApiResult forwardError(ApiResult res) {
                        d_2.b(res, "res");
                        return CourseRepository.this.apiResultConverter.forwardError(res);
                    }

                    @Override
                    public Object a(Object o) {
                        return this.forwardError((ApiResult)o);
                    }
                }));
            }

            @Override
            public Object a(Object o) {
                return this.toDetailSingle((ApiResult)o);
            }
        }));
        d_2.a(apiSingle, "getClassPartialVenue(cou…      }\n                }");
        return apiSingle;
    }

    /**
     * Converts the raw response, then maps it into the check-in model, using empty lists for
     * anything missing.
     */
    @Override
    public t<ApiResult<CheckInCoursesModel>> loadCheckIn(String venueUrl, b_2<LatLng2> userLocation) {
        d_2.b(venueUrl, "venueUrl");
        d_2.b(userLocation, "userLocation");
        // Latitude and longitude share one condition, so both are sent or both are null.
        t apiSingle = this.courseApi.getCheckInCourses(venueUrl, userLocation.b() ? Double.valueOf(userLocation.a().latitude()) : null,
                userLocation.b() ? Double.valueOf(userLocation.a().longitude()) : null).c(new n() {
            public final ApiResult toApiResult(Result result) {
                d_2.b(result, "result");
                return CourseRepository.this.apiResultConverter.getApiResult(result);
            }

            @Override
            public Object a(Object o) {
                return this.toApiResult((Result) o);
            }
        }).c((n)CoursesResponseMapper.INSTANCE);
        d_2.a(apiSingle, "courseApi.getCheckInCour…build()\n                }");
        return apiSingle;
    }

    @Override
    public t<ApiResult<CoursesResponse>> loadCourses(int venueId, Date date) {
        d_2.b(date, "date");
        // No time zone is set, so the day sent is the date's calendar day in the device's default
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        t apiSingle = this.courseApi.getCoursesForVenue(venueId, sdf.format(date), 1, 1, 100).c(new n() {
            public final ApiResult toApiResult(Result result) {
                d_2.b(result, "result");
                return CourseRepository.this.apiResultConverter.getApiResult(result);
            }

            @Override
            public Object a(Object o) {
                return this.toApiResult((Result) o);
            }
        });
        d_2.a(apiSingle, "courseApi.getCoursesForV…er.getApiResult(result) }");
        return apiSingle;
    }

    /**
     * Shared by loadCourseDetail. It logs the course id before each request.
     */
    private final t<ApiResult<CourseDetailPartialVenue>> getCourse(int courseId) {
        a_2.a("getCourse %d", new Object[]{Integer.valueOf(courseId)});
        t apiSingle = this.courseApi.getClass(courseId).c((new n() {
            public final ApiResult toApiResult(Result result) {
                d_2.b(result, "result");
                return CourseRepository.this.apiResultConverter.getApiResult(result);
            }

            @Override
            public Object a(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        d_2.a(apiSingle, "courseApi.getClass(class…er.getApiResult(result) }");
        return apiSingle;
    }

    @Inject
    public CourseRepository(CourseApi courseApi, ResultConverter apiResultConverter) {
        d_2.b(courseApi, "courseApi");
        d_2.b(apiResultConverter, "apiResultConverter");
        this.courseApi = courseApi;
        this.apiResultConverter = apiResultConverter;
    }
}
