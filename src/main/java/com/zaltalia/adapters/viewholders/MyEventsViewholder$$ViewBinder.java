/*
 * Looks up the title, subtitle, time and optional logo of a MyEventsViewholder, using the same
 * view ids as the check-in rows, and clears them on unbind.
 */
package com.zaltalia.adapters.viewholders;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class MyEventsViewholder$$ViewBinder<T extends MyEventsViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MyEventsUnbinder<>(target, finder, source);
  }

  protected static class MyEventsUnbinder<T extends MyEventsViewholder> implements Unbinder {
    protected T target;

    protected MyEventsUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTitle = finder.findRequiredViewAsType(source, R.id.listitem_checkin_title, "field 'mTitle'", TextView.class);
      target.mSubtitle = finder.findRequiredViewAsType(source, R.id.listitem_checkin_subtitle, "field 'mSubtitle'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.listitem_checkin_time, "field 'mTime'", TextView.class);
      // Only the logo is optional, so a layout without it leaves mLogo null instead of failing the
      // bind.
      target.mLogo = finder.findOptionalViewAsType(source, R.id.listitem_checkin_sport_logo, "field 'mLogo'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice throws IllegalStateException, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mSubtitle = null;
      target.mTime = null;
      target.mLogo = null;

      this.target = null;
    }
  }
}
