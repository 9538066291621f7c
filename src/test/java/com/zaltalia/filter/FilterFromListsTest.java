/*
 * Opens the main screen with a Hamburg filter for a Mat Pilates day already stored and the member
 * loaded. Each test launches the filter from a tab's toolbar, takes the started intent and builds
 * FilterActivity from it. After choosing Berlin, two areas, Pilates and plan S and confirming, it
 * waits until the list holds the single matching entry and the tab's filter icon is the active
 * drawable. Classes are read from bound rows, venues from laid-out rows.
 */
package com.zaltalia.filter;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.courses.ClassesFragment;
import com.zaltalia.main.venues.VenuesFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zaltalia.filter.FilterForm.chooseBerlinMitteMoabitPilatesAndPlanS;
import static com.zaltalia.filter.FilterForm.waitForForm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The filter opened from the classes and venues tabs of the main screen: after confirming, the
 * lists show only what matches, and the filter icon turns active.
 */
public class FilterFromListsTest extends StandInTest {

    private MainActivity main;

    @Before
    public void openMainScreen() {
        // The filter is stored and the member loaded before the activity is built, so the main
        // screen starts from them.
        FilterForm.filterMadeAtFirstStart();
        logIn();
        FilterForm.loadMember();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void classesListShowsOnlyMatchingClassesAfterTheFilter() {
        // More than one title shows the unfiltered list has loaded before the filter narrows it to
        // one.
        waitUntil(() -> classTitles().size() > 1);
        Toolbar toolbar = main.findViewById(R.id.events_toolbar);
        assertEquals(R.drawable.ic_filter_inactive, iconOf(toolbar.getMenu().findItem(R.id.action_filter)));

        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        FilterActivity filter = openStarted();
        // Opened from classes, the form shows the start-time row; from venues it is hidden.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.filter_starttime).getVisibility());
        chooseBerlinMitteMoabitPilatesAndPlanS(filter);
        // Confirming through the menu item applies the choices; the waits below then watch the
        // main screen pick them up.
        shadowOf(filter).clickMenuItem(R.id.action_confirm);

        waitUntil(() -> classTitles().equals(Collections.singletonList("Mat Pilates")));
        waitUntil(() -> iconOf(toolbar.getMenu().findItem(R.id.action_filter)) == R.drawable.ic_filter_active);
    }

    @Test
    public void venuesListShowsOnlyMatchingVenuesAfterTheFilter() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.tab_venues);
        Toolbar toolbar = main.findViewById(R.id.venues_toolbar);
        // The venues tab is switched to its list view, because only that view has rows with titles
        // to read.
        toolbar.getMenu().performIdentifierAction(R.id.action_switch_map_list, 0);
        waitUntil(() -> venueTitles().size() > 1);

        toolbar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        FilterActivity filter = openStarted();
        assertEquals(View.GONE, filter.findViewById(R.id.filter_starttime).getVisibility());
        chooseBerlinMitteMoabitPilatesAndPlanS(filter);
        shadowOf(filter).clickMenuItem(R.id.action_confirm);

        waitUntil(() -> venueTitles().equals(Collections.singletonList("Yoga Loft Mitte")));
        waitUntil(() -> iconOf(toolbar.getMenu().findItem(R.id.action_filter)) == R.drawable.ic_filter_active);
    }

    private FilterActivity openStarted() {
        // The intent may be queued after the toolbar action returns, so the test waits for it
        // before taking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), intent.getComponent().getClassName());
        return waitForForm(Robolectric.buildActivity(FilterActivity.class, intent).setup().get());
    }

    private static int iconOf(MenuItem item) {
        // Compares icons by the resource they were created from, with 0 for an item without an
        // icon.
        return item.getIcon() == null ? 0 : shadowOf(item.getIcon()).getCreatedFromResId();
    }

    /** The titles of the classes as the classes list binds them. */
    private List<String> classTitles() {
        List<String> titles = new ArrayList<>();
        Fragment courses = main.getSupportFragmentManager().findFragmentByTag("COURSES");
        for (Fragment child : courses.getChildFragmentManager().getFragments()) {
            if (child instanceof ClassesFragment && child.getView() != null) {
                for (View row : boundRows(child.getView().findViewById(R.id.events_list), R.id.listitem_event_title)) {
                    titles.add(text(row, R.id.listitem_event_title));
                }
            }
        }
        return titles;
    }

    /** The titles of the rows laid out in the venues list. */
    private List<String> venueTitles() {
        VenuesFragment venues = (VenuesFragment) main.getSupportFragmentManager().findFragmentByTag("VENUES");
        RecyclerView list = venues.getChildFragmentManager().findFragmentById(R.id.venues_fragment_list)
                .getView().findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        // Reads only laid-out children, so the titles are what the list shows now and not the
        // adapter's full contents.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.listitem_venue_title)).getText().toString());
        }
        return names;
    }
}
