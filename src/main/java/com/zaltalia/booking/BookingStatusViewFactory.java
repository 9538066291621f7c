/*
 * Builds a styled TextView for a booking's status. The text and colour come from the status and,
 * for confirmed bookings, from the booking method. Statuses with no message produce null.
 */
package com.zaltalia.booking;

import android.content.Context;
import android.widget.TextView;

import com.zaltalia.R;

public class BookingStatusViewFactory {

  public static TextView createStatusView(
      Context context, BookingMethod method, BookingStatus status) {
    // Zero means no message was chosen; NONE, DECLINED, LATE, NOSHOW and UNKNOWN leave it at zero,
    // so callers must handle a null view.
    int message = 0;
    int layoutRes = R.style.BookingStatusTextGreen;
    if (status == BookingStatus.CHECKEDIN) {
      message = R.string.event_rsvp_checkedin;
    } else if (status == BookingStatus.CONFIRMED) {
      // Team-sport and confirmation-required bookings read as booked in green; instant, phone and
      // display bookings read as scheduled in blue.
      if (method == BookingMethod.TEAM_SPORT || method == BookingMethod.CONFIRMATION_REQUIRED) {
        message = R.string.event_rsvp_booked;
      } else {
        layoutRes = R.style.BookingStatusTextBlue;
        message = R.string.event_rsvp_scheduled;
      }
    } else if (status == BookingStatus.REQUESTED) {
      layoutRes = R.style.BookingStatusTextYellow;
      message = R.string.event_rsvp_requested;
    } else if (status == BookingStatus.CANCELLED || status == BookingStatus.CANCELLEDCS) {
      layoutRes = R.style.BookingStatusTextRed;
      message = R.string.event_rsvp_cancelled;
    }

    if (message != 0) {
      // Wrapping the context with the style makes the view take its text attributes from that
      // style; the string itself is resolved from the plain context.
      TextView statusView = new TextView(new android.support.v7.view.ContextThemeWrapper(context, layoutRes), null, 0);

      statusView.setText(context.getString(message));
      return statusView;
    } else {
      return null;
    }
  }
}
