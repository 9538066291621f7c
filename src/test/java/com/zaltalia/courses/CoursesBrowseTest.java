/*
 * Drives the main screen's classes tab under Robolectric against the backend the base class runs.
 * Setup logs in, saves a Berlin filter for today as JSON in the app's preferences and builds
 * MainActivity, then waits until rows are bound. Helpers reach the list through the fragment
 * tagged COURSES and its ClassesFragment child, and read rows by their title, time, sport and
 * venue views. Searches are typed into the toolbar input. Tests act through menus, dialogs,
 * buttons or the refresh listener and assert on titles, time texts, toasts, snackbars and started
 * intents. The static rows and titles helpers are also used by CoursesFirstStartTest.
 */
package com.zaltalia.courses;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.courseDetail.CourseActivity;
import com.zaltalia.data.api.gson.JsonAccountStatusDeserializer;
import com.zaltalia.data.api.gson.JsonDateDeserializer;
import com.zaltalia.data.api.gson.JsonMembershipDeserializer;
import com.zaltalia.di.NetworkModule;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.courses.ClassesFragment;
import com.zaltalia.main.courses.CourseDatePickerDialogFragment;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableFilter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classes tab of the main screen: today's classes, another day, search, paging, tap. */
public class CoursesBrowseTest extends StandInTest {

    /** The stand-in pages lists by 12 (GET courses pageSize). */
    private static final int PAGE_SIZE = 12;

    private MainActivity activity;

