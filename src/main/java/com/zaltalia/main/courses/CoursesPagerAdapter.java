/*
 * Supplies the fragments and upper-cased titles for a pager of course tabs, laid out by tabType.
 * BOTH gives two pages, courses at 0 and free trainings at 1, while a single type gives one page
 * at 0. positionOf maps a tab type to its page index in the two-page layout.
 */
package com.zaltalia.main.courses;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaltalia.R;
import com.zaltalia.data.LocalizedStrings;

import java.util.Locale;

public class CoursesPagerAdapter extends FragmentPagerAdapter {

    public enum CourseTabType {
        FIXED_COURSES, FREE_TRAININGS, BOTH
    }

    /**
     * With BOTH, getCount returns 2; FIXED_COURSES or FREE_TRAININGS would give 1.
     */
    private CourseTabType tabType = CourseTabType.BOTH;

    private final LocalizedStrings stringProvider;

    public CoursesPagerAdapter(FragmentManager fm, LocalizedStrings stringProvider) {
        super(fm);

        this.stringProvider = stringProvider;
    }

    /**
     * Each getItem call builds a new fragment; FragmentPagerAdapter calls it only when that page's
     * fragment is not already in the fragment manager.
     */
    protected Fragment createCoursesFragment() {
        return new ClassesFragment();
    }

    protected Fragment createFreeTrainingsFragment() {
        return new FreeTrainingsFragment();
    }

    @Override
    public int getCount() {
        return tabType == CourseTabType.BOTH ? 2 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Position 0 shows free trainings only in the single FREE_TRAININGS layout;
                // otherwise it is the courses page.
                return tabType == CourseTabType.FREE_TRAININGS ? createFreeTrainingsFragment() : createCoursesFragment();
            case 1:
                return createFreeTrainingsFragment();

            // Out-of-range positions fall back to the same choice as position 0.
            default:
                return tabType == CourseTabType.FREE_TRAININGS ? createFreeTrainingsFragment() : createCoursesFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are upper-cased with the device's default locale.
        Locale l = Locale.getDefault();

        switch (position) {
            case 0:
                return stringProvider.getLocalizedString(tabType == CourseTabType.FREE_TRAININGS ? R.string.courses_tab_free_trainings : R.string.courses_tab_courses)
                        .toUpperCase(l);
            case 1:
                return stringProvider.getLocalizedString(R.string.courses_tab_free_trainings).toUpperCase(l);
        }

        // Positions beyond 1 get the superclass title.
        return super.getPageTitle(position);
    }

    /**
     * BOTH maps to 0, the courses page. For example, positionOf(FREE_TRAININGS) is 1, which
     * matches getItem only in the two-page layout.
     */
    public static int positionOf(CourseTabType type) {
        switch (type) {
            case FIXED_COURSES:
                return 0;
            case FREE_TRAININGS:
                return 1;
            case BOTH:
                return 0;
        }

        // Reached only if the switch matches no constant; Java requires a return after a switch
        // over an enum.
        return 0;
    }

}
