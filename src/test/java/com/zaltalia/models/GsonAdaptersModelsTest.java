/*
 * Checks that the app's Gson turns course and member JSON into the model types and that a parsed
 * course survives a round trip through a Parcel. Each test parses a fixed JSON string with the
 * shared gson field and then reads nested values through the model accessors. The parcel test
 * chains on the parsing: a course read from BOOKED_COURSE is wrapped, written, rewound and read
 * back. The member test checks that flags nested under the membership JSON come out as the
 * membership's state and options.
 */
package com.zaltalia.models;

import android.os.Parcel;

import com.google.gson.Gson;
import com.zaltalia.data.api.gson.JsonAccountStatusDeserializer;
import com.zaltalia.data.api.gson.JsonDateDeserializer;
import com.zaltalia.data.api.gson.JsonMembershipDeserializer;
import com.zaltalia.di.NetworkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Course and member JSON through GsonAdaptersModels, with the Gson that NetworkModule builds. */
@RunWith(RobolectricTestRunner.class)
public class GsonAdaptersModelsTest {

    /**
     * The three deserializers are built here and passed straight to provideGson, so the test needs
     * no dependency graph. Each test parses with this one Gson instance.
     */
    private final Gson gson = new NetworkModule().provideGson(new JsonMembershipDeserializer(),
            new JsonDateDeserializer(), new JsonAccountStatusDeserializer());

    /**
     * Concatenated into BOOKED_COURSE below, so the venue, with its location, city and district,
     * is parsed as a nested part of the course.
     */
    private static final String VENUE = "{\"id\":13,\"name\":\"Spin City\",\"location\":{\"address\":\"Oranienstr. 25\","
            + "\"postalCode\":\"10999\",\"latitude\":52.5,\"longitude\":13.4,\"city\":{\"id\":1,\"name\":\"Berlin\"},"
            + "\"district\":{\"id\":112,\"name\":\"Kreuzberg\",\"area\":\"Friedrichshain\"}},"
            + "\"phone\":\"+49 30 5550133\",\"website\":\"https://spincity.example\"}";

    private static final String BOOKED_COURSE = "{\"id\":1031,\"title\":\"Morning Spin\",\"date\":\"2026-12-17\",\"startTime\":\"06:30\","
            + "\"endTime\":\"07:15\",\"category\":{\"id\":3,\"name\":\"Cycling\",\"icon\":\"\"},\"serviceType\":\"course\","
            + "\"bookingType\":\"instant_booking\",\"external\":false,\"covers\":[],\"planTypes\":[\"M\",\"L\"],"
            + "\"venue\":" + VENUE + ",\"booking\":{\"id\":7,\"bookingStatus\":\"CONFIRMED\"}}";

    @Test
    public void parsesACourseWithItsVenueAndBooking() {
        Course course = gson.fromJson(BOOKED_COURSE, Course.class);

        assertEquals(1031, course.id());
        // The JSON key is "category", so this checks that it is read into the course's sport.
        assertEquals("Cycling", course.sport().name());
        assertFalse("an empty icon is absent", course.sport().iconOpt().b());
        assertEquals("Kreuzberg", course.venue().location().district().name());
        // The JSON field bookingStatus comes out as the booking's status().
        assertEquals("CONFIRMED", course.userBookingOpt().a().status());
        // Two, from planTypes ["M","L"]: the JSON name differs from the accessor, so this checks
        // that the mapping holds.
        assertEquals(2, course.membershipsRequired().size());
    }

    /** As the check-in's class dialog keeps its course in its arguments, which are parcelled when its state is saved. */
    @Test
    public void aBookedCourseGoesThroughAParcelWithItsBooking() {
        // The Parcel comes from the platform pool and is handed back by the recycle at the end.
        Parcel parcel = Parcel.obtain();
        Parcels.wrap(Course.class, gson.fromJson(BOOKED_COURSE, Course.class)).writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data. Without the rewind, createFromParcel
        // would start reading past everything written.
        parcel.setDataPosition(0);

        // Reads back through the Parcelable's CREATOR, the same entry the platform uses when it
        // restores saved state.
        Course read = Course$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();

        assertEquals(7, read.userBookingOpt().a().id());
        assertEquals("CONFIRMED", read.userBookingOpt().a().status());
        // The date string must survive the round trip unchanged, not only the booking.
        assertEquals("2026-12-17", read.date());
        parcel.recycle();
    }

    @Test
    public void parsesAMemberWithItsMembershipState() {
        // avatarUrl is an explicit null, and the flags live in nested "stateful" and "options"
        // objects under different names from the accessors checked below.
        String json = "{\"firstName\":\"Anna\",\"lastName\":\"Berger\",\"avatarUrl\":null,\"referralCode\":\"ANNA\","
                + "\"referralUrl\":\"https://example.org/i\",\"membership\":{\"number\":\"DE-1\",\"planName\":\"M\",\"planType\":\"M\","
                + "\"cityId\":1,\"status\":\"active\",\"checkinsMonthLimit\":4,\"checkinsMonthCount\":3,\"checkinsTotalCount\":9,"
                + "\"checkinsMonthLeft\":1,\"stateful\":{\"isInitialized\":true,\"isTrial\":false,\"isActive\":false,\"isPaused\":false,"
                + "\"isSuspended\":false,\"isRequestCancellation\":true,\"isCancelled\":false},"
                + "\"options\":{\"missing_payment_method\":true},\"agreements\":[]}}";

        Member member = gson.fromJson(json, Member.class);

        assertEquals("Anna", member.firstName());
        // A null avatarUrl must give an absent image URL, not a present null.
        assertFalse(member.imageUrlOpt().b());
        assertEquals("DE-1", member.membership().number());
        // The value comes from stateful.isRequestCancellation, which is true even though isActive
        // is false.
        assertTrue(member.membership().state().isCancellationRequested());
        // Read from options.missing_payment_method, a snake_case key unlike the other camelCase
        // fields.
        assertTrue(member.membership().options().isPaymentMethodMissing());
    }
}
