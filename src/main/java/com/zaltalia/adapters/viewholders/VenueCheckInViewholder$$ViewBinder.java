/*
 * Looks up the title, subtitle and sport logo of a VenueCheckInViewholder and clears them on
 * unbind, using the same view ids as the other check-in rows.
 */
package com.zaltalia.adapters.viewholders;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class VenueCheckInViewholder$$ViewBinder<T extends VenueCheckInViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new VenueCheckInUnbinder<>(target, finder, source);
  }

  protected static class VenueCheckInUnbinder<T extends VenueCheckInViewholder> implements Unbinder {
    protected T target;

    protected VenueCheckInUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.listitem_checkin_title, "field 'mTitle'", TextView.class);
      target.mSubtitle = finder.findRequiredViewAsType(source, R.id.listitem_checkin_subtitle, "field 'mSubtitle'", TextView.class);
      // Here the logo lookup is required, unlike the check-in binders, so a layout without this id
      // makes binding fail.
      target.mLogo = finder.findRequiredViewAsType(source, R.id.listitem_checkin_sport_logo, "field 'mLogo'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws IllegalStateException because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mSubtitle = null;
      target.mLogo = null;

      this.target = null;
    }
  }
}
