package com.zaltalia.data;

import com.zaltalia.data.api.ImmutableApiResult;
import com.zaltalia.models.CourseDetail;
import com.zaltalia.models.ImmutableCourseDetail;

import d.b.b0.n;

import e.h.a.d_2;

final class CourseDetailResultMapper<T, R> implements n {
    public static final CourseDetailResultMapper INSTANCE = new CourseDetailResultMapper();

    CourseDetailResultMapper() {
    }

    @Override
    public Object a(Object o) {
        return this.toCourseDetailResult((ImmutableCourseDetail) o);
    }

    /**
     * Always marks the result successful and sets no error, so it must only follow a successful
     * fetch, as loadCourseDetail ensures.
     */
    public final ImmutableApiResult<CourseDetail> toCourseDetailResult(ImmutableCourseDetail courseDetail) {
        d_2.b(courseDetail, "courseDetail");
        ImmutableApiResult.Builder builder = ImmutableApiResult.builder();
        builder.setSuccessful(true);
        builder.setResult(courseDetail);
        return builder.build();
    }
}
