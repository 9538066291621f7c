/*
 * Shows a confirmation dialog before booking or scheduling a course and reports the user's choice
 * as a single course id. newInstance wraps the CourseDetail with Parcels into the fragment
 * arguments through ArgsBuilder, and onCreateDialog unwraps it. The title, message and button
 * labels are then chosen from the external flag and the BookingMethod that BookingStateResolver
 * returns. Callers subscribe to selectionObservable, which emits the course id only if the
 * positive button is pressed.
 */
package com.zaltalia.courseDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.CachedDialogFragment;
import com.zaltalia.booking.BookingMethod;
import com.zaltalia.booking.BookingStateResolver;
import com.zaltalia.models.CourseDetail;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Maybe;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BookingDialogFragment extends CachedDialogFragment {
    /**
     * PublishSubject does not replay, so a subscriber attached after the click misses the id.
     */
    PublishSubject<Integer> selectionSubject = PublishSubject.create();

    public static BookingDialogFragment newInstance(CourseDetail courseDetail) {
        ArgsBuilder newBuilder = ArgsBuilder.newBuilder();
        newBuilder.setCourseDetail(Parcels.wrap(CourseDetail.class, courseDetail));
        BookingDialogFragment bookingDialogFragment = new BookingDialogFragment();
        newBuilder.injectInto(bookingDialogFragment);
        return bookingDialogFragment;
    }

    /**
     * firstElement completes after the first id, so one subscription receives at most one
     * selection.
     */
    public Maybe<Integer> selectionObservable() {
        return this.selectionSubject.firstElement();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        CourseDetail courseDetail = (CourseDetail) Parcels.unwrap(ArgsBuilder.getCourseDetail(this));
        BookingMethod bookingMethod = BookingStateResolver.resolve(courseDetail);
        // A null external flag counts as not external. An external course takes priority over the
        // booking method for the title, message and both buttons.
        boolean isExternal = courseDetail.external() != null && courseDetail.external().booleanValue();
        // Title rule: external gives the booking title, TEAM_SPORT the team-sport title,
        // CONFIRMATION_REQUIRED the request title, and every other method the schedule title.
        int titleRes;
        if (isExternal) {
            titleRes = R.string.event_dialog_booking_title;
        } else if (bookingMethod == BookingMethod.TEAM_SPORT) {
            titleRes = R.string.event_dialog_booking_teamsport_title;
        } else if (bookingMethod == BookingMethod.CONFIRMATION_REQUIRED) {
            titleRes = R.string.event_dialog_request_title;
        } else {
            titleRes = R.string.event_dialog_schedule_title;
        }
        // Stays empty for any method the chain below does not match, so such a dialog shows only a
        // title and buttons.
        String message = "";
        // With cancelUntilOpt().b() true, the Date from a() is formatted with a medium date and a
        // short time. Otherwise an empty string goes into the message.
        String cancelUntil = courseDetail.cancelUntilOpt().b() ? SimpleDateFormat.getDateTimeInstance(2, 3).format((Date) courseDetail.cancelUntilOpt().a()) : "";
        String spots;
        // A freeSpots of -1 selects the no-limit text. Otherwise both numbers are formatted, for
        // example 3 free of 12 maximum participants. Only the TEAM_SPORT message uses this text.
        if (courseDetail.freeSpots() == -1) {
            spots = getString(R.string.event_dialog_booking_nolimit);
        } else {
            spots = getString(R.string.event_dialog_booking_free_spots, Integer.valueOf(courseDetail.freeSpots()), Integer.valueOf(courseDetail.maxParticipants()));
        }
        if (isExternal) {
            message = getString(R.string.event_dialog_schedule_instant_text);
        } else if (bookingMethod == BookingMethod.CONFIRMATION_REQUIRED) {
            message = getString(R.string.event_dialog_booking_text, cancelUntil);
        } else if (bookingMethod == BookingMethod.TEAM_SPORT) {
            message = getString(R.string.event_dialog_booking_teamsport_text, cancelUntil, spots);
        } else if (bookingMethod == BookingMethod.INSTANT) {
            message = getString(R.string.event_dialog_schedule_request_text);
        } else if (bookingMethod == BookingMethod.DISPLAY) {
            message = getString(R.string.event_dialog_schedule_display_text, cancelUntil);
        }
        // Defaults to the add label, for INSTANT, DISPLAY and other methods. TEAM_SPORT and
        // CONFIRMATION_REQUIRED get the booking-confirm label.
        int positiveRes = R.string.dialog_add;
        if (isExternal) {
            positiveRes = R.string.event_dialog_instant_confirm;
        } else if (bookingMethod == BookingMethod.TEAM_SPORT || bookingMethod == BookingMethod.CONFIRMATION_REQUIRED) {
            positiveRes = R.string.event_dialog_booking_confirm;
        }
        int negativeRes = R.string.event_dialog_button_close;
        if (isExternal) {
            negativeRes = R.string.event_dialog_button_instant_close;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A final copy so the anonymous click listener can capture the detail.
        final CourseDetail courseDetail2 = courseDetail;
        AlertDialog.Builder messageBuilder = builder.setTitle(titleRes).setMessage(message);
        messageBuilder.setPositiveButton(positiveRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Emits the course's id. The subscriber decides what booking or scheduling action
                // follows.
                BookingDialogFragment.this.selectionSubject.onNext(courseDetail2.id());
            }
        }).setNegativeButton(negativeRes, new DialogInterface.OnClickListener() {
            // Does nothing itself, so closing emits nothing and the Maybe from selectionObservable
            // never completes for this dialog.
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        return builder.create();
    }
}
