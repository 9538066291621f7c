/*
 * Binds the views of a CheckInRecentViewholder by reusing the base check-in binder for the shared
 * fields and then adding the mRecentText view on top of them.
 */
package com.zaltalia.adapters.viewholders;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaltalia.R;

public class CheckInRecentViewholder$$ViewBinder<T extends CheckInRecentViewholder> extends CheckInViewholder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new CheckInRecentUnbinder<>(target, finder, source);
  }

  protected static class CheckInRecentUnbinder<T extends CheckInRecentViewholder> extends CheckInUnbinder<T> {
    protected CheckInRecentUnbinder(T target, Finder finder, Object source) {
      // The superclass constructor runs first and binds mTitle, mSubtitle, mTime and mLogo, so
      // only the extra text view is looked up here.
      super(target, finder, source);

      target.mRecentText = finder.findRequiredViewAsType(source, R.id.listitem_checkin_text, "field 'mRecentText'", TextView.class);
    }

    @Override public void unbind() {
      // The target is copied to a local before super.unbind(), because the parent clears
      // this.target to null and the field could no longer be reached afterwards.
      T target = this.target;

      super.unbind();
      target.mRecentText = null;
    }
  }
}
