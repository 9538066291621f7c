/*
 * Binds FilterActivity's view fields to its layout for ButterKnife and clears them again. bind
 * creates a FilterViewUnbinder, whose constructor looks up each view by id and assigns it to the
 * matching field. Its unbind sets the same fields back to null. Every lookup is a required one, so
 * a missing view or a view of the wrong type makes the bind fail.
 */
package com.zaltalia.filter;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The source is the object that views are searched in, and the caller must keep the returned
    // unbinder to clear the fields later.
    return new FilterViewUnbinder<>(target, finder, source);
  }

  protected static class FilterViewUnbinder<T extends FilterActivity> implements Unbinder {
    protected T target;

    protected FilterViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is only used to describe the field in the error when the view is
      // absent or has another type.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.filter_toolbar, "field 'mToolbar'", Toolbar.class);
      target.mRegionSpinner = finder.findRequiredViewAsType(source, R.id.filter_region_selector, "field 'mRegionSpinner'", Spinner.class);
      target.mCityTextList = finder.findRequiredViewAsType(source, R.id.filter_city_list, "field 'mCityTextList'", TextView.class);
      target.mDistrictTextList = finder.findRequiredViewAsType(source, R.id.filter_district_list, "field 'mDistrictTextList'", TextView.class);
      target.mSportTextList = finder.findRequiredViewAsType(source, R.id.filter_sport_list, "field 'mSportTextList'", TextView.class);
      target.mStarttimeTitle = finder.findRequiredViewAsType(source, R.id.filter_starttime_subtitle, "field 'mStarttimeTitle'", TextView.class);
      target.mStarttime = finder.findRequiredViewAsType(source, R.id.filter_starttime, "field 'mStarttime'", SeekBar.class);
      target.mProgress = finder.findRequiredViewAsType(source, R.id.filter_progress, "field 'mProgress'", ProgressBar.class);
      target.mContainer = finder.findRequiredViewAsType(source, R.id.filter_container, "field 'mContainer'", LinearLayout.class);
      target.membershipRadioLayout = finder.findRequiredViewAsType(source, R.id.filter_membership_radio_layout, "field 'membershipRadioLayout'", RadioGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice is rejected, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mRegionSpinner = null;
      target.mCityTextList = null;
      target.mDistrictTextList = null;
      target.mSportTextList = null;
      target.mStarttimeTitle = null;
      target.mStarttime = null;
      target.mProgress = null;
      target.mContainer = null;
      target.membershipRadioLayout = null;

      // Drops the reference to the activity so this unbinder no longer holds it.
      this.target = null;
    }
  }
}
