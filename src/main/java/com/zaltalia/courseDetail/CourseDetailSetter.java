/*
 * Stateless RxJava BiFunction, shared through INSTANCE, that casts its inputs to a Pair and a
 * CourseDetail and hands both to CourseActivity.updateFreeSpots. It emits the CourseDetail, so
 * downstream continues with the detail rather than the Pair.
 */
package com.zaltalia.courseDetail;

import com.zaltalia.models.CourseDetail;

import io.reactivex.functions.BiFunction;

public final class CourseDetailSetter implements BiFunction {
    public static final CourseDetailSetter INSTANCE = new CourseDetailSetter();

    private CourseDetailSetter() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        android.support.v4.util.Pair pair = (android.support.v4.util.Pair) first;
        CourseDetail courseDetail = (CourseDetail) second;
        CourseActivity.updateFreeSpots(pair, courseDetail);
        return courseDetail;
    }
}
