/*
 * Wraps a built ImmutableCourseDetail in an ImmutableApiResult marked successful, as the last map
 * step of the successful course detail path in CourseRepository.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ImmutableApiResult;
import com.zaltalia.models.CourseDetail;
import com.zaltalia.models.ImmutableCourseDetail;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CourseDetailResultMapper<T, R> implements Function {
    public static final CourseDetailResultMapper INSTANCE = new CourseDetailResultMapper();

    CourseDetailResultMapper() {
    }

    @Override
    public Object apply(Object o) {
        return this.toCourseDetailResult((ImmutableCourseDetail) o);
    }

    public final ImmutableApiResult<CourseDetail> toCourseDetailResult(ImmutableCourseDetail courseDetail) {
        Intrinsics.checkParameterIsNotNull(courseDetail, "courseDetail");
        ImmutableApiResult.Builder builder = ImmutableApiResult.builder();
        // Only the success flag and result are set and no error is attached, since
        // CourseRepository reaches this mapper only on the branch where the request succeeded.
        builder.setSuccessful(true);
        builder.setResult(courseDetail);
        return builder.build();
    }
}
