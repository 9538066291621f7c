/*
 * Course row that keeps all of CourseViewholder's binding and click handling but hides the venue
 * text and the membership badges, so a course bound here needs no venue data.
 */
package com.zaltalia.adapters.viewholders;

import android.view.View;

import com.zaltalia.models.Course;

public class CourseNoVenueViewholder extends CourseViewholder {
    public CourseNoVenueViewholder(View itemView, CourseClickListener listener) {
        super(itemView, listener);
    }

    @Override
    protected void bindVenue(Course course) {
        mVenue.setVisibility(View.GONE);
    }

    @Override
    protected void bindMemberships(Course course) {
        mMembershipReq.setVisibility(View.GONE);
    }
}
