/*
 * RxJava Function bound to one Integer. Each input is passed with it to
 * CourseActivity.showCourseRetry, and the stored Integer is emitted.
 */
package com.zaltalia.courseDetail;

public final class IntegerTargetConsumer implements io.reactivex.functions.Function {
    private final Integer value;

    public IntegerTargetConsumer(Integer value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        CourseActivity.showCourseRetry(this.value, input);
        return this.value;
    }
}
