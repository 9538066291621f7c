/*
 * Shows a confirmation dialog before cancelling a booking, a booking request or a scheduled
 * course, and reports the booking on confirm. newInstance stores the CourseDetail in the arguments
 * through Parcels and ArgsBuilder, and onCreateDialog chooses the texts from the external flag,
 * the BookingStatus from BookingActionFactory and the BookingMethod from BookingStateResolver.
 * Subscribers get the booking through bookingObservable, which yields at most one value and only
 * for a press of the yes button.
 */
package com.zaltalia.courseDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.CachedDialogFragment;
import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.booking.BookingMethod;
import com.zaltalia.booking.BookingStateResolver;
import com.zaltalia.booking.BookingStatus;
import com.zaltalia.models.CourseBooking;
import com.zaltalia.models.CourseDetail;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Maybe;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CancelBookingDialogFragment extends CachedDialogFragment {
    /**
     * PublishSubject does not replay, so subscribe before the dialog can be confirmed.
     */
    PublishSubject<CourseBooking> bookingSubject = PublishSubject.create();

    public static CancelBookingDialogFragment newInstance(CourseDetail courseDetail) {
        ArgsBuilder newBuilder = ArgsBuilder.newBuilder();
        newBuilder.setCourseDetail(Parcels.wrap(CourseDetail.class, courseDetail));
        CancelBookingDialogFragment cancelBookingDialogFragment = new CancelBookingDialogFragment();
        newBuilder.injectInto(cancelBookingDialogFragment);
        return cancelBookingDialogFragment;
    }

    public Maybe<CourseBooking> bookingObservable() {
        return this.bookingSubject.firstElement();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final CourseDetail courseDetail = (CourseDetail) Parcels.unwrap(ArgsBuilder.getCourseDetail(this));
        BookingMethod bookingMethod = BookingStateResolver.resolve(courseDetail);
        BookingStatus status = BookingActionFactory.getBookingStatus(courseDetail);
        // A null external flag counts as not external. The checks below are tried in order,
        // external, then REQUESTED status, then the method, and the first match wins.
        boolean isExternal = courseDetail.external() != null && courseDetail.external().booleanValue();
        // The default cancel-booking title, kept for external courses and for
        // CONFIRMATION_REQUIRED bookings.
        int titleRes = R.string.event_dialog_cancel_booking_title;
        String message = "";
        if (isExternal) {
            message = getString(R.string.event_dialog_cancel_booking_text);
        } else if (status == BookingStatus.REQUESTED) {
            // A pending request gets request wording whatever the booking method is.
            titleRes = R.string.event_dialog_cancel_request_title;
            message = getString(R.string.event_dialog_cancel_request_text);
        } else if (bookingMethod == BookingMethod.TEAM_SPORT || bookingMethod == BookingMethod.CONFIRMATION_REQUIRED) {
            // The cancel deadline appears only in this branch. It is formatted with a medium date
            // and a short time when cancelUntilOpt().b() is true, and is empty otherwise.
            String cancelUntil = courseDetail.cancelUntilOpt().b() ? SimpleDateFormat.getDateTimeInstance(2, 3).format((Date) courseDetail.cancelUntilOpt().a()) : "";
            if (bookingMethod == BookingMethod.TEAM_SPORT) {
                titleRes = R.string.event_dialog_cancel_teamsport_booking_title;
            }
            message = getString(R.string.event_dialog_cancel_text, new Object[]{cancelUntil});
        } else {
            // Other methods, such as INSTANT or DISPLAY, count as a scheduled entry being removed
            // rather than a booking being cancelled.
            titleRes = R.string.event_dialog_scheduled_remove_title;
            message = getString(R.string.event_dialog_scheduled_remove_text);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titleRes).setMessage(message).setPositiveButton(R.string.event_dialog_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The value is read from userBookingOpt().a() when the click happens and is pushed
                // as the CourseBooking to cancel.
                CancelBookingDialogFragment.this.bookingSubject.onNext(courseDetail.userBookingOpt().a());
            }
        }).setNegativeButton(R.string.event_dialog_button_no, new DialogInterface.OnClickListener() {
            // Leaves the subject untouched, so declining emits nothing.
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        return builder.create();
    }
}
