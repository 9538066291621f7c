package com.zaltalia.courseDetail;

import d.b.b0.c_2;

public final class CourseActivityPairConsumer implements c_2 {
    public static final CourseActivityPairConsumer INSTANCE = new CourseActivityPairConsumer();

    private CourseActivityPairConsumer() {
    }

    @Override
    public final Object a(Object first, Object second) throws Exception {
        a.b.h.g.j_2 pair = (a.b.h.g.j_2) second;
        CourseActivity.bindPair(first, pair);
        return pair;
    }
}
