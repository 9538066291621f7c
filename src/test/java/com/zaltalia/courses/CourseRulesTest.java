/*
 * Tests CoursePresenter directly, without an activity. The course helper parses JSON with the
 * app's Gson setup, so the deserializers fill the model as for a server response. getRsvpState is
 * checked for how it ranks an existing booking, bookability, free spots and past outcomes, and
 * getRsvpButtonText for the string it picks per status and booking method. addToCalendar is
 * checked for a free training through an attached view that captures the intent.
 */
package com.zaltalia.courses;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zaltalia.R;
import com.zaltalia.booking.BookingMethod;
import com.zaltalia.courseDetail.CourseActivity.RsvpStatus;
import com.zaltalia.courseDetail.CoursePresenter;
import com.zaltalia.courseDetail.CourseViewState;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.api.gson.JsonAccountStatusDeserializer;
import com.zaltalia.data.api.gson.JsonDateDeserializer;
import com.zaltalia.data.api.gson.JsonMembershipDeserializer;
import com.zaltalia.data.storage.PreferenceStorage;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.di.EnvironmentConfig;
import com.zaltalia.di.NetworkModule;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.CourseDetail;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The class detail's rules: the RSVP status of a class, the button text per status, calendar times. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest {

    /**
     * Uses the membership, date and account-status deserializers, so those fields parse as they do
     * in the app.
     */
    private final Gson gson = new NetworkModule().provideGson(new JsonMembershipDeserializer(),
            new JsonDateDeserializer(), new JsonAccountStatusDeserializer());

    private final CoursePresenter presenter = presenter();

    /**
     * The presenter gets real localized strings and a base URL provider reading the "prefs" shared
     * preferences of the Robolectric application.
     */
    private static CoursePresenter presenter() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
        return new CoursePresenter(new LocalizedStrings(RuntimeEnvironment.getApplication()),
                new BaseUrlProvider2(RuntimeEnvironment.getApplication(), new CountryStore(new PreferenceStore(prefs)),
                        new EnvironmentConfig(new PreferenceStorage(prefs))));
    }

    /** A class as GET courses/{id} sends it, tomorrow 10:00-11:00. */
    private CourseDetail course(String serviceType, int freeSpots, boolean bookable, String bookingStatus) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // bookable is sent as 1 or 0. When bookingStatus is null the booking object is left out,
        // which gives a class without a booking.
        String json = "{\"id\":7,\"title\":\"Yoga Basics\",\"date\":\""
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime())
                + "\",\"startTime\":\"10:00\",\"endTime\":\"11:00\","
                + "\"category\":{\"id\":1,\"name\":\"Yoga\",\"icon\":\"\"},\"serviceType\":\"" + serviceType
                + "\",\"bookingType\":\"instant_booking\",\"external\":false,\"covers\":[],\"planTypes\":[\"M\"],"
                + "\"venue\":{\"id\":11,\"name\":\"Yoga Loft\",\"phone\":\"+49 30 1\",\"website\":\"https://loft.example\",\"location\":{\"address\":\"Torstr. 1\",\"postalCode\":\"10119\","
                + "\"latitude\":52.5,\"longitude\":13.4,\"city\":{\"id\":1,\"name\":\"Berlin\"},"
                + "\"district\":{\"id\":101,\"name\":\"Mitte\",\"area\":\"Mitte\"}}},"
                + "\"freeSpots\":" + freeSpots + ",\"maximumNumber\":10,\"bookable\":" + (bookable ? 1 : 0)
                + (bookingStatus == null ? "" : ",\"booking\":{\"id\":5,\"bookingStatus\":\"" + bookingStatus + "\"}") + "}";
        return gson.fromJson(json, CourseDetail.class);
    }

    @Test
    public void aPendingOrConfirmedBookingWinsOverEverythingElse() {
        // A REQUESTED or CONFIRMED booking decides the status even with zero spots and bookable
        // false.
        assertEquals(RsvpStatus.REQUESTED, presenter.getRsvpState(course("course", 0, false, "REQUESTED")));
        assertEquals(RsvpStatus.CONFIRMED, presenter.getRsvpState(course("course", 0, false, "CONFIRMED")));
    }

    @Test
    public void aClassTheMemberMayNotBookIsNotAllowedBeforeAnyPastOutcome() {
        // bookable false gives FOR_ACCOUNT_NOT_ALLOWED despite a NOSHOW booking. With bookable
        // true, the past outcome NOSHOW or LATE decides.
        assertEquals(RsvpStatus.FOR_ACCOUNT_NOT_ALLOWED, presenter.getRsvpState(course("course", 3, false, "NOSHOW")));
        assertEquals(RsvpStatus.NO_SHOW, presenter.getRsvpState(course("course", 3, true, "NOSHOW")));
        assertEquals(RsvpStatus.TOO_LATE_TO_RSVP, presenter.getRsvpState(course("course", 3, true, "LATE")));
    }

    @Test
    public void aFullClassIsFullEvenAfterACancellationAndBothCancellationsCountAsCancelled() {
        // Zero spots with a cancelled booking give FULL; with two spots CANCELLEDCS gives
        // CANCELLED, and no booking gives NONE.
        assertEquals(RsvpStatus.FULL, presenter.getRsvpState(course("course", 0, true, "CANCELLED")));
        assertEquals(RsvpStatus.CANCELLED, presenter.getRsvpState(course("course", 2, true, "CANCELLEDCS")));
        assertEquals(RsvpStatus.NONE, presenter.getRsvpState(course("course", 2, true, null)));
    }

    @Test
    public void theButtonTextFollowsTheStatusAndTheBookingMethod() {
        // The third argument is a nullable Boolean: NONE with PHONE gives the phone text when
        // false but instant_book when true, and null is accepted for CANCELLED.
        assertEquals(R.string.event_rsvp_phone, presenter.getRsvpButtonText(RsvpStatus.NONE, BookingMethod.PHONE, false));
        assertEquals(R.string.event_rsvp_signup,
                presenter.getRsvpButtonText(RsvpStatus.CANCELLED, BookingMethod.CONFIRMATION_REQUIRED, null));
        assertEquals(R.string.instant_book, presenter.getRsvpButtonText(RsvpStatus.NONE, BookingMethod.PHONE, true));
        assertEquals(R.string.event_rsvp_booked_cancel,
                presenter.getRsvpButtonText(RsvpStatus.CONFIRMED, BookingMethod.CONFIRMATION_REQUIRED, false));
        assertEquals(R.string.event_rsvp_booked_teamsport_cancel,
                presenter.getRsvpButtonText(RsvpStatus.CONFIRMED, BookingMethod.TEAM_SPORT, false));
        // CONFIRMED maps to three different texts depending on the method: confirmation required,
        // team sport and phone.
        assertEquals(R.string.event_rsvp_scheduled_remove,
                presenter.getRsvpButtonText(RsvpStatus.CONFIRMED, BookingMethod.PHONE, false));
        assertEquals(R.string.event_rsvp_cancel_request,
                presenter.getRsvpButtonText(RsvpStatus.REQUESTED, BookingMethod.CONFIRMATION_REQUIRED, false));
        assertEquals(R.string.event_rsvp_logged_out,
                presenter.getRsvpButtonText(RsvpStatus.LOGGED_OUT, BookingMethod.INSTANT, false));
    }

    @Test
    public void aFreeTrainingGoesToTheCalendarAtTheCurrentTimeOfItsDayWithoutAnEnd() {
        Intent[] insert = new Intent[1];
        // The view keeps the intent from each state the presenter publishes. setCourseDetail comes
        // before addToCalendar so the presenter has a class to insert.
        presenter.attachView((CourseViewState state) -> insert[0] = state.getIntent());
        presenter.setCourseDetail(course("free_training", 0, true, null));
        // now is taken before the call, so the hour check fails only if the hour changes in
        // between.
        Calendar now = Calendar.getInstance();

        presenter.addToCalendar();

        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(insert[0].getLongExtra("beginTime", 0));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), begin.get(Calendar.DAY_OF_YEAR));
        assertEquals(now.get(Calendar.HOUR_OF_DAY), begin.get(Calendar.HOUR_OF_DAY));
        // A free training carries no endTime extra, though its JSON has a 10:00-11:00 slot.
        assertFalse(insert[0].hasExtra("endTime"));
        // The location is venue name, street, postal code and city joined by single spaces; the
        // district is not part of it.
        assertEquals("Yoga Loft Torstr. 1 10119 Berlin", insert[0].getStringExtra("eventLocation"));
    }
}
