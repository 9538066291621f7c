/*
 * Offers to phone the venue or add the course, with a third button that closes the dialog.
 * newInstance stores the CourseDetail in the arguments through Parcels and ArgsBuilder, and
 * onCreateDialog builds the message from the cancel deadline and the venue phone. The call button
 * pushes the phone number to phoneSubject, and the add button pushes the course id to idSubject.
 * Each button feeds its own stream, so callers subscribe to phoneObservable and idObservable
 * separately.
 */
package com.zaltalia.courseDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.CachedDialogFragment;
import com.zaltalia.models.CourseDetail;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Maybe;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhoneCallDialogFragment extends CachedDialogFragment {
    /**
     * PublishSubjects do not replay, so both subscriptions must exist before a button can be
     * pressed.
     */
    PublishSubject<Integer> idSubject = PublishSubject.create();
    PublishSubject<String> phoneSubject = PublishSubject.create();

    public static PhoneCallDialogFragment newInstance(CourseDetail courseDetail) {
        ArgsBuilder newBuilder = ArgsBuilder.newBuilder();
        newBuilder.setCourseDetail(Parcels.wrap(CourseDetail.class, courseDetail));
        PhoneCallDialogFragment phoneCallDialogFragment = new PhoneCallDialogFragment();
        newBuilder.injectInto(phoneCallDialogFragment);
        return phoneCallDialogFragment;
    }

    /**
     * Yields the course id at most once, and only when the add button is pressed.
     */
    public Maybe<Integer> idObservable() {
        return this.idSubject.firstElement();
    }

    /**
     * Yields the venue phone number at most once, and only when the call button is pressed.
     */
    public Maybe<String> phoneObservable() {
        return this.phoneSubject.firstElement();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final CourseDetail courseDetail = (CourseDetail) Parcels.unwrap(ArgsBuilder.getCourseDetail(this));
        // Stays empty unless cancelUntilOpt().b() is true. In that case the Date from a() is
        // formatted with a medium date and a short time.
        String cancelUntil = "";
        if (courseDetail.cancelUntilOpt().b()) {
            cancelUntil = SimpleDateFormat.getDateTimeInstance(2, 3).format((Date) courseDetail.cancelUntilOpt().a());
        }
        // The cancel deadline fills the first placeholder and the venue phone the second.
        // courseDetail.venue() must not be null here.
        String string = getString(R.string.event_dialog_call_text, new Object[]{cancelUntil, courseDetail.venue().phone()});
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.event_rsvp_phone).setMessage(string).setPositiveButton(R.string.event_dialog_button_call, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The phone is read again when the click happens. The subscriber decides how to
                // dial it.
                PhoneCallDialogFragment.this.phoneSubject.onNext(courseDetail.venue().phone());
            }
        }).setNeutralButton(R.string.dialog_add, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Emits the course id for adding, the same value that BookingDialogFragment emits
                // on confirm.
                PhoneCallDialogFragment.this.idSubject.onNext(courseDetail.id());
            }
        }).setNegativeButton(R.string.event_dialog_button_close, new DialogInterface.OnClickListener() {
            // Closing leaves both subjects untouched, so neither Maybe completes.
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        return builder.create();
    }
}
