package com.zaltalia.courses;

import android.Manifest;

import com.zaltalia.StandInTest;
import com.zaltalia.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The classes tab on a first start after login, when no filter is saved yet. */
public class CoursesFirstStartTest extends StandInTest {

    /**
     * The app builds a first filter (Berlin, today) and then applies the member's plan (M): the list
     * holds only classes of that plan, from its first page on.
     */
    @Test
    public void theListShowsTheClassesOfTheMembersPlanOnly() {
        logIn();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Yoga Basics (10:00, every day) is an M class; Reformer Pilates (11:00) only plan L members may take.
        waitUntil(() -> titles(activity).contains("Yoga Basics"));
        settle();
        assertFalse(titles(activity).toString(), titles(activity).contains("Reformer Pilates"));
    }

    private static List<String> titles(MainActivity activity) {
        return CoursesBrowseTest.titles(CoursesBrowseTest.rows(activity));
    }
}
