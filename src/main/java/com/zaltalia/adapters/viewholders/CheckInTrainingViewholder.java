/*
 * Displays one Course as a list row with title, booking-status label and thumbnail, and reports
 * taps back to a CourseClickListener. The constructor binds views and registers the holder as the
 * row's click listener. bindCourse must run before a tap, since onClick forwards whatever course
 * was stored last.
 */
package com.zaltalia.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.booking.BookingMethod;
import com.zaltalia.booking.BookingStateResolver;
import com.zaltalia.booking.BookingStatus;
import com.zaltalia.booking.BookingStatusViewFactory;
import com.zaltalia.models.Course;

public class CheckInTrainingViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.listitem_event_title)
    public TextView mTitle;
    @BindView(R.id.listitem_event_image)
    public ImageView mImage;
    @BindView(R.id.listitem_event_booking_status)
    public FrameLayout mBookingStatusContainer;

    protected Course course;
    protected CourseViewholder.CourseClickListener listener;

    public CheckInTrainingViewholder(View view, CourseViewholder.CourseClickListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
        // The whole row is clickable, not just a child view.
        view.setOnClickListener(this);
    }

    /**
     * Recycled holders are rebound with new courses, so every part of the row is reset or replaced
     * here rather than only filled when data exists.
     */
    public void bindCourse(Course course) {
        this.course = course;
        mTitle.setText(course.title());

        BookingMethod bookingMethod = BookingStateResolver.resolve(course);
        BookingStatus bookingStatus = BookingActionFactory.getBookingStatus(course);
        TextView view = BookingStatusViewFactory.createStatusView(
                itemView.getContext(), bookingMethod, bookingStatus);

        // Clears any status label left from the previous course before adding the new one; when
        // createStatusView returns null the container stays empty.
        mBookingStatusContainer.removeAllViews();
        if (view != null) {
            mBookingStatusContainer.addView(view);
        }

        // The isEmpty test runs first so get(0) is never called on an empty list; with no image or
        // no thumbnail the drawable is cleared so an old picture does not stay on a reused row.
        if (course.images().isEmpty() || course.images().get(0).thumbnail() == null) {
            mImage.setImageDrawable(null);
        } else {
            ImageRequest.BUILDER.create(course.images().get(0).thumbnail(), mImage).submit();
        }
    }

    @Override
    public void onClick(View view) {
        // Passes the last bound course; before any bindCourse call this is null.
        listener.onCourseClick(course);
    }
}
