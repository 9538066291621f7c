package com.zaltalia.courseDetail;

public final class ActivityTargetConsumer implements d.b.b0.n {
    private final a.b.h.g.j_2 pair;

    public ActivityTargetConsumer(a.b.h.g.j_2 pair) {
        this.pair = pair;
    }

    @Override
    public final Object a(Object input) throws Exception {
        CourseActivity.setupToolbarAndMap(this.pair, input);
        return this.pair;
    }
}