    /**
     * A member who used the app before: logged in, with the classes filter of an earlier visit
     * (Berlin, today) saved. (A first start waits for the nearest city, which needs the location
     * client that only the venues map binds.)
     */
    @Before
    public void openClassesTab() {
        logIn();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, and the filter takes it as Calendar gives it, so the saved
        // day is the device's current date.
        Filter filter = ImmutableFilter.builder().cityId(1).year(today.get(Calendar.YEAR))
                .month(today.get(Calendar.MONTH)).day(today.get(Calendar.DAY_OF_MONTH)).build();
        // Serialises with a Gson built by the app's own NetworkModule and deserializers, so the
        // saved JSON has the shape the app's configuration reads back.
        Gson gson = new NetworkModule().provideGson(new JsonMembershipDeserializer(), new JsonDateDeserializer(),
                new JsonAccountStatusDeserializer());
        // Mode 0 is MODE_PRIVATE. The filter has to be saved before the activity is built on the
        // next line, since the tab reads it when it starts.
        new PreferenceStore(app().getSharedPreferences("prefs", 0)).saveFilterJson(gson.toJson(filter, Filter.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs the activity up to resumed, but the classes arrive later, so every test
        // begins only once at least one row is bound.
        waitUntil(() -> !rows().isEmpty());
    }

    /**
     * Returns null when no fragment carries the tag, and callers then fail with a
     * NullPointerException.
     */
    private static Fragment coursesTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("COURSES");
    }

    private RecyclerView classesList() {
        return classesList(activity);
    }

    /**
     * The tab can hold other child fragments, so this takes the first ClassesFragment that has a
     * view. It throws AssertionError when there is none.
     */
    private static RecyclerView classesList(MainActivity activity) {
        for (Fragment child : coursesTab(activity).getChildFragmentManager().getFragments()) {
            if (child instanceof ClassesFragment && child.getView() != null) {
                return child.getView().findViewById(R.id.events_list);
            }
        }
        throw new AssertionError("no classes list");
    }

    private List<View> rows() {
        return rows(activity);
    }

    /** Each class row as the list binds it: title, time, sport and venue lines. */
    static List<View> rows(MainActivity activity) {
        return boundRows(classesList(activity), R.id.listitem_event_title);
    }

    /**
     * Keeps the rows' order, so index 0 is the first bound row.
     */
    static List<String> titles(List<View> rows) {
        List<String> titles = new ArrayList<>();
        for (View row : rows) {
            titles.add(text(row, R.id.listitem_event_title));
        }
        return titles;
    }

    /**
     * Seconds and milliseconds are cleared so a class start compares exactly. todayAt(0, 0) is
     * local midnight, the lower bound the date-picker checks use.
     */
    private static Calendar todayAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Mimics the keyboard's send key: focus, text, then IME_ACTION_SEND on the input. settle()
     * runs before returning, so callers assert on what the send caused.
     */
    private void search(String query) {
        EditText input = activity.findViewById(R.id.search_input);
        input.requestFocus();
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    @Test
    public void showsTodaysClassesAndThoseOfADayPickedInTheDatePicker() {
        List<View> today = rows();
        // sorted by start time: the first Berlin class of every day is Morning Spin at 6:30
        assertEquals("Morning Spin", text(today.get(0), R.id.listitem_event_title));
        // Today's time line is a relative span from now at minute resolution, abbreviated.
        // Building the expected text with the same DateUtils call keeps the assertion independent
        // of the hour the test runs.
        assertEquals(DateUtils.getRelativeTimeSpanString(todayAt(6, 30).getTimeInMillis(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL).toString(), text(today.get(0), R.id.listitem_event_time));

        // Runs the toolbar's date action through its menu. The picker then appears as a dialog
        // fragment tagged datePicker in the tab's child fragment manager.
        activity.<android.support.v7.widget.Toolbar>findViewById(R.id.events_toolbar).getMenu()
                .performIdentifierAction(R.id.action_date, 0);
        settle();
        FragmentManager childFragments = coursesTab(activity).getChildFragmentManager();
        CourseDatePickerDialogFragment picker = (CourseDatePickerDialogFragment) childFragments.findFragmentByTag("datePicker");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        // today up to two weeks ahead (today + 13 days)
        Calendar max = todayAt(0, 0);
        max.add(Calendar.DAY_OF_MONTH, 13);
        // The minimum date must fall on today between midnight and now. For example, at 15:00 any
        // value from 00:00 to 15:00 today passes.
        assertTrue(dialog.getDatePicker().getMinDate() <= System.currentTimeMillis());
        assertTrue(dialog.getDatePicker().getMinDate() >= todayAt(0, 0).getTimeInMillis());
        // The maximum must lie within day 13: at or after its midnight, and before the next
        // midnight once one more day is added below. For example, starting on the 1st, it must
        // fall on the 14th.
        assertTrue(dialog.getDatePicker().getMaxDate() >= max.getTimeInMillis());
        max.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(dialog.getDatePicker().getMaxDate() < max.getTimeInMillis());

        Calendar day = todayAt(0, 0);
        day.add(Calendar.DAY_OF_MONTH, 3);
        // Calendar.MONTH is passed unchanged because DatePicker also counts months from 0.
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Rows for another day start their time text with the weekday as this DateUtils call
        // formats it, rather than with today's relative span.
        String weekday = DateUtils.formatDateTime(activity, day.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_ALL);
        // The old rows stay bound until the reload arrives, so the wait is on the first row
        // showing the new weekday. The loop then checks that every row shows it.
        waitUntil(() -> !rows().isEmpty() && text(rows().get(0), R.id.listitem_event_time).startsWith(weekday));
        for (View row : rows()) {
            assertTrue(text(row, R.id.listitem_event_time), text(row, R.id.listitem_event_time).startsWith(weekday));
        }
    }

    @Test
    public void searchShowsOnlyTheClassesMatchingTheWord() {
        search("spin");
        // Yoga Basics does not match, so its disappearance marks that the search result has
        // replaced today's list.
        waitUntil(() -> !rows().isEmpty() && !titles(rows()).contains("Yoga Basics"));
        for (View row : rows()) {
            // A row counts as a match when the word appears in its title, sport or venue line. The
            // text is lower-cased with Locale.ROOT so the check does not depend on the device
            // locale.
            String shown = (text(row, R.id.listitem_event_title) + " " + text(row, R.id.listitem_event_sport) + " "
                    + text(row, R.id.listitem_event_venue)).toLowerCase(Locale.ROOT);
            assertTrue(shown, shown.contains("spin"));
        }
        assertTrue(titles(rows()).contains("Morning Spin"));
    }

    @Test
    public void aSearchOfFewerThanThreeCharactersOnlyShowsTheLengthMessage() {
        // Two characters are under the three-character minimum, so the screen shows the length
        // toast instead of searching.
        search("yo");
        assertEquals(activity.getString(R.string.search_length_message), ShadowToast.getTextOfLatestToast());
        // no query was sent: classes that do not match "yo" are still listed
        assertTrue(titles(rows()).contains("HIIT Express"));
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyMessageAndTheResetLinkBringsTheClassesBack() {
        search("zumbathon");
        waitUntil(() -> rows().isEmpty());
        // The list's parent is the SwipeRefreshLayout that pullToRefresh reads. One level up is
        // the container holding the empty message and the reset link, both found by their exact
        // texts.
        View emptyView = (View) classesList().getParent().getParent();
        TextView message = findText(emptyView, activity.getString(R.string.courses_empty));
        TextView reset = findText(emptyView, activity.getString(R.string.menu_delete));
        // Visibility is checked on the message's parent, the view the screen shows or hides,
        // rather than on the text itself.
        assertEquals(View.VISIBLE, ((View) message.getParent()).getVisibility());
        waitUntil(() -> reset.getVisibility() == View.VISIBLE);

        reset.performClick();
        waitUntil(() -> !rows().isEmpty());
        assertEquals(View.GONE, ((View) message.getParent()).getVisibility());
        // The reset also clears the search input, not only the list.
        assertEquals("", activity.<EditText>findViewById(R.id.search_input).getText().toString());
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly. It returns
     * null when nothing matches, so callers fail when they use the result.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() {
        RecyclerView list = classesList();
        // Scrolling to the last bound position makes the list ask for the next page. With 12 per
        // page, more than 12 rows means page 2 has arrived.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows().size() > PAGE_SIZE);
        // the second page follows the first in start order: Power Cycle at 20:00 is among the last
        List<String> titles = titles(rows());
        // Power Cycle at index 12 or later shows it came with page 2. Morning Spin still being
        // first shows page 2 was appended rather than swapped in.
        assertTrue(titles.toString(), titles.indexOf("Power Cycle") >= PAGE_SIZE);
        assertEquals("Morning Spin", titles.get(0));
    }

    @Test
    public void pullingToRefreshLoadsTheFirstPageAgain() throws ReflectiveOperationException {
        RecyclerView list = classesList();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows().size() > PAGE_SIZE);
        settle();
        // The refresh replaces this adapter, so a different instance marks the reload.
        RecyclerView.Adapter before = list.getAdapter();
        List<String> titlesBefore = titles(rows());

        // The refresh drops the list's adapter and builds a new one from page 1; the tab's
        // free-trainings list may then ask for page 2 again.
        pullToRefresh();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter() != before && !rows().isEmpty());
        List<String> shown = titles(rows());
        assertEquals("Morning Spin", shown.get(0));
        // Only the common prefix is compared, because the refreshed list may hold page 1 alone or
        // pages 1 and 2. For example, 12 rows shown against 24 before compares the first 12 of
        // each.
        assertEquals(titlesBefore.subList(0, Math.min(shown.size(), titlesBefore.size())), shown);
    }

    @Test
    public void aNetworkErrorOffersARetryThatLoadsTheClassesAgain() throws Exception {
        // The port is kept so the backend comes back at the same address the app's client already
        // uses.
        int port = java.net.URI.create(backend.url()).getPort();
        // Restarting sits in finally so the backend is running again even if the wait times out.
        backend.stop();
        try {
            pullToRefresh();
            waitUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_action) != null);
        } finally {
            backend.start(port);
        }
        assertEquals(activity.getString(R.string.snack_network_retry),
                activity.<TextView>findViewById(android.support.design.R.id.snackbar_text).getText().toString());
        // The failed refresh leaves the list empty.
        assertTrue(rows().isEmpty());

        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        waitUntil(() -> !rows().isEmpty());
        assertEquals("Morning Spin", titles(rows()).get(0));
    }

    /** Calls the listener a pull of the classes list calls. */
    private void pullToRefresh() throws ReflectiveOperationException {
        // Reads SwipeRefreshLayout's private mListener field by reflection and calls onRefresh
        // directly, skipping the drag gesture. The cast requires the list's direct parent to be
        // that layout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(classesList().getParent())).onRefresh();
    }

    @Test
    public void tappingAClassOpensItsDetail() {
        RecyclerView list = classesList();
        // Measuring and laying out the list at 480 by 800 pixels makes it create its child views,
        // so getChildAt(0) is the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View firstRow = list.getChildAt(0);
        assertEquals("Morning Spin", text(firstRow, R.id.listitem_event_title));
        firstRow.performClick();
        settle();

        // Robolectric records the started intent instead of launching it, and
        // getNextStartedActivity takes it from that queue.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), detail.getComponent().getClassName());
        // Only a lower bound is checked. getIntExtra returns the default 0 when the extra is
        // missing, which fails.
        assertTrue(detail.getIntExtra("event_id", 0) >= 1001);
    }
}
