package com.zaltalia.courseDetail;

public final class IntegerSourceConsumer implements d.b.b0.n {
    private final Integer value;

    public IntegerSourceConsumer(Integer value) {
        this.value = value;
    }

    @Override
    public final Object a(Object input) throws Exception {
        CourseActivity.showEventRetry(this.value, input);
        return this.value;
    }
}
