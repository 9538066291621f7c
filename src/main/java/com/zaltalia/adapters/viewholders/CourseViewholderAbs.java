/*
 * Base list row for a course with booking status, offering helpers that fill the time view as a
 * date range or a relative time. The constructor binds the views and sets up a reusable
 * StringBuilder and Formatter plus a fixed date cutoff. bind fills title, sport and booking
 * status. Subclasses choose which time helper to call and can turn off the status label through
 * showsBookingStatus.
 */
package com.zaltalia.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.USCApp;
import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.booking.BookingMethod;
import com.zaltalia.booking.BookingStateResolver;
import com.zaltalia.booking.BookingStatus;
import com.zaltalia.booking.BookingStatusViewFactory;
import com.zaltalia.booking.DateHelper;
import com.zaltalia.models.CourseWithBookingStatusAbs;

import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public abstract class CourseViewholderAbs extends RecyclerView.ViewHolder {

    /**
     * Midnight six days after the day the holder was built; set once and not refreshed while the
     * holder lives.
     */
    private Date cutoffDate;
    /**
     * Shared buffer that timeFormatter writes into, so each formatted range reuses the same
     * builder.
     */
    private StringBuilder timeBuilder;
    private Formatter timeFormatter;

    @BindView(R.id.listitem_event_title)
    public TextView mTitle;
    @BindView(R.id.listitem_event_time)
    public TextView mTime;
    @BindView(R.id.listitem_event_sport)
    public TextView mSport;
    @BindView(R.id.listitem_event_venue)
    public TextView mVenue;
    @BindView(R.id.listitem_event_membership_req)
    public LinearLayout mMembershipReq;
    @BindView(R.id.listitem_event_image)
    public ImageView mImage;
    @BindView(R.id.listitem_event_booking_status)
    public FrameLayout mBookingStatusContainer;

    public CourseViewholderAbs(View view) {
        super(view);
        ButterKnife.bind(this, view);
        timeBuilder = new StringBuilder(50);
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

        // Example: built on a Monday at 15:20, the calendar is moved to Monday 00:00:00.000, then
        // six days ahead, giving a cutoff of Sunday 00:00 of the same week.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, 6);
        cutoffDate = cal.getTime();
    }

    public void bind(CourseWithBookingStatusAbs course) {
        mTitle.setText(course.title());
        if (course.sport() != null) {
            mSport.setText(course.sport().name());
        } else {
            // Clears the sport text on a reused row when the course has no sport.
            mSport.setText("");
        }

        // The container is emptied even when status is hidden, so a label from an earlier course
        // never stays on a recycled row.
        mBookingStatusContainer.removeAllViews();
        if (showsBookingStatus()) {
            BookingMethod bookingMethod = BookingStateResolver.resolve(course);
            BookingStatus bookingStatus = BookingActionFactory.getBookingStatus(course);
            TextView view = BookingStatusViewFactory.createStatusView(
                    itemView.getContext(), bookingMethod, bookingStatus);
            if (view != null) {
                mBookingStatusContainer.addView(view);
            }
        }
    }

    /**
     * Builds flags for time, weekday, abbreviated and numeric forms, then adds the date only for
     * courses starting at or after the cutoff; with a Sunday 00:00 cutoff, a Saturday course shows
     * weekday and time, a Sunday course also shows its date.
     */
    protected void formatStartTime(CourseWithBookingStatusAbs course) {
        int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_TIME
                | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL;
        // Courses starting after the cutoff also show their date
        if (!course.getStartTimeDate().before(cutoffDate)) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        }
        formatDateRange(course, flags);
    }

    /**
     * When BookingActionFactory.isToday says the start is today, shows a relative time; otherwise
     * falls back to the weekday and date range format.
     */
    protected void formatTimeOrRelative(CourseWithBookingStatusAbs course) {
        if (BookingActionFactory.isToday(course.getStartTimeDate())) {
            formatRelativeTime(course.getStartTimeDate().getTime());
        } else {
            formatStartTime(course);
        }
    }

    protected void formatDateRange(CourseWithBookingStatusAbs course, int flags) {
        // The formatter appends to timeBuilder, so the buffer is emptied first or the new range
        // would be joined to the previous one.
        timeBuilder.setLength(0);
        String startTime = DateUtils.formatDateRange(
                USCApp.getInstance(),
                timeFormatter,
                course.getStartTimeDate().getTime(),
                course.getEndTimeDate().getTime(),
                flags).toString();
        mTime.setText(startTime);
        mTime.setVisibility(View.VISIBLE);
    }

    protected void formatRelativeTime(long milliseconds) {
        // Relative to the current time with minute resolution, so anything under a minute is not
        // shown in seconds.
        mTime.setText(DateUtils.getRelativeTimeSpanString(milliseconds, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));
    }

    /**
     * Hook that subclasses can override to return false and leave the status container empty.
     */
    protected boolean showsBookingStatus() {
        return true;
    }
}
