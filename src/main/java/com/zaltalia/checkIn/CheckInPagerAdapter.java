/*
 * Pager adapter for the check-in screen that supplies a CourseListFragment for the courses page
 * and a CheckInListFragment for the free-training page. It keeps weak references to the fragments
 * returned by instantiateItem, so other code can reach the live pages without keeping them from
 * being collected. It clears each reference when destroyItem removes that page.
 */
package com.zaltalia.checkIn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.main.courses.CoursesPagerAdapter;

import java.lang.ref.WeakReference;

public class CheckInPagerAdapter extends CoursesPagerAdapter {
    private WeakReference<CourseListFragment> courseFragmentRef;
    private WeakReference<CheckInListFragment> trainingFragmentRef;

    public CheckInPagerAdapter(FragmentManager fm, LocalizedStrings strings) {
        super(fm, strings);
    }

    @Override
    protected Fragment createCoursesFragment() {
        return new CourseListFragment();
    }

    @Override
    protected Fragment createFreeTrainingsFragment() {
        return new CheckInListFragment();
    }

    /**
     * get handle of current course list fragment
     *
     * @return null if fragment is destroyed or not allocated
     */
    public CourseListFragment getCourseFragment() {
        // A cleared reference and a fragment that was already collected both come back as null
        // here, the same as before any instantiation.
        return courseFragmentRef == null ? null : courseFragmentRef.get();
    }

    /**
     * get handle of current free training list fragment
     *
     * @return null if fragment is destroyed or not allocated
     */
    public CheckInListFragment getTrainingFragment() {
        return trainingFragmentRef == null ? null : trainingFragmentRef.get();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the existing reference, rather than setting the field to null, makes the getter
        // return null until instantiateItem stores a new reference.
        if (object instanceof CourseListFragment) {
            courseFragmentRef.clear();
        } else if (object instanceof CheckInListFragment) {
            trainingFragmentRef.clear();
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The reference is refreshed on every instantiate call, so after a page is recreated the
        // getters return the new instance.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof CourseListFragment) {
            courseFragmentRef = new WeakReference<>((CourseListFragment) fragment);
        } else if (fragment instanceof CheckInListFragment) {
            trainingFragmentRef = new WeakReference<>((CheckInListFragment) fragment);
        }
        return fragment;
    }

}
