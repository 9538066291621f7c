/*
 * Checks the favourite heart from the venues list and from the venue detail against the stub
 * backend's stored favourite ids. The list test adds a favourite with the heart on a row, then
 * finds it in the favourites tab of the bookings screen and removes it with the heart there. The
 * detail test taps the heart while logged out. It expects the login screen first, and expects the
 * favourite to be stored only after logIn.
 */
package com.zaltalia.venues;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.ViewIds;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.main.bookings.BookingsFragment;
import com.zaltalia.ui.favorite.VenueFavoriteFragment;
import com.zaltalia.venueDetail.VenueActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The heart on the list and on the venue detail, and the favourites tab of My bookings. */
@Config(qualifiers = "w400dp-h1400dp")
public class FavouritesTest extends StandInTest {

    /**
     * Switches the bottom bar to bookings and finds the BookingsFragment by its "BOOKINGS" tag. It
     * then searches that fragment's child fragments for the favourites one, throwing
     * AssertionError if none has been added.
     */
    private static RecyclerView favouritesList(VenuesTab tab) {
        ((BottomNavigationView) tab.main.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.tab_bookings);
        // Lets the tab switch's fragment work run, so the "BOOKINGS" lookup below finds the
        // fragment.
        settle();
        Fragment bookings = tab.main.getSupportFragmentManager().findFragmentByTag("BOOKINGS");
        assertTrue(bookings instanceof BookingsFragment);
        for (Fragment child : bookings.getChildFragmentManager().getFragments()) {
            if (child instanceof VenueFavoriteFragment) {
                return child.getView().findViewById(ViewIds.recyclerView);
            }
        }
        throw new AssertionError("no favourites tab");
    }

    /**
     * Reads only the rows currently laid out as children, not the adapter's full data.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.listitem_venue_title)).getText().toString());
        }
        return names;
    }

    @Test
    public void heartInTheListAddsAFavouriteThatTheFavouritesTabShowsAndRemoves() {
        logIn();
        VenuesTab tab = VenuesTab.open();
        tab.switchMapList();
        waitUntil(() -> tab.listedVenues().contains("Boulder Base"));
        tab.row("Boulder Base").findViewById(R.id.add_to_favorite_button).performClick();
        // Boulder Base is expected to be stored in the backend as venue 15.
        waitUntil(() -> backend.favoriteVenueIds().contains(15));

        RecyclerView favourites = favouritesList(tab);
        // Requires exactly one row, so any other favourite would fail the wait.
        waitUntil(() -> titles(favourites).equals(List.of("Boulder Base")));
        favourites.getChildAt(0).findViewById(R.id.add_to_favorite_button).performClick();
        waitUntil(() -> backend.favoriteVenueIds().isEmpty());
    }

    @Test
    public void loggedOutHeartOnTheDetailAsksForTheLoginAndAddsTheFavouriteAfterIt() {
        VenueActivity venue = VenueDetailTest.openVenue(13);
        waitUntil(() -> text(venue, R.id.venue_name_text_view).equals("Spin City Kreuzberg"));
        venue.findViewById(R.id.add_to_favorite_button).performClick();
        settle();
        // The login start is read from the application's shadow rather than from the venue
        // activity.
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Nothing reaches the backend before the user has logged in.
        assertTrue(backend.favoriteVenueIds().isEmpty());

        logIn();
        // No second tap comes before this wait, so the favourite must be added by the pending
        // heart action once the user is logged in.
        waitUntil(() -> backend.favoriteVenueIds().contains(13));
        venue.findViewById(R.id.add_to_favorite_button).performClick();
        waitUntil(() -> backend.favoriteVenueIds().isEmpty());
    }
}
