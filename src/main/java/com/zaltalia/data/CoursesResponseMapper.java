/*
 * Reshapes an ApiResult of CoursesResponse into an ApiResult of CheckInCoursesModel for the
 * check-in flow, carrying over the error and the success flag.
 */
package com.zaltalia.data;

import com.zaltalia.checkIn.CheckInCoursesModel;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.ImmutableApiResult;
import com.zaltalia.models.Course;
import com.zaltalia.models.CoursesResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

final class CoursesResponseMapper implements Function {
    public static final CoursesResponseMapper INSTANCE = new CoursesResponseMapper();

    CoursesResponseMapper() {
    }

    @Override
    public Object apply(Object o) {
        return this.toCoursesResult((ApiResult) o);
    }

    public final ImmutableApiResult<CheckInCoursesModel> toCoursesResult(ApiResult<CoursesResponse> courseResponse) {
        Intrinsics.checkParameterIsNotNull(courseResponse, "courseResponse");
        CoursesResponse response = (CoursesResponse)courseResponse.result();
        List<Course> courses;
        // A missing result or a null classes list gives an empty list, so the model never receives
        // a null course list; the same rule applies to freeTrainings below.
        if(response == null || (courses = response.classes()) == null) {
            courses = new ArrayList<>();
        }

        CoursesResponse freeResponse = (CoursesResponse)courseResponse.result();
        List<Course> freeCourses;
        if(freeResponse == null || (freeCourses = freeResponse.freeTrainings()) == null) {
            freeCourses = new ArrayList<>();
        }

        ApiError error = courseResponse.error();
        // countryCode comes from the error, so it is null on any result without an error. For
        // example, a failed result with no payload, whose error has a country code, gives a model
        // with two empty lists, that code, and successful false.
        String countryCode = error != null?error.countryCode():null;
        CheckInCoursesModel model = new CheckInCoursesModel(courses, freeCourses, countryCode);
        ImmutableApiResult.Builder builder = ImmutableApiResult.builder();
        builder.setError(courseResponse.error());
        builder.setSuccessful(courseResponse.successful());
        builder.setResult(model);
        return builder.build();
    }
}
