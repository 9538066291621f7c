package com.zaltalia.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaltalia.domain.intro.model.IntroScreen;

import java.util.ArrayList;

/**
 * One IntroFragment page per entry of the intro screen list.
 */
public final class IntroPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<IntroScreen> introScreenList;

    public IntroPagerAdapter(FragmentManager fm, ArrayList<IntroScreen> introScreenList) {
        super(fm);
        // The list is held, not copied, so a change to it must be followed by a change
        // notification to the pager.
        this.introScreenList = introScreenList;
    }

    @Override
    public int getCount() {
        return introScreenList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position lies in 0..getCount()-1. A fragment is built here only when the FragmentManager
        // holds none for this position.
        return IntroFragment.Companion.newInstance(introScreenList.get(position));
    }

}
