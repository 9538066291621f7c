/*
 * Orders courses by ascending start time, using the natural ordering of the values
 * getStartTimeDate returns; the paged course list sorts with it.
 */
package com.zaltalia.main.courses;

import com.zaltalia.models.Course;

import java.util.Comparator;

public class StartTimeComparator implements Comparator<Course> {
    @Override
    public int compare(Course lhs, Course rhs) {
        return lhs.getStartTimeDate().compareTo(rhs.getStartTimeDate());
    }
}
