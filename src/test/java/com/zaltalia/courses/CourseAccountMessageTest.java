/*
 * Sets the backend's missing_payment_method membership option and logs in. It opens Yoga Basics
 * two days ahead, then waits for the account status line, which must begin with the
 * missing-payment message.
 */
package com.zaltalia.courses;

import android.view.View;

import com.zaltalia.R;
import com.zaltalia.StandInTest;
import com.zaltalia.courseDetail.CourseActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The class detail shows the member's account message. */
public class CourseAccountMessageTest extends StandInTest {

    @Test
    public void aMemberWithoutPaymentMethodSeesTheAccountMessageOnTheClass() throws Exception {
        backend.setMembershipOption("missing_payment_method", true);
        logIn();
        CourseActivity activity = CourseDetailTest.open(CourseDetailTest.classId("Yoga Basics", 2));

        View status = activity.findViewById(R.id.account_status);
        // The status appears only after loading, so it is polled.
        waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertTrue(text(activity, R.id.account_status).startsWith("Your payment details are missing."));
    }
}
