package com.zaltalia.courseDetail;

public final class IntegerTargetConsumer implements d.b.b0.n {
    private final Integer value;

    public IntegerTargetConsumer(Integer value) {
        this.value = value;
    }

    @Override
    public final Object a(Object input) throws Exception {
        CourseActivity.showCourseRetry(this.value, input);
        return this.value;
    }
}
