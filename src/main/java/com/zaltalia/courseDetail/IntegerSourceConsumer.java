/*
 * RxJava Function bound to one Integer. Each input is passed with it to
 * CourseActivity.showEventRetry, and the stored Integer is emitted.
 */
package com.zaltalia.courseDetail;

public final class IntegerSourceConsumer implements io.reactivex.functions.Function {
    private final Integer value;

    public IntegerSourceConsumer(Integer value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        CourseActivity.showEventRetry(this.value, input);
        return this.value;
    }
}
