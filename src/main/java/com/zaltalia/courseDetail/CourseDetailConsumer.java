/*
 * RxJava Function bound to one CourseDetail. Each input is passed with it to
 * CourseActivity.showCourseDetail, and the stored detail is returned in place of the input.
 */
package com.zaltalia.courseDetail;

import com.zaltalia.models.CourseDetail;

public final class CourseDetailConsumer implements io.reactivex.functions.Function {
    private final CourseDetail detail;

    public CourseDetailConsumer(CourseDetail courseDetail) {
        this.detail = courseDetail;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        CourseActivity.showCourseDetail(this.detail, input);
        return this.detail;
    }
}
