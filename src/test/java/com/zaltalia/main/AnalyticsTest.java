/*
 * Checks that app actions reach Google Analytics as hits, reading the list of hits the
 * GoogleAnalytics instance keeps. Each test counts the hits first, triggers an action, then polls
 * for new ones, since hits arrive asynchronously. newHits slices the list from that count, and
 * awaitHit returns the first new hit with a given event action. Fields are read by their
 * measurement protocol keys: &ec category, &ea action, &el label, &cd screen name, &tid tracking
 * id.
 */
package com.zaltalia.main;

import android.widget.EditText;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.zaltalia.R;
import com.zaltalia.checkIn.CheckInTrackingParameter;
import com.zaltalia.events.EventType;
import com.zaltalia.events.PageType;
import com.zaltalia.login.LoginActivity;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tracker → TrackerImpl's thread → TrackingActionRegistrar → GoogleAnalyticsTracker → the Google Analytics stand-in. */
public class AnalyticsTest extends MainScreenTestBase {

    @Test
    public void loggingInRecordsItsEvent() {
        // Counting before the login keeps hits from earlier setup out of the lookup.
        int before = hits().size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.login_user_pass)).setText(PASSWORD);
        login.findViewById(R.id.login_button).performClick();

        Map<String, String> hit = awaitHit(before, "Log In");
        assertEquals("Login", hit.get("&ec"));
        assertEquals("1.0 Login", hit.get("&cd"));
        assertEquals("UA-00000000-0", hit.get("&tid"));
    }

    @Test
    public void choosingATabRecordsAMainAction() {
        MainActivity main = launchMain();
        int before = hits().size();
        MainActivityTest.clickTab(main, 1);

        Map<String, String> hit = awaitHit(before, "Tab");
        assertEquals("Navigation", hit.get("&ec"));
        assertEquals("VENUES", hit.get("&el"));
        assertEquals("2.0 Home", hit.get("&cd"));
    }

    @Test
    public void checkInAndEachRefreshReachAnalyticsWithTheirLabels() {
        MainActivity main = launchMain();
        int before = hits().size();
        main.tracker.track(EventType.CHECK_IN, PageType.CHECK_IN, new CheckInTrackingParameter("4711"));
        main.tracker.track(EventType.REFRESH, PageType.BOOKING_LIST, null);
        main.tracker.track(EventType.REFRESH, PageType.COURSE_LIST, null);
        main.tracker.track(EventType.REFRESH, PageType.VENUES, null);
        // no action is registered for this pair: nothing is sent
        main.tracker.track(EventType.CHECK_IN, PageType.VENUES, null);

        // Waits for four hits because the fifth call sends none; settle afterwards gives a stray
        // extra hit time to arrive, so the exact-list check would catch it.
        waitUntil(() -> newHits(before).size() >= 4);
        settle();
        List<String> sent = newHits(before).stream()
                .map(hit -> hit.get("&ec") + "/" + hit.get("&ea") + "/" + hit.get("&el"))
                .collect(Collectors.toList());
        // The order follows the calls: the check-in parameter's id becomes the label, and each
        // refresh page maps to its own label.
        assertEquals(List.of("Check-In/Check In/4711", "Feed/Refresh/Check-In History", "Feed/Refresh/Courses",
                "Feed/Refresh/Partners"), sent);
    }

    private static List<Map<String, String>> hits() {
        return GoogleAnalytics.getInstance(app()).getHits();
    }

    /** Waits for a hit with the event action among those sent after the first before, and returns the first. */
    private static Map<String, String> awaitHit(int before, String action) {
        // Polls until some new hit has this event action; the filter then returns the first such
        // hit in send order, and get cannot fail because the wait already found one.
        waitUntil(() -> newHits(before).stream().anyMatch(hit -> action.equals(hit.get("&ea"))));
        return newHits(before).stream().filter(hit -> action.equals(hit.get("&ea"))).findFirst().get();
    }

    private static List<Map<String, String>> newHits(int before) {
        List<Map<String, String>> all = hits();
        return all.subList(before, all.size());
    }
}
