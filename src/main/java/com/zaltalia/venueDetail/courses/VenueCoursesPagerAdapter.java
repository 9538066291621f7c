/*
 * Pager adapter for a venue's detail screen. It reuses CoursesPagerAdapter and fills its two
 * factory hooks with the venue tabs: CoursesFragment2 for courses and FreeTrainingsFragment for
 * free trainings.
 */
package com.zaltalia.venueDetail.courses;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zaltalia.data.LocalizedStrings;

public class VenueCoursesPagerAdapter extends com.zaltalia.main.courses.CoursesPagerAdapter {

    public VenueCoursesPagerAdapter(FragmentManager fm, LocalizedStrings strings) {
        super(fm, strings);
    }

    @Override
    protected Fragment createCoursesFragment() {
        return new CoursesFragment2();
    }

    @Override
    protected Fragment createFreeTrainingsFragment() {
        return new FreeTrainingsFragment();
    }


}
