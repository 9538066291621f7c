package com.zaltalia.data;

import com.zaltalia.models.CourseDetailPartialVenue;
import com.zaltalia.models.ImmutableCourseDetail;

import d.b.b0.n;

import e.h.a.d_2;

final class CourseDetailBuilder<T, R> implements n {
    public static final CourseDetailBuilder INSTANCE = new CourseDetailBuilder();

    CourseDetailBuilder() {
    }

    @Override
    public Object a(Object o) {
        return this.toImmutableDetail((CourseDetailPartialVenue) o);
    }

    /**
     * Middle step of the success chain: it runs after the venue is extracted and before the result
     * is wrapped for the caller.
     */
    public final ImmutableCourseDetail toImmutableDetail(CourseDetailPartialVenue course) {
        d_2.b(course, "course");
        return ImmutableCourseDetail.builder().from(course).build();
    }
}
