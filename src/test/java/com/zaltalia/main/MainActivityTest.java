/*
 * Tests MainActivity's three tabs, how it reacts to view-model UI events, the check-in flow
 * started by the QR event, and avatar uploads from camera and gallery results. Each tab is a
 * fragment tagged with its Tab name; tabs are shown and hidden rather than replaced. assertShown
 * checks the tabChanges stream and that only the chosen fragment is visible and has a view.
 * clickTab taps the bottom bar's item views directly and then settles so fragment transactions
 * have run. Activity results are delivered through the Robolectric shadow.
 */
package com.zaltalia.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;

import com.soundcloud.android.crop.Crop;
import com.zaltalia.R;
import com.zaltalia.checkIn.CheckInActivity;
import com.zaltalia.main.bookings.BookingsFragment;
import com.zaltalia.main.courses.CoursesFragment;
import com.zaltalia.main.venues.VenuesFragment;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends MainScreenTestBase {

    @Test
    public void showsAndSwitchesItsThreeTabs() {
        MainActivity main = launchMain();
        // Subscribing before any click collects every emission; the first COURSES is the current
        // tab, delivered on subscription.
        TestObserver<MainView.Tab> tabs = main.tabChanges().test();
        assertShown(main, MainView.Tab.COURSES, CoursesFragment.class);

        clickTab(main, 1);
        assertShown(main, MainView.Tab.VENUES, VenuesFragment.class);
        clickTab(main, 2);
        assertShown(main, MainView.Tab.BOOKINGS, BookingsFragment.class);
        clickTab(main, 0);
        assertShown(main, MainView.Tab.COURSES, CoursesFragment.class);

        tabs.assertValues(MainView.Tab.COURSES, MainView.Tab.VENUES, MainView.Tab.BOOKINGS, MainView.Tab.COURSES);
    }

    @Test
    public void recreatedScreenKeepsItsTab() {
        MainActivity main = launchMain();
        clickTab(main, 1);

        // Recreation goes through the saved state; the tab must survive it without duplicate
        // fragments being added.
        main = controller.recreate().get();
        settle();
        assertShown(main, MainView.Tab.VENUES, VenuesFragment.class);
        assertEquals(R.id.tab_venues, ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).getSelectedItemId());
        // Exactly two tab fragments may exist: COURSES from the start and VENUES from the click,
        // since BOOKINGS was never opened.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && f.getTag().matches("COURSES|VENUES|BOOKINGS")).count());
    }

    @Test
    public void menuEventOpensTheDrawerAndScheduleEventShowsTheClasses() {
        MainActivity main = launchMain();
        clickTab(main, 2);
        // The activity-scoped ViewModel is the instance the activity observes, so events posted
        // here reach the screen.
        MainViewModel viewModel = android.arch.lifecycle.ViewModelProviders.of(main).get(MainViewModel.class);

        viewModel.postUIEvent(new MainModels.MenuClicked());
        DrawerLayout drawerLayout = (DrawerLayout) main.findViewById(R.id.main_nav_drawer).getParent();
        // the drawer slides open as frames are drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Up to 60 frames of 16 ms, about one second, drawing the decor view each time so the
        // drawer animation advances; the loop stops as soon as the drawer is open.
        for (int frame = 0; frame < 60 && !drawerLayout.isDrawerOpen(Gravity.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START));

        // The schedule event switches from BOOKINGS back to COURSES and selects the matching
        // bottom bar item.
        viewModel.postUIEvent(new MainModels.ShowScheduleEvent());
        assertShown(main, MainView.Tab.COURSES, CoursesFragment.class);
        assertEquals(R.id.tab_courses, ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).getSelectedItemId());
    }

    @Test
    public void qrOfAnActiveMemberStartsTheCheckInWhoseSuccessShowsTheCheckIns() {
        MainActivity main = launchMain();
        // Polls until the loaded member's b() is true, so the QR event below is handled with the
        // member already loaded.
        waitUntil(() -> main.userStore.getMemberOnce().blockingGet().b());
        TestObserver<Object> events = main.events().test();

        MainViewModel viewModel = android.arch.lifecycle.ViewModelProviders.of(main).get(MainViewModel.class);
        viewModel.postUIEvent(new MainModels.QrClicked());
        ShadowActivity.IntentForResult checkIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CheckInActivity.class.getName(), checkIn.intent.getComponent().getClassName());
        // The check-in is started for result with request code 38689; the result below is
        // delivered against that start.
        assertEquals(38689, checkIn.requestCode);

        // receiveResult routes the result to the activity with the request code recorded for this
        // intent.
        shadowOf(main).receiveResult(checkIn.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A successful check-in moves to BOOKINGS and emits exactly one event on events().
        assertShown(main, MainView.Tab.BOOKINGS, BookingsFragment.class);
        assertEquals(R.id.tab_bookings, ((BottomNavigationView) main.findViewById(R.id.bottom_bar)).getSelectedItemId());
        events.assertValueCount(1);
    }

    @Test
    public void cancelledCheckInLeavesTheTabs() {
        MainActivity main = launchMain();
        waitUntil(() -> main.userStore.getMemberOnce().blockingGet().b());
        TestObserver<Object> events = main.events().test();
        android.arch.lifecycle.ViewModelProviders.of(main).get(MainViewModel.class).postUIEvent(new MainModels.QrClicked());
        ShadowActivity.IntentForResult checkIn = shadowOf(main).getNextStartedActivityForResult();

        // A cancelled result leaves the starting tab and emits nothing.
        shadowOf(main).receiveResult(checkIn.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, MainView.Tab.COURSES, CoursesFragment.class);
        events.assertNoValues();
    }

    @Test
    public void qrOfALoggedOutUserStartsTheTutorial() {
        MainActivity main = launchMain();
        // With the token store logged out, the ApplyClicked event opens the check-in tutorial.
        main.tokenStore.logOut();
        MainViewModel viewModel = android.arch.lifecycle.ViewModelProviders.of(main).get(MainViewModel.class);

        viewModel.postUIEvent(new MainModels.ApplyClicked());

        assertEquals(CheckinTutorialActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void takenAndPickedPhotosAreUploadedAsTheAvatar() throws Exception {
        MainActivity main = launchMain();
        // the camera writes where BookingsFragment pointed it: <cache>/photos/ProfilePicCopy.jpeg
        File taken = new File(new File(main.getCacheDir(), "photos"), "ProfilePicCopy.jpeg");
        taken.getParentFile().mkdirs();
        // The content is arbitrary; the file only has to exist for the upload to read it.
        Files.write(taken.toPath(), new byte[]{1, 2, 3});
        // The test starts the capture itself with request code 8567, and receiveResult below
        // answers that start with RESULT_OK.
        main.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 8567);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The profile's image URL becomes an uploaded ProfilePic.jpeg path with a numeric part
        // once the upload has finished.
        waitUntil(() -> avatar(main).matches(".*/media/avatars/upload-\\d+-ProfilePic\\.jpeg"));
        String first = avatar(main);

        File picked = new File(main.getFilesDir(), "gallery.jpeg");
        Files.write(picked.toPath(), new byte[]{4, 5});
        // Crop.pickImage starts the picker for result; the reply carries the picked file's URI as
        // its data.
        Crop.pickImage(main);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The second upload must give a URL different from the first, still ending in
        // -ProfilePic.jpeg.
        waitUntil(() -> !avatar(main).equals(first) && avatar(main).endsWith("-ProfilePic.jpeg"));
    }

    private static String avatar(MainActivity main) {
        return main.profileRepository.getProfile().blockingGet().result().imageUrlOpt().a("");
    }

    static void clickTab(MainActivity main, int index) {
        BottomNavigationView bottomBar = main.findViewById(R.id.bottom_bar);
        ((ViewGroup) bottomBar.getChildAt(0)).getChildAt(index).performClick();
        settle();
    }

    private static void assertShown(MainActivity main, MainView.Tab tab, Class<? extends Fragment> type) {
        // blockingFirst reads the tab the stream holds right now.
        assertEquals(tab, main.tabChanges().blockingFirst());
        for (MainView.Tab each : MainView.Tab.values()) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(each.name());
            if (each == tab) {
                assertNotNull(each.name(), fragment);
                assertTrue(type.isInstance(fragment));
                assertFalse(each.name(), fragment.isHidden());
                assertNotNull(fragment.getView());
            } else if (fragment != null) {
                assertTrue(each.name() + " hidden", fragment.isHidden());
            }
        }
    }
}
