/*
 * Looks up the seven views shared by CourseViewholderAbs rows, from title through booking-status
 * container, and clears them on unbind. Every lookup is required, so a course row layout must
 * contain all seven ids with the matching view types.
 */
package com.zaltalia.adapters.viewholders;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class CourseViewholderAbs$$ViewBinder<T extends CourseViewholderAbs> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new CourseUnbinder<>(target, finder, source);
  }

  protected static class CourseUnbinder<T extends CourseViewholderAbs> implements Unbinder {
    protected T target;

    protected CourseUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at bind time when an id is missing or the view is not of the
      // stated class, instead of leaving a null field.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.listitem_event_title, "field 'mTitle'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.listitem_event_time, "field 'mTime'", TextView.class);
      target.mSport = finder.findRequiredViewAsType(source, R.id.listitem_event_sport, "field 'mSport'", TextView.class);
      target.mVenue = finder.findRequiredViewAsType(source, R.id.listitem_event_venue, "field 'mVenue'", TextView.class);
      target.mMembershipReq = finder.findRequiredViewAsType(source, R.id.listitem_event_membership_req, "field 'mMembershipReq'", LinearLayout.class);
      target.mImage = finder.findRequiredViewAsType(source, R.id.listitem_event_image, "field 'mImage'", ImageView.class);
      target.mBookingStatusContainer = finder.findRequiredViewAsType(source, R.id.listitem_event_booking_status, "field 'mBookingStatusContainer'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Repeated unbind is rejected: after the first call target is null and this line throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mTime = null;
      target.mSport = null;
      target.mVenue = null;
      target.mMembershipReq = null;
      target.mImage = null;
      target.mBookingStatusContainer = null;

      // Dropping the reference lets the holder be collected and marks the bindings as cleared.
      this.target = null;
    }
  }
}
