/*
 * Checks MembershipChecker and BookingActionFactory on models built in the test. Members are
 * parsed from JSON with the app's own Gson setup, and only their stateful flags vary. Booked
 * courses come from generated builders, and each test chooses their start, update time and booking
 * status. Times are relative to the current clock, so the check-in tests shift the update time by
 * whole hours from now.
 */
package com.zaltalia.booking;

import com.google.gson.Gson;
import com.zaltalia.data.api.gson.JsonAccountStatusDeserializer;
import com.zaltalia.data.api.gson.JsonDateDeserializer;
import com.zaltalia.data.api.gson.JsonMembershipDeserializer;
import com.zaltalia.di.NetworkModule;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.ImmutableBookedCourse;
import com.zaltalia.models.ImmutableCourseBooking;
import com.zaltalia.models.ImmutableSport;
import com.zaltalia.models.Member;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of MembershipChecker and BookingActionFactory. */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

    /**
     * Built by NetworkModule with the app's deserializers, so the JSON below is read the way the
     * app reads responses.
     */
    private final Gson gson = new NetworkModule().provideGson(new JsonMembershipDeserializer(),
            new JsonDateDeserializer(), new JsonAccountStatusDeserializer());

    /**
     * Everything but the four stateful flags is fixed; the flags are spliced into the JSON as
     * literal true or false.
     */
    private Member member(boolean active, boolean trial, boolean cancellationRequested, boolean paused) {
        return gson.fromJson("{\"firstName\":\"A\",\"lastName\":\"B\",\"referralCode\":\"R\",\"referralUrl\":\"u\","
                + "\"membership\":{\"number\":\"1\",\"planName\":\"M\",\"planType\":\"M\",\"cityId\":1,\"status\":\"active\",\"checkinsMonthLimit\":4,\"checkinsMonthCount\":0,"
                + "\"checkinsTotalCount\":0,\"checkinsMonthLeft\":4,\"options\":{\"missing_payment_method\":false},"
                + "\"stateful\":{\"isInitialized\":true,\"isActive\":" + active + ",\"isTrial\":" + trial
                + ",\"isRequestCancellation\":" + cancellationRequested + ",\"isPaused\":" + paused
                + ",\"isCancelled\":false,\"isSuspended\":false}}}", Member.class);
    }

    @Test
    public void activeTrialAndPendingCancellationCountAsActiveMembership() {
        // Any one of active, trial or requested cancellation counts as an active membership;
        // paused alone does not.
        assertTrue(MembershipChecker.isActiveMembership(member(true, false, false, false)));
        assertTrue(MembershipChecker.isActiveMembership(member(false, true, false, false)));
        assertTrue(MembershipChecker.isActiveMembership(member(false, false, true, false)));
        assertFalse(MembershipChecker.isActiveMembership(member(false, false, false, true)));
    }

    /**
     * Date and startTime are both formatted from start with US patterns; a null status leaves the
     * course without a userBooking.
     */
    private static BookedCourse booking(String status, Date start, Date updated) {
        ImmutableBookedCourse.Builder builder = ImmutableBookedCourse.builder()
                .id(1).title("Spin").date(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start))
                .startTime(new SimpleDateFormat("HH:mm", Locale.US).format(start)).endTime("23:59")
                .sport(ImmutableSport.builder().id(1).name("Cycling").icon("").build())
                .bookingType("instant_booking").courseType("course").venueId(1).venueName("V").cityName("C")
                .districtName("D").updated(updated).accessCodeIntern("");
        if (status != null) {
            builder.userBooking(ImmutableCourseBooking.builder().id(5).status(status).build());
        }
        return builder.build();
    }

    /**
     * Negative hours give a time in the past, such as -3 for three hours ago.
     */
    private static Date hoursFromNow(int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    @Test
    public void bookingStatusIsNoneWithoutBookingAndUnknownForAStrangeStatus() {
        Date now = new Date();
        assertEquals(BookingStatus.NONE, BookingActionFactory.getBookingStatus(booking(null, now, now)));
        assertEquals(BookingStatus.CONFIRMED, BookingActionFactory.getBookingStatus(booking("CONFIRMED", now, now)));
        // Status matching is case-sensitive: lowercase confirmed maps to UNKNOWN, not CONFIRMED.
        assertEquals(BookingStatus.UNKNOWN, BookingActionFactory.getBookingStatus(booking("confirmed", now, now)));
    }

    @Test
    public void aCheckInIsRecentForTwoHoursAfterItsCheckInTime() {
        Date today = new Date();
        // With the course starting now, a check-in updated one hour ago counts as recent and one
        // updated three hours ago does not; a CONFIRMED booking updated an hour ago does not count
        // either.
        assertTrue(BookingActionFactory.isCheckedInRecently(booking("CHECKEDIN", today, hoursFromNow(-1))));
        assertFalse(BookingActionFactory.isCheckedInRecently(booking("CHECKEDIN", today, hoursFromNow(-3))));
        assertFalse(BookingActionFactory.isCheckedInRecently(booking("CONFIRMED", today, hoursFromNow(-1))));
    }

    @Test
    public void effectiveDateIsTheUpdateForTodayAndTheStartOtherwise() {
        Date updated = hoursFromNow(-1);
        BookedCourse today = booking("CHECKEDIN", new Date(), updated);
        // A start a week ago falls on a different day, so the effective date is the course's start
        // date and time rather than the update.
        BookedCourse lastWeek = booking("CHECKEDIN", hoursFromNow(-24 * 7), updated);
        assertEquals(updated, BookingActionFactory.getEffectiveDate(today));
        assertEquals(lastWeek.getStartTimeDate(), BookingActionFactory.getEffectiveDate(lastWeek));
    }
}
