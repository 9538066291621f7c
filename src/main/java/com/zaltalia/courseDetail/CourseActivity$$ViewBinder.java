/*
 * Connects CourseActivity's view fields and click handlers to the views of its inflated layout,
 * and later undoes that wiring. bind does no lookups itself; it returns a CourseBinding whose
 * constructor does all the work. The constructor finds each view by resource id through the
 * Finder, stores it in the matching target field, and sets debounced click listeners on three of
 * those views. The binding keeps the target and those three views so unbind can null the target's
 * fields and remove the listeners. unbind works once per binding.
 */
package com.zaltalia.courseDetail;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.gms.maps.MapView;
import com.zaltalia.R;

public class CourseActivity$$ViewBinder<T extends CourseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is fully wired on return, because CourseBinding's constructor does
    // every lookup and listener registration eagerly.
    return new CourseBinding<T>(target, finder, source);
  }

  /**
   * Holds what unbind needs: the target whose fields were filled and the three views that carry
   * click listeners.
   */
  protected static class CourseBinding<T extends CourseActivity> implements Unbinder {
    /**
     * unbind sets this to null, and a second unbind call detects that and throws.
     */
    protected T target;

    /**
     * The view found for the RSVP button, kept only so unbind can take its listener off again.
     */
    private View rsvpClickView;

    /**
     * The view found for the add-to-calendar button, kept for the same listener removal.
     */
    private View calendarClickView;

    /**
     * The share button view has no field on the target, so this reference is the only one unbind
     * can use to clear its listener.
     */
    private View shareClickView;

    protected CourseBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field, so a missing id or a view of another type is
      // reported against the field in the finder's error.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.event_toolbar, "field 'mToolbar'", Toolbar.class);
      target.mToolbarLayout = finder.findRequiredViewAsType(source, R.id.event_toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
      // mContent is declared as a plain View, so it is found without a type check.
      target.mContent = finder.findRequiredView(source, R.id.event_content, "field 'mContent'");
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.event_progress, "field 'mProgressBar'", ProgressBar.class);
      target.mBanner = finder.findRequiredViewAsType(source, R.id.event_banner, "field 'mBanner'", ImageView.class);
      target.mFreeSpots = finder.findRequiredViewAsType(source, R.id.event_spots, "field 'mFreeSpots'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.event_time, "field 'mTime'", TextView.class);
      target.mSport = finder.findRequiredViewAsType(source, R.id.event_sport, "field 'mSport'", TextView.class);
      target.mVenue = finder.findRequiredViewAsType(source, R.id.event_venue, "field 'mVenue'", TextView.class);
      target.mImportantInfoLabel = finder.findRequiredViewAsType(source, R.id.event_important_info_label, "field 'mImportantInfoLabel'", TextView.class);
      target.mImportantInfo = finder.findRequiredViewAsType(source, R.id.event_important_info, "field 'mImportantInfo'", TextView.class);
      target.mOpeningTimesLabel = finder.findRequiredViewAsType(source, R.id.event_opening_times_label, "field 'mOpeningTimesLabel'", TextView.class);
      target.mOpeningTimes = finder.findRequiredViewAsType(source, R.id.event_opening_times, "field 'mOpeningTimes'", TextView.class);
      target.mDetailsLabel = finder.findRequiredViewAsType(source, R.id.event_details_label, "field 'mDetailsLabel'", TextView.class);
      target.mDetails = finder.findRequiredViewAsType(source, R.id.event_details, "field 'mDetails'", TextView.class);
      target.mAddress = finder.findRequiredViewAsType(source, R.id.event_address, "field 'mAddress'", TextView.class);
      target.additionalInfoLabelText = finder.findRequiredViewAsType(source, R.id.additional_info_label, "field 'additionalInfoLabelText'", TextView.class);
      target.additionalInfoText = finder.findRequiredViewAsType(source, R.id.event_additional_info, "field 'additionalInfoText'", TextView.class);
      target.mWebsite = finder.findRequiredViewAsType(source, R.id.website, "field 'mWebsite'", TextView.class);
      target.mMembershipReq = finder.findRequiredViewAsType(source, R.id.event_membership_req, "field 'mMembershipReq'", LinearLayout.class);
      target.mBookingStatusContainer = finder.findRequiredViewAsType(source, R.id.event_booking_status_text, "field 'mBookingStatusContainer'", FrameLayout.class);
      // A single lookup serves both the field and the click handler, and the description mentions
      // both.
      view = finder.findRequiredView(source, R.id.event_rsvp_button, "field 'mRsvpButton' and method 'onRsvp'");
      // castView reuses the view already found, converting it to the field's type instead of
      // searching the layout again.
      target.mRsvpButton = finder.castView(view, R.id.event_rsvp_button, "field 'mRsvpButton'");
      rsvpClickView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
      // tap does not call onRsvp twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
                                @Override
                                public void doClick(View view) {
                                  target.onRsvp();
                                }
                              });
      view = finder.findRequiredView(source, R.id.event_add_to_calendar_button, "field 'addToCalendarButton' and method 'onAddToCalendar'");
      target.addToCalendarButton = finder.castView(view, R.id.event_add_to_calendar_button, "field 'addToCalendarButton'");
      calendarClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
                                @Override
                                public void doClick(View view) {
                                  target.onAddToCalendar();
                                }
                              });
      target.mAccountStatus = finder.findRequiredViewAsType(source, R.id.account_status, "field 'mAccountStatus'", TextView.class);
      target.map = finder.findRequiredViewAsType(source, R.id.event_map, "field 'map'", MapView.class);
      target.courseNameTextView = finder.findRequiredViewAsType(source, R.id.course_name_text_view, "field 'courseNameTextView'", TextView.class);
      // This lookup serves only the click handler, so no target field is set.
      view = finder.findRequiredView(source, R.id.share_button, "method 'onShareVenueButtonClick'");
      shareClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onShareVenueButtonClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same binding ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field assigned in the constructor is set back to null so the target stops referencing
      // the views.
      target.mToolbar = null;
      target.mToolbarLayout = null;
      target.mContent = null;
      target.mProgressBar = null;
      target.mBanner = null;
      target.mFreeSpots = null;
      target.mTime = null;
      target.mSport = null;
      target.mVenue = null;
      target.mImportantInfoLabel = null;
      target.mImportantInfo = null;
      target.mOpeningTimesLabel = null;
      target.mOpeningTimes = null;
      target.mDetailsLabel = null;
      target.mDetails = null;
      target.mAddress = null;
      target.additionalInfoLabelText = null;
      target.additionalInfoText = null;
      target.mWebsite = null;
      target.mMembershipReq = null;
      target.mBookingStatusContainer = null;
      target.mRsvpButton = null;
      target.addToCalendarButton = null;
      target.mAccountStatus = null;
      target.map = null;
      target.courseNameTextView = null;

      // Taking the listeners off stops the views from calling into a target whose fields are now
      // null.
      rsvpClickView.setOnClickListener(null);
      rsvpClickView = null;
      calendarClickView.setOnClickListener(null);
      calendarClickView = null;
      shareClickView.setOnClickListener(null);
      shareClickView = null;

      // Nulling the target last is what makes a repeated unbind call throw at the check above.
      this.target = null;
    }
  }
}
