package com.zaltalia.courseDetail;

import com.zaltalia.models.CourseDetail;

import d.b.b0.c_2;

public final class CourseDetailSetter implements c_2 {
    public static final CourseDetailSetter INSTANCE = new CourseDetailSetter();

    private CourseDetailSetter() {
    }

    @Override
    public final Object a(Object first, Object second) throws Exception {
        a.b.h.g.j_2 pair = (a.b.h.g.j_2) first;
        CourseDetail courseDetail = (CourseDetail) second;
        CourseActivity.updateFreeSpots(pair, courseDetail);
        return courseDetail;
    }
}
