/*
 * Binds and unbinds the five view fields of a MapVenueSheetView. bind hands the work to a
 * VenueSheetUnbinder, whose constructor looks up each view by id in source and assigns it to the
 * target. Its unbind later sets those fields to null and drops the target.
 */
package com.zaltalia.views;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class MapVenueSheetView$$ViewBinder<T extends MapVenueSheetView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new VenueSheetUnbinder<>(target, finder, source);
  }

  protected static class VenueSheetUnbinder<T extends MapVenueSheetView> implements Unbinder {
    protected T target;

    protected VenueSheetUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws an exception that names the quoted field when the id is
      // missing or the view has a different type.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.mapsheet_venue_title, "field 'mTitle'", TextView.class);
      target.mSports = finder.findRequiredViewAsType(source, R.id.mapsheet_venue_sports, "field 'mSports'", LinearLayout.class);
      target.mSportsContainer = finder.findRequiredViewAsType(source, R.id.mapsheet_venue_sports_container, "field 'mSportsContainer'", HorizontalScrollView.class);
      target.mMembershipReq = finder.findRequiredViewAsType(source, R.id.mapsheet_venue_membership_req, "field 'mMembershipReq'", LinearLayout.class);
      target.mImage = finder.findRequiredViewAsType(source, R.id.mapsheet_venue_image, "field 'mImage'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mSports = null;
      target.mSportsContainer = null;
      target.mMembershipReq = null;
      target.mImage = null;

      this.target = null;
    }
  }
}
