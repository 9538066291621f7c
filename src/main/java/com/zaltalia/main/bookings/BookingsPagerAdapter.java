/*
 * Supplies three pager tabs, favourite venues, upcoming bookings and checked-in bookings, at
 * positions 0, 1 and 2. It creates a new fragment for a requested position and upper-cases each
 * localized title with the default locale.
 */
package com.zaltalia.main.bookings;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zaltalia.R;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.ui.favorite.VenueFavoriteFragment;

import java.util.Locale;

public class BookingsPagerAdapter extends FragmentPagerAdapter {
    /**
     * The index values match the positions used by getItem and getPageTitle.
     */
    enum Tab {
        FAVORITES(0),
        UPCOMING(1),
        CHECKINS(2);

        int index;

        Tab(int index) {
            this.index = index;
        }
    }

    /**
     * Used only for tab titles.
     */
    private LocalizedStrings stringResources;

    public BookingsPagerAdapter(FragmentManager fm, LocalizedStrings localizedStrings) {
        super(fm);
        this.stringResources = localizedStrings;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // The default label sits on case 0, so any position outside 0–2 falls through to the
        // favourites tab.
        switch (position) {
            default:
            case 0:
                return new VenueFavoriteFragment();
            case 1:
                return new UpcomingBookingsFragment();
            case 2:
                return new CheckedInBookingsFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Read at call time, so a locale change shows the next time titles are requested.
        Locale l = Locale.getDefault();
        switch (position) {
            case 0:
                return stringResources.getLocalizedString(R.string.bookings_tab_favorites_title).toUpperCase(l);
            case 1:
                return stringResources.getLocalizedString(R.string.bookings_tab_upcoming_title).toUpperCase(l);
            case 2:
                return stringResources.getLocalizedString(R.string.bookings_tab_checkins_title).toUpperCase(l);
            default:
                // PagerAdapter's default, which returns null.
                return super.getPageTitle(position);
        }
    }

    /**
     * Must match the number of cases above.
     */
    @Override public int getCount() {
        return 3;
    }
}
