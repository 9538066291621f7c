/*
 * Binds a Course into a list row and reports taps on the whole row to a CourseClickListener. bind
 * runs the base class binding, keeps the course for onClick, then fills the venue, time,
 * membership badges and thumbnail. Venue and memberships are overridable hooks, and subclasses may
 * replace them. A tap reports whatever course was bound last, so a recycled row reports its
 * current item.
 */
package com.zaltalia.adapters.viewholders;

import android.view.View;

import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.booking.CourseType;
import com.zaltalia.booking.CourseTypeResolver;
import com.zaltalia.models.Course;
import com.zaltalia.models.CourseWithBookingStatusAbs;
import com.zaltalia.views.MembershipLevelView;

public class CourseViewholder extends CourseViewholderAbs implements View.OnClickListener {

    protected Course course;

    protected CourseClickListener listener;

    public CourseViewholder(View itemView, CourseClickListener listener) {
        super(itemView);

        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public void bind(Course course) {
        super.bind(course);
        this.course = course;

        bindVenue(course);

        // Only course-type items show a time, and for them the Course is cast to
        // CourseWithBookingStatusAbs, so those items must be that subtype.
        if (CourseTypeResolver.resolve(course)==CourseType.COURSE) {
            formatTimeOrRelative((CourseWithBookingStatusAbs) course);
        } else {
            mTime.setVisibility(View.GONE);
        }

        bindMemberships(course);

        if(!course.images().isEmpty() && course.images().get(0).thumbnail() != null){
            ImageRequest.BUILDER
                    .create(course.images().get(0).thumbnail(),
                            mImage)
                    .submit();
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous item's picture
            // when this item has no image or no thumbnail.
            mImage.setImageDrawable(null);
        }


    }

    protected void bindMemberships(Course course) {
        // Rows are reused, so old badges are removed first; without this, badges would pile up
        // across binds.
        mMembershipReq.removeAllViews();
        for(String s: course.membershipsRequired()){
            if(itemView!=null)
                mMembershipReq.addView(new MembershipLevelView(itemView.getContext(), s));
        }
    }

    protected void bindVenue(Course course) {
        mVenue.setText(course.venue().name() + " - " + course.venue().location().district().name());
    }

    @Override
    public void onClick(View v) {
        listener.onCourseClick(course);
    }

    public interface CourseClickListener {
        void onCourseClick(Course model);
    }

}
