/*
 * Fetches course search results, a venue's courses for a day, one course's detail and check-in
 * courses from CourseApi, and returns each as a Single of ApiResult. Every network call maps its
 * retrofit Result through the shared ApiResultConverter, so callers receive ApiResult values.
 * Course detail takes two stages: getCourse loads the partial-venue record, then loadCourseDetail
 * either runs it through CourseDetailVenueExtractor, CourseDetailBuilder and
 * CourseDetailResultMapper or hands it to forwardError. Check-in data gets one extra step through
 * CoursesResponseMapper.
 */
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

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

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
    /**
     * Used by every method here to turn a retrofit Result into an ApiResult, and by the detail
     * path to forward errors.
     */
    private final ApiResultConverter apiResultConverter;

    /**
     * startDateAndTime is formatted as yyyy-MM-dd HH:mm:ss in that Calendar's time zone; for
     * example 2:05:09 in the afternoon gives the time part 14:05:09.
     */
    public Single<ApiResult<CoursesResponse>> searchCourses(int page, int location, b_2<List<Integer>> districtIds, b_2<List<Integer>> sportIds, b_2<String> membershipCode, Calendar startDateAndTime, b_2<String> searchQuery) {
        Intrinsics.checkParameterIsNotNull(districtIds, "districtIds");
        Intrinsics.checkParameterIsNotNull(sportIds, "sportIds");
        Intrinsics.checkParameterIsNotNull(membershipCode, "membershipCode");
        Intrinsics.checkParameterIsNotNull(startDateAndTime, "startDateAndTime");
        Intrinsics.checkParameterIsNotNull(searchQuery, "searchQuery");

        String cal;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // Setting the formatter's calendar makes format use startDateAndTime's time zone
            // rather than the device default, so the sent wall time matches the caller's Calendar.
            sdf.setCalendar(startDateAndTime);
            cal = sdf.format(startDateAndTime.getTime());
            Intrinsics.checkExpressionValueIsNotNull(cal, "sdf.format(startDateAndTime.time)");
            Timber.d("todayday calday %d forCall: %s", new Object[]{Integer.valueOf(startDateAndTime.get(Calendar.DAY_OF_MONTH)), cal});
        } catch (Exception e) {
            // fixed start time used when the date cannot be formatted
            cal = "2017-12-01 08:00:00";
        }

        // Built only when membershipCode.b() is true, as a one-element array holding
        // membershipCode.a(); otherwise null is sent.
        String[] membershipCodes = (membershipCode.b() ? new String[]{(String) membershipCode.a()} : null);
        // districtIds, sportIds and searchQuery are passed as their c() values, and page goes out
        // alongside the fixed arguments 1 and 12.
        Single apiSingle = this.courseApi.getCourses(location, districtIds.c(), sportIds.c(), membershipCodes, cal, (String) searchQuery.c(), 1, page, 12).map((Function) (new Function() {
            public final ApiResult toApiResult(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                return CourseRepository.this.apiResultConverter.convert(result);
            }

            @Override
            public Object apply(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        // checkExpressionValueIsNotNull throws if the mapped Single is null; the message string
        // only labels that check.
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "courseApi.getCourses(cit…er.getApiResult(result) }");
        return apiSingle;
    }

    @Override
    public Single<ApiResult<CourseDetail>> loadCourseDetail(int courseId) {
        // getCourse runs first, and its ApiResult picks the branch; flatMap then subscribes to the
        // Single that branch returns.
        Single apiSingle = this.getCourse(courseId).flatMap((Function) (new Function() {
            public final Single<ApiResult<CourseDetail>> toDetailSingle(ApiResult<CourseDetailPartialVenue> courseResult) {
                Intrinsics.checkParameterIsNotNull(courseResult, "courseResult");
                // On success the payload goes through the extract, build and wrap steps, and a
                // null payload fails the Single with NullPointerException. On failure the result
                // skips those steps and is handed to apiResultConverter.forwardError.
                return courseResult.successful()?Single.just(courseResult).map((Function)CourseDetailVenueExtractor.INSTANCE).map((Function)CourseDetailBuilder.INSTANCE).map((Function)CourseDetailResultMapper.INSTANCE):Single.just(courseResult).map((Function)(new Function() {
                    public final ApiResult forwardError(ApiResult res) {
                        Intrinsics.checkParameterIsNotNull(res, "res");
                        return CourseRepository.this.apiResultConverter.forwardError(res);
                    }

                    @Override
                    public Object apply(Object o) {
                        return this.forwardError((ApiResult)o);
                    }
                }));
            }

            @Override
            public Object apply(Object o) {
                return this.toDetailSingle((ApiResult)o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "getClassPartialVenue(cou…      }\n                }");
        return apiSingle;
    }

    @Override
    public Single<ApiResult<CheckInCoursesModel>> loadCheckIn(String venueUrl, b_2<LatLng2> userLocation) {
        Intrinsics.checkParameterIsNotNull(venueUrl, "venueUrl");
        Intrinsics.checkParameterIsNotNull(userLocation, "userLocation");
        // Both coordinates are sent only when userLocation.b() is true; otherwise latitude and
        // longitude are both null.
        Single apiSingle = this.courseApi.getCheckInCourses(venueUrl, userLocation.b() ? Double.valueOf(userLocation.a().latitude()) : null,
                userLocation.b() ? Double.valueOf(userLocation.a().longitude()) : null).map(new Function() {
            public final ApiResult toApiResult(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                return CourseRepository.this.apiResultConverter.convert(result);
            }

            @Override
            public Object apply(Object o) {
                return this.toApiResult((Result) o);
            }
        }).map((Function)CoursesResponseMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "courseApi.getCheckInCour…build()\n                }");
        return apiSingle;
    }

    @Override
    public Single<ApiResult<CoursesResponse>> loadCourses(int venueId, Date date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        // No calendar is set, so date is formatted as yyyy-MM-dd in the device's default time
        // zone, unlike in searchCourses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // venueId and the day string go out with the fixed arguments 1, 1 and 100.
        Single apiSingle = this.courseApi.getCoursesForVenue(venueId, sdf.format(date), 1, 1, 100).map(new Function() {
            public final ApiResult toApiResult(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                return CourseRepository.this.apiResultConverter.convert(result);
            }

            @Override
            public Object apply(Object o) {
                return this.toApiResult((Result) o);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "courseApi.getCoursesForV…er.getApiResult(result) }");
        return apiSingle;
    }

    /**
     * First stage of loadCourseDetail: it logs the id and converts the raw Result into an
     * ApiResult of the partial-venue course.
     */
    private final Single<ApiResult<CourseDetailPartialVenue>> getCourse(int courseId) {
        Timber.d("getCourse %d", new Object[]{Integer.valueOf(courseId)});
        Single apiSingle = this.courseApi.getClass(courseId).map((new Function() {
            public final ApiResult toApiResult(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                return CourseRepository.this.apiResultConverter.convert(result);
            }

            @Override
            public Object apply(Object o) {
                return this.toApiResult((Result) o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(apiSingle, "courseApi.getClass(class…er.getApiResult(result) }");
        return apiSingle;
    }

    /**
     * Both collaborators are required; a null argument throws before any field is set.
     */
    @Inject
    public CourseRepository(CourseApi courseApi, ApiResultConverter apiResultConverter) {
        Intrinsics.checkParameterIsNotNull(courseApi, "courseApi");
        Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
        this.courseApi = courseApi;
        this.apiResultConverter = apiResultConverter;
    }
}
