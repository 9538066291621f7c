/*
 * Orders courses by sport name, then by venue name when the sports tie, using case-sensitive
 * String.compareTo; for example, two Yoga courses sort by their venue names.
 */
package com.zaltalia.main.courses;

import com.zaltalia.models.Course;

import java.util.Comparator;

public class CourseSportVenueComparator implements Comparator<Course> {

    @Override
    public int compare(Course lhs, Course rhs) {
        int sportCompare = lhs.sport().name().compareTo(rhs.sport().name());
        return sportCompare == 0 ? lhs.venue().name().compareTo(rhs.venue().name()) : sportCompare;
    }
}
