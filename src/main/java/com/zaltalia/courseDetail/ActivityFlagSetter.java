package com.zaltalia.courseDetail;

import d.b.b0.c_2;

/**
 * Stateless, so one shared INSTANCE serves every use; the result is always the Boolean passed
 * second.
 */
public final class ActivityFlagSetter implements c_2 {
    public static final ActivityFlagSetter INSTANCE = new ActivityFlagSetter();

    private ActivityFlagSetter() {
    }

    @Override
    public final Object a(Object first, Object second) throws Exception {
        a.b.h.g.j_2 pair = (a.b.h.g.j_2) first;
        Boolean bool = (Boolean) second;
        CourseActivity.setRsvpEnabled(pair, bool);
        return bool;
    }
}
