/*
 * Callback that receives an action taken on a single Course.
 */
package com.zaltalia.checkIn;

import com.zaltalia.models.Course;

public interface CourseActionListener {
    void onCourseAction(Course course);
}
