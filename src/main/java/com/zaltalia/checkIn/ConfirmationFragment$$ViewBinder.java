/*
 * Binds and unbinds the fourteen view fields of a ConfirmationFragment for ButterKnife. bind looks
 * up each field's view by its id in source through the Finder, and returns a FieldUnbinder that
 * keeps the target. unbind later nulls those same fields, so the fragment stops holding views that
 * are gone. A view that is missing or of the wrong type fails at bind time through the required
 * lookups, and the error message includes the quoted field name.
 */
package com.zaltalia.checkIn;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class ConfirmationFragment$$ViewBinder<T extends ConfirmationFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new FieldUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between bind and unbind. A null target means the bindings have already
   * been cleared.
   */
  protected static class FieldUnbinder<T extends ConfirmationFragment> implements Unbinder {
    protected T target;

    protected FieldUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mVenueName = finder.findRequiredViewAsType(source, R.id.confirm_venue_name, "field 'mVenueName'", TextView.class);
      target.mVenueDistrict = finder.findRequiredViewAsType(source, R.id.confirm_venue_district, "field 'mVenueDistrict'", TextView.class);
      target.mMemberPicture = finder.findRequiredViewAsType(source, R.id.confirm_member_picture, "field 'mMemberPicture'", ImageView.class);
      target.mTimeDate = finder.findRequiredViewAsType(source, R.id.confirm_member_time, "field 'mTimeDate'", TextView.class);
      target.mTimeCounter = finder.findRequiredViewAsType(source, R.id.confirm_member_timer, "field 'mTimeCounter'", TextView.class);
      target.mMemberName = finder.findRequiredViewAsType(source, R.id.confirm_member_name, "field 'mMemberName'", TextView.class);
      target.mMembership = finder.findRequiredViewAsType(source, R.id.confirm_membership, "field 'mMembership'", TextView.class);
      // Looked up as a plain View with no type check, like mShare below.
      target.mCodeContainer = finder.findRequiredView(source, R.id.confirm_code_container, "field 'mCodeContainer'");
      target.mCode = finder.findRequiredViewAsType(source, R.id.confirm_code, "field 'mCode'", TextView.class);
      target.mSportName = finder.findRequiredViewAsType(source, R.id.confirm_sport_name, "field 'mSportName'", TextView.class);
      target.mCourseSegment = finder.findRequiredViewAsType(source, R.id.confirm_course_segment, "field 'mCourseSegment'", LinearLayout.class);
      target.mCourseName = finder.findRequiredViewAsType(source, R.id.confirm_course_name, "field 'mCourseName'", TextView.class);
      target.mCourseTime = finder.findRequiredViewAsType(source, R.id.confirm_course_time, "field 'mCourseTime'", TextView.class);
      target.mShare = finder.findRequiredView(source, R.id.confirm_share, "field 'mShare'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws instead of repeating silently, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mVenueName = null;
      target.mVenueDistrict = null;
      target.mMemberPicture = null;
      target.mTimeDate = null;
      target.mTimeCounter = null;
      target.mMemberName = null;
      target.mMembership = null;
      target.mCodeContainer = null;
      target.mCode = null;
      target.mSportName = null;
      target.mCourseSegment = null;
      target.mCourseName = null;
      target.mCourseTime = null;
      target.mShare = null;

      // Dropping the reference lets the fragment be collected, and it is what makes the check
      // above fire on a repeat call.
      this.target = null;
    }
  }
}
