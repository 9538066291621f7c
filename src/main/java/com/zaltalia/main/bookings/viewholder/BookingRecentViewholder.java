/*
 * Row holder for a recently checked-in booking. The constructor binds its four text views through
 * ButterKnife and registers the holder as the row's click listener. bind fills the views from a
 * course and stores it, so that onClick passes that course to the shared OnBookingClickListener.
 */
package com.zaltalia.main.bookings.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.USCApp;
import com.zaltalia.models.BookedCourse;

import java.text.DateFormat;

public class BookingRecentViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected BookedCourseViewholder.OnBookingClickListener listener;
    BookedCourse course;

    @BindView(R.id.listitem_checkin_text)
    public TextView mRecentText;
    @BindView(R.id.listitem_checkin_title)
    public TextView mTitle;
    @BindView(R.id.listitem_checkin_subtitle)
    public TextView mSubtitle;
    @BindView(R.id.listitem_checkin_time)
    public TextView mTime;

    public BookingRecentViewholder(View itemView, BookedCourseViewholder.OnBookingClickListener listener) {
        super(itemView);
        // This must run before bind, because bind writes to the view fields filled here.
        ButterKnife.bind(this, itemView);

        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    public void bind(BookedCourse course) {
        this.course = course;

        // The venue name fills the format argument of the string resource, which is read through
        // the app instance's resources.
        mRecentText.setText(USCApp.getInstance().getResources().getString(R.string.checkins_recent_text, course.venueName()));

        DateFormat df = DateFormat.getDateTimeInstance();
        mTime.setText(df.format(course.updated()));

        mTitle.setText(course.title());
        mSubtitle.setText(course.venueName());

        // Shows how long ago course.updated() was, measured against the current time, at minute
        // granularity with abbreviated units.
        mTime.setText(DateUtils.getRelativeTimeSpanString(course.updated().getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL));
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(course);
    }

}
