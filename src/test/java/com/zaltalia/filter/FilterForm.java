/*
 * Static helpers let tests drive the filter screen as a user would and read the app's stored
 * filter. They reach the application's private fields by reflection (cityRepository as the filter
 * store, checkinRepository as the user store), so they see the same objects the screens use. A
 * test seeds a filter and loads the member, opens FilterActivity through its start method and
 * waits for the form's lists. It then picks a city, whose areas arrive afterwards, before choosing
 * areas, sports and a plan. Every lookup by text throws AssertionError when the name is missing.
 */
package com.zaltalia.filter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.zaltalia.R;
import com.zaltalia.USCApp;
import com.zaltalia.data.FilterRepository;
import com.zaltalia.data.UserStore;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.Country;
import com.zaltalia.models.Filter;
import com.zaltalia.models.ImmutableFilter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zaltalia.StandInTest.settle;
import static com.zaltalia.StandInTest.text;
import static com.zaltalia.StandInTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The filter screen as a user works it: open, pick in the spinner, the dialogs and the radio group. */
final class FilterForm {

    static final int BERLIN = 1;
    static final int HAMBURG = 2;

    /**
     * Only static helpers, so no instances.
     */
    private FilterForm() {
    }

    private static USCApp app() {
        return (USCApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Sets today's date but no city. Calendar.MONTH counts from 0 and is stored unchanged.
     */
    static ImmutableFilter.Builder today() {
        Calendar today = Calendar.getInstance();
        return ImmutableFilter.builder().year(today.get(Calendar.YEAR)).month(today.get(Calendar.MONTH))
                .day(today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The filter the app made at its first start (nearest city, here Hamburg), in Germany. Its day is
     * today or the next day that the seed's Mat Pilates runs (Monday, Wednesday, Friday), which the
     * filter's results look for.
     */
    static void filterMadeAtFirstStart() {
        // Uses the same "prefs" file as the classes tests, so the app reads Germany as the saved
        // country.
        new PreferenceStore(app().getSharedPreferences("prefs", 0)).saveCountry(Country.GERMANY);
        Calendar day = Calendar.getInstance();
        // Steps forward one day at a time until Monday, Wednesday or Friday. Run on a Saturday it
        // adds two days and stops on Monday; run on a Wednesday it stays on today.
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY && day.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY
                && day.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Stored through the app's filter repository instead of preferences, so this is the
        // repository's current filter before any screen opens.
        filterStore().updateFilter(ImmutableFilter.builder().year(day.get(Calendar.YEAR)).month(day.get(Calendar.MONTH))
                .day(day.get(Calendar.DAY_OF_MONTH)).cityId(HAMBURG).membership("M").build());
    }

    /** Loads the logged-in member, as the main screen does. */
    static void loadMember() {
        // Blocks up to 10 seconds for the first user event, so the member is loaded before a
        // screen needs it; a timeout throws.
        FilterForm.<UserStore>appField("checkinRepository").firstUserEvent().timeout(10, TimeUnit.SECONDS).blockingGet();
    }

    /** The app's singletons, as USCApp holds them. */
    @SuppressWarnings("unchecked")
    static <T> T appField(String name) {
        // The name must match a field declared on the application class. A missing name becomes an
        // AssertionError wrapping the reflection error. The cast is unchecked, so a wrong T only
        // fails with ClassCastException where the caller uses the value.
        try {
            Field field = USCApp.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(app());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static FilterRepository filterStore() {
        return appField("cityRepository");
    }

    static Filter storedFilter() {
        // Blocks for the first filter the repository emits, up to 10 seconds.
        return filterStore().getFilter().timeout(10, TimeUnit.SECONDS).blockingGet();
    }

    /** Opens the filter the way the classes (true) or venues (false) screen does, once it has loaded. */
    static FilterActivity openFilter(boolean fromClasses) {
        // A plain Activity acts as the caller. FilterActivity.start puts its intent in that
        // activity's started queue, and that intent, carrying the fromClasses choice, builds the
        // real screen.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        FilterActivity.start(list, fromClasses);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return waitForForm(Robolectric.buildActivity(FilterActivity.class, intent).setup().get());
    }

    /** Waits until the filter has loaded its lists. */
    static FilterActivity waitForForm(FilterActivity screen) {
        // The form counts as ready when four things hold together: the city spinner has an
        // adapter, the plan group has three buttons, the sport list has a click listener and the
        // form container is visible.
        waitUntil(() -> ((Spinner) screen.findViewById(R.id.filter_region_selector)).getAdapter() != null
                && ((RadioGroup) screen.findViewById(R.id.filter_membership_radio_layout)).getChildCount() == 3
                && screen.findViewById(R.id.filter_sport_list).hasOnClickListeners()
                && screen.findViewById(R.id.filter_container).getVisibility() == View.VISIBLE);
        return screen;
    }

    static void chooseBerlinMitteMoabitPilatesAndPlanS(FilterActivity screen) {
        // The city comes first because choosing it replaces the area list. The text checks confirm
        // the dialogs wrote their choices back, joined by a comma and a space.
        chooseCity(screen, "Berlin");
        choose(screen, R.id.filter_district_list, "Mitte", "Moabit");
        choose(screen, R.id.filter_sport_list, "Pilates");
        choosePlan(screen, "S");
        assertEquals("Mitte, Moabit", text(screen, R.id.filter_district_list));
        assertEquals("Pilates", text(screen, R.id.filter_sport_list));
    }

    /** Picks the city in the spinner and waits for its areas to arrive (the spinner gets a new list). */
    static void chooseCity(FilterActivity screen, String name) {
        Spinner spinner = screen.findViewById(R.id.filter_region_selector);
        Adapter before = spinner.getAdapter();
        // The current adapter is kept because the spinner gets a new one once the city's areas
        // load, and that change is the signal to wait for.
        spinner.setSelection(indexOf(before, name));
        waitUntil(() -> spinner.getAdapter() != before);
        assertEquals(name, spinner.getSelectedItem().toString());
    }

    /** Opens the dialog of a list, toggles the named items and presses OK. */
    static void choose(FilterActivity screen, int listId, String... names) {
        AlertDialog dialog = openDialog(screen, listId);
        ListView items = dialog.getListView();
        for (String name : names) {
            int position = indexOf(items.getAdapter(), name);
            // Each click toggles the item's check as a tap would, in the order the names are
            // given.
            items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    static List<String> dialogItems(FilterActivity screen, int listId) {
        AlertDialog dialog = openDialog(screen, listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            names.add(dialog.getListView().getAdapter().getItem(i).toString());
        }
        // Closes with the negative button, so listing the items changes no choice.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        return names;
    }

    static AlertDialog openDialog(FilterActivity screen, int listId) {
        // The latest dialog is remembered so one left from an earlier call is not taken for the
        // new one; the wait needs a different dialog that is showing.
        AlertDialog previous = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(listId).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != previous
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void choosePlan(FilterActivity screen, String plan) {
        RadioGroup plans = screen.findViewById(R.id.filter_membership_radio_layout);
        for (int i = 0; i < plans.getChildCount(); i++) {
            // Matches a button's label exactly and clicks the first match. An unknown plan throws
            // AssertionError.
            if (((RadioButton) plans.getChildAt(i)).getText().toString().equals(plan)) {
                plans.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no plan " + plan);
    }

    /**
     * Returns the label of the first checked button, or null when none is checked.
     */
    static String checkedPlan(FilterActivity screen) {
        RadioGroup plans = screen.findViewById(R.id.filter_membership_radio_layout);
        for (int i = 0; i < plans.getChildCount(); i++) {
            if (((RadioButton) plans.getChildAt(i)).isChecked()) {
                return ((RadioButton) plans.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Compares each item's toString() exactly and serves both the spinner and the dialog adapters.
     */
    static int indexOf(Adapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
