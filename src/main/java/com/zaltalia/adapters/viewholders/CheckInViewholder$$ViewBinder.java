/*
 * Looks up the title, subtitle, time and optional sport-logo views of a CheckInViewholder, and
 * clears them again on unbind. The unbinder keeps its target until unbind runs, and subclasses
 * such as the recent-check-in binder build on it.
 */
package com.zaltalia.adapters.viewholders;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class CheckInViewholder$$ViewBinder<T extends CheckInViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new CheckInUnbinder<>(target, finder, source);
  }

  protected static class CheckInUnbinder<T extends CheckInViewholder> implements Unbinder {
    protected T target;

    protected CheckInUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups fail when the view is absent or has another type.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.listitem_checkin_title, "field 'mTitle'", TextView.class);
      target.mSubtitle = finder.findRequiredViewAsType(source, R.id.listitem_checkin_subtitle, "field 'mSubtitle'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.listitem_checkin_time, "field 'mTime'", TextView.class);
      // The logo is looked up as optional, so a layout without this id leaves mLogo null, which is
      // why the field is marked Nullable.
      target.mLogo = finder.findOptionalViewAsType(source, R.id.listitem_checkin_sport_logo, "field 'mLogo'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already nulled and throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mSubtitle = null;
      target.mTime = null;
      target.mLogo = null;

      this.target = null;
    }
  }
}
