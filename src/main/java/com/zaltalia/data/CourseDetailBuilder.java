/*
 * Turns a CourseDetailPartialVenue into an ImmutableCourseDetail as an RxJava map step, after
 * CourseDetailVenueExtractor in the successful course detail path of CourseRepository.
 */
package com.zaltalia.data;

import com.zaltalia.models.CourseDetailPartialVenue;
import com.zaltalia.models.ImmutableCourseDetail;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CourseDetailBuilder<T, R> implements Function {
    public static final CourseDetailBuilder INSTANCE = new CourseDetailBuilder();

    CourseDetailBuilder() {
    }

    @Override
    public Object apply(Object o) {
        // The raw Function receives Object, so any input that is not a CourseDetailPartialVenue
        // fails with ClassCastException.
        return this.toImmutableDetail((CourseDetailPartialVenue) o);
    }

    public final ImmutableCourseDetail toImmutableDetail(CourseDetailPartialVenue course) {
        Intrinsics.checkParameterIsNotNull(course, "course");
        return ImmutableCourseDetail.builder().from(course).build();
    }
}
