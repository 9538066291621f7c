/*
 * Checks the bookings tab of the main screen in three cases: a logged-in member with a class
 * booked for tomorrow, a logged-out visitor, and the QR button of an active member. Each test
 * first sets up the server state with bookAClassTomorrow and logIn, and only then opens the main
 * screen and the tab, so the app's first loads already see that state. Views filled by
 * asynchronous loads are read only after await has seen them change. Activities the app starts are
 * taken from the main activity's queue with started or startedForResult.
 */
package com.zaltalia.bookings;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zaltalia.R;
import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.main.CheckinTutorialActivity;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.MainModels;
import com.zaltalia.main.MainViewModel;
import com.zaltalia.main.bookings.BookingsFragment;

import java.time.LocalDate;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingsTabTest extends BookingsTestBase {

    @Test
    public void headerShowsTheMemberAndTheUpcomingTabTheBookedClass() {
        // The class is booked before logging in and opening the screen, so the upcoming list loads
        // with the booking already on the server.
        JsonObject booked = bookAClassTomorrow();
        logIn();
        MainActivity main = openMainScreen();
        View tab = openBookingsTab(main).getView();

        // The member name comes from an asynchronous load, so the test polls for it; the other
        // header asserts run only once it has arrived.
        await(() -> text(tab, R.id.user_name).equals("Anna Berger"));
        assertEquals("Membership number: DE-100-2345", text(tab, R.id.user_number));
        // \S+ stands for the month word, so the check holds in any month; 1 / 4 is the seeded
        // count against the monthly limit. The actual label is passed as the failure message.
        assertTrue(text(tab, R.id.checkins_stats_month), text(tab, R.id.checkins_stats_month).matches("Check-ins \\S+: 1 / 4"));
        assertEquals("Check-ins total: 37", text(tab, R.id.checkins_stats_total));
        // Robolectric's drawable shadow keeps the resource id a drawable was created from, which
        // identifies the membership icon.
        assertEquals(R.drawable.ic_m_membership,
                shadowOf(((ImageView) tab.findViewById(R.id.user_membership)).getDrawable()).getCreatedFromResId());
        ImageView avatar = tab.findViewById(R.id.user_image);
        // The avatar becomes a BitmapDrawable only once its image has been loaded, so the test
        // waits for that.
        await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.qr_button).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.bookings_loggedout_container).getVisibility());

        ViewPager pager = tab.findViewById(R.id.bookings_pager);
        // Index 1 of the three pages is the upcoming list; the check-in tests use index 2 for the
        // check-ins list.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("UPCOMING", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        String title = booked.get("title").getAsString();
        // Pages fill asynchronously, so the row is awaited; shown() matches only visible views, so
        // text on pages that are not shown is ignored.
        await(() -> shown(pager, R.id.listitem_event_title, title) != null);

        // The click goes to the whole list item, which rowOf finds by climbing up from the title
        // view.
        rowOf(shown(pager, R.id.listitem_event_title, title)).performClick();
        Intent course = started(main, CourseActivity.class);
        // The booked id lies between 1001 and 1399, so the default of 0 for a missing extra can
        // never match it.
        assertEquals(booked.get("id").getAsInt(), course.getIntExtra("event_id", 0));
    }

    /**
     * Without logIn the tab is in its logged-out state.
     */
    @Test
    public void loggedOutTheTabOffersLoginAndQrOpensTheCheckInTutorial() {
        MainActivity main = openMainScreen();
        BookingsFragment bookings = openBookingsTab(main);
        View tab = bookings.getView();
        await(() -> tab.findViewById(R.id.bookings_loggedout_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.user_profile_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.qr_button).getVisibility());
        // While logged out the pager has no adapter at all, not just an empty one.
        assertNull(((ViewPager) tab.findViewById(R.id.bookings_pager)).getAdapter());

        tab.findViewById(R.id.bookings_loggedout_login_button).performClick();
        started(main, LoginActivity.class);
        // what every QR button posts
        ViewModelProviders.of(main).get(MainViewModel.class).postUIEvent(new MainModels.QrClicked());
        // A QR event posted while logged out leads to the check-in tutorial and not to the
        // scanner.
        started(main, CheckinTutorialActivity.class);
    }

    @Test
    public void qrOfAnActiveMemberStartsTheCheckIn() {
        logIn();
        MainActivity main = openMainScreen();
        View tab = openBookingsTab(main).getView();
        // The test waits for the member load as well as for the enabled button, so the click runs
        // the logged-in path.
        await(() -> tab.findViewById(R.id.qr_button).isEnabled() && text(tab, R.id.user_name).equals("Anna Berger"));
        tab.findViewById(R.id.qr_button).performClick();
        // The check-in screen is started for a result with request code 38689, the same code that
        // openCheckIn matches.
        assertEquals(CheckInActivity.class.getName(),
                startedForResult(main, 38689).intent.getComponent().getClassName());
    }

    /** Books the first class of tomorrow that can be booked instantly. */
    private static JsonObject bookAClassTomorrow() {
        // The date is an ISO string such as 2024-05-02 and is compared as text with each course's
        // date field.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Course ids from 1001 to 1399 are fetched one by one, and the first that qualifies is
        // booked.
        for (int id = 1001; id < 1400; id++) {
            JsonObject course = backendForm("GET", "courses/" + id, null).getAsJsonObject();
            // The course must be tomorrow, bookable == 1, instantly bookable, and open to plan
            // type "M". The quotes stop a longer plan name that contains M from matching.
            if (tomorrow.equals(course.get("date").getAsString()) && course.get("bookable").getAsInt() == 1
                    && "instant_booking".equals(course.get("bookingType").getAsString())
                    && course.getAsJsonArray("planTypes").toString().contains("\"M\"")) {
                backendForm("POST", "bookings", "courseId=" + id);
                return course;
            }
        }
        // Fails the test when no id in the range qualifies.
        throw new AssertionError("no class to book tomorrow");
    }
}
