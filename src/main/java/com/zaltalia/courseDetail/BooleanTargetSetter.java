package com.zaltalia.courseDetail;

import d.b.b0.c_2;

public final class BooleanTargetSetter implements c_2 {
    public static final BooleanTargetSetter INSTANCE = new BooleanTargetSetter();

    private BooleanTargetSetter() {
    }

    @Override
    public final Object a(Object first, Object second) throws Exception {
        a.b.h.g.j_2 pair = (a.b.h.g.j_2) first;
        Boolean bool = (Boolean) second;
        CourseActivity.setRsvpLoading(pair, bool);
        return bool;
    }
}
