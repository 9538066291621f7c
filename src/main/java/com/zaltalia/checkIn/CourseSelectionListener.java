/*
 * Callback that receives the Course a user picked; CheckInListFragment requires its parent
 * fragment to implement it and forwards the presenter's course clicks here.
 */
package com.zaltalia.checkIn;

import com.zaltalia.models.Course;

public interface CourseSelectionListener {
    void onCourseSelected(Course course);
}
