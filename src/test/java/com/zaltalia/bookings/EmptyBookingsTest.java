/*
 * Checks that, for a member with no bookings, the empty upcoming page shows the empty-schedule
 * text and that clicking it selects the classes tab in the bottom bar.
 */
package com.zaltalia.bookings;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.main.MainActivity;

import org.junit.Test;

/** The seeded member has no bookings yet. */
public class EmptyBookingsTest extends BookingsTestBase {

    @Test
    public void theEmptyUpcomingListLinksToTheClassesTab() {
        logIn();
        MainActivity main = openMainScreen();
        ViewPager pager = openBookingsTab(main).getView().findViewById(R.id.bookings_pager);
        pager.setCurrentItem(1);
        TextView[] link = new TextView[1];
        // The text is compared with the string resource, and the test waits because the list loads
        // asynchronously.
        await(() -> (link[0] = shown(pager, R.id.list_empty_schedule, main.getString(R.string.bookings_empty_schedule))) != null);

        link[0].performClick();
        BottomNavigationView bottomBar = main.findViewById(R.id.bottom_bar);
        // The selection is awaited because the tab changes asynchronously.
        await(() -> bottomBar.getSelectedItemId() == R.id.tab_courses);
    }
}
