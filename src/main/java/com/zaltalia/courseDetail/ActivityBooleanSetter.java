package com.zaltalia.courseDetail;

import d.b.b0.c_2;

public final class ActivityBooleanSetter implements c_2 {
    public static final ActivityBooleanSetter INSTANCE = new ActivityBooleanSetter();

    private ActivityBooleanSetter() {
    }

    @Override
    public final Object a(Object first, Object second) throws Exception {
        a.b.h.g.j_2 pair = (a.b.h.g.j_2) first;
        Boolean bool = (Boolean) second;
        CourseActivity.applyBookingFlag(pair, bool);
        return bool;
    }
}
