package com.zaltalia.bookings;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zaltalia.R;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertNull;

/** A check-in older than two hours no longer opens its confirmation, but its class. */
public class OldCheckInTest extends BookingsTestBase {

    @Test
    public void anOldCheckInOpensItsClass() {
        acceptAgreements("DE");
        backendForm("POST", "bookings/checkin-instant", "appointmentId=1001");
        backend.ageCheckIns(3);
        logIn();
        MainActivity main = openMainScreen();
        View tab = openBookingsTab(main).getView();
        ViewPager pager = tab.findViewById(R.id.bookings_pager);
        await(() -> text(tab, R.id.user_name).equals("Anna Berger"));
        pager.setCurrentItem(2);
        // no longer listed as a recent check-in, but as its class
        await(() -> shown(pager, R.id.listitem_event_title, GYM_FLOOR) != null);
        assertNull(shown(pager, R.id.listitem_checkin_text, "Checked in at Iron Works Gym"));
        rowOf(shown(pager, R.id.listitem_event_title, GYM_FLOOR)).performClick();
        started(main, CourseActivity.class);
    }
}
