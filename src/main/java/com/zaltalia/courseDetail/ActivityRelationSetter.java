package com.zaltalia.courseDetail;

import d.b.b0.c_2;

public final class ActivityRelationSetter implements c_2 {
    public static final ActivityRelationSetter INSTANCE = new ActivityRelationSetter();

    private ActivityRelationSetter() {
    }

    @Override
    public final Object a(Object first, Object second) throws Exception {
        a.b.h.g.j_2 pair = (a.b.h.g.j_2) first;
        a.b.h.g.j_2 pair2 = (a.b.h.g.j_2) second;
        CourseActivity.bindViews(pair, pair2);
        return pair2;
    }
}
