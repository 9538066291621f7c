/*
 * Row holder for one booked course. The constructor restyles the inherited image view as a padded
 * 40dp icon. onItemClick fills the row from a course, choosing relative time or a date range from
 * the course type, the booking status and whether the relevant day is today. It stores the course
 * so that onClick hands that same course to the OnBookingClickListener.
 */
package com.zaltalia.main.bookings.viewholder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.CourseViewholderAbs;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.booking.BookingStatus;
import com.zaltalia.booking.CourseType;
import com.zaltalia.booking.CourseTypeResolver;
import com.zaltalia.booking.DateHelper;
import com.zaltalia.models.BookedCourse;
import com.zaltalia.models.CourseWithBookingStatusAbs;

/**
 * @brief a booking list item
 */
public class BookedCourseViewholder extends CourseViewholderAbs implements View.OnClickListener {

    protected OnBookingClickListener listener;
    protected BookedCourse course;

    public BookedCourseViewholder(View itemView, OnBookingClickListener listener) {
        super(itemView);

        mImage.setBackgroundResource(R.drawable.sport_bg);

        int padding = AppUtils.dpToPx(10);
        mImage.setPadding(padding, padding, padding, padding);

        // This cast requires mImage to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImage.getLayoutParams();
        params.width = params.height = AppUtils.dpToPx(40);
        mImage.setLayoutParams(params);

        this.listener = listener;
    }

    /**
     * Despite its name this is the bind step. It must run before any click, since onClick reads
     * the course stored here.
     */
    public void onItemClick(BookedCourse course) {
        super.bind(course);

        this.course = course;

        CourseType courseTye = CourseTypeResolver.resolve(course);

        if(courseTye == CourseType.COURSE) {
            formatTimeOrRelative(course);
        }
        else {
            // The cast requires the bound course to also be a CourseWithBookingStatusAbs.
            BookingStatus status = BookingActionFactory.getBookingStatus((CourseWithBookingStatusAbs) course);

            if(status == BookingStatus.CHECKEDIN) {
                // checked in: either the check-in time or the start time, depending on the start date
                if(BookingActionFactory.isToday(course.getStartTimeDate())) formatRelativeTime(course.updated().getTime());
                else formatRelativeTime(course.getStartTimeDate().getTime());
            }
            else if(BookingActionFactory.isToday(course.getEndTimeDate())) {
                // A booking that is not checked in but ends today shows its time relative to its
                // start.
                formatRelativeTime(course.getStartTimeDate().getTime());
            }
            else {
                // Any other booking shows its date span with abbreviated names, numeric date and
                // weekday.
                formatDateRange(course, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
            }
        }

        mVenue.setText(course.venueName() + " - " + course.districtName());

        // The icon is requested only when iconOpt().b() is true. Otherwise the image is cleared,
        // so a reused row does not keep an earlier course's icon.
        if(course.sport().iconOpt().b()) {
            ImageRequest.BUILDER.create(course.sport().iconOpt().a(), mImage).submit();
        }
        else {
            mImage.setImageDrawable(null);
        }

        // The listener is set on every bind and points at this holder, which reads the course most
        // recently stored.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(course);
    }

    public interface OnBookingClickListener {

        void onItemClick(BookedCourse course);

    }

}
