/*
 * Confirmation dialog for checking in to a course. newInstance stores the course as a
 * Parceler-wrapped argument, and onCreateDialog unwraps it to build the message. Tapping OK emits
 * on confirmSubject, which callers watch through getConfirmObservable; Cancel closes the dialog
 * without emitting. For the COURSE type the message adds the time range and sport name under the
 * title, and other types show the title only.
 */
package com.zaltalia.checkIn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.CachedDialogFragment;
import com.zaltalia.booking.CourseType;
import com.zaltalia.booking.CourseTypeResolver;
import com.zaltalia.models.Course;
import com.zaltalia.models.CourseLimitedAbs;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import org.parceler.Parcels;

public class CourseCheckInDialog extends CachedDialogFragment {

    /**
     * A PublishSubject, so a confirm tap made while nobody is subscribed is never replayed to a
     * later subscriber.
     */
    PublishSubject<Object> confirmSubject = PublishSubject.create();

    public static CourseCheckInDialog newInstance(Course course) {
        ArgsBuilder argsBuilder = ArgsBuilder.newBuilder();

        // Parcels.wrap turns the course into a Parcelable so it can travel as an argument;
        // onCreateDialog reads it back with Parcels.unwrap.
        argsBuilder.setCourseDetail(Parcels.wrap(Course.class, course));
        CourseCheckInDialog result = new CourseCheckInDialog();
        argsBuilder.injectInto(result);
        return result;
    }

    public Observable<Object> getConfirmObservable() {
        return confirmSubject;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The unwrapped value is cast to Course but held as CourseLimitedAbs, the type through
        // which the title, date and sport accessors below are called.
        CourseLimitedAbs course = (Course) Parcels.unwrap(ArgsBuilder.getCourseDetail(this));

        StringBuilder bookingDialogBuilder = new StringBuilder(course.title());

        // Only CourseType.COURSE gets the extra lines: one with the start to end time, abbreviated
        // and without the date, and one with the sport name, each after a newline.
        if (CourseTypeResolver.resolve(course) == CourseType.COURSE) {
            bookingDialogBuilder
                    .append("\n")
                    .append(DateUtils
                            .formatDateRange(getContext(),
                                    course.getStartTimeDate().getTime(),
                                    course.getEndTimeDate().getTime(),
                                    DateUtils.FORMAT_ABBREV_TIME | DateUtils.FORMAT_SHOW_TIME))
                    .append("\n")
                    .append(course.sport().name())
            ;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.checkin_dialog_title)
                .setMessage(bookingDialogBuilder.toString())
                .setPositiveButton(R.string.dialog_ok,
                        (dialog, which) -> confirmSubject.onNext(new Object()))
                .setNegativeButton(R.string.profile_logout_dialog_cancel, (d, w) -> {
                });

        return builder.create();
    }
}
