/*
 * Looks up the title, image and booking-status container of a CheckInTrainingViewholder through a
 * ButterKnife Finder and clears them again on unbind. Each unbinder owns one target from
 * construction until unbind sets it to null.
 */
package com.zaltalia.adapters.viewholders;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class CheckInTrainingViewholder$$ViewBinder<T extends CheckInTrainingViewholder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new CheckInTrainingUnbinder<>(target, finder, source);
  }

  protected static class CheckInTrainingUnbinder<T extends CheckInTrainingViewholder> implements Unbinder {
    protected T target;

    protected CheckInTrainingUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // All three lookups are required, so a layout without any of these ids, or with a view of
      // another type, makes binding fail here rather than leave a null field.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.listitem_event_title, "field 'mTitle'", TextView.class);
      target.mImage = finder.findRequiredViewAsType(source, R.id.listitem_event_image, "field 'mImage'", ImageView.class);
      target.mBookingStatusContainer = finder.findRequiredViewAsType(source, R.id.listitem_event_booking_status, "field 'mBookingStatusContainer'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind: once target has been nulled below, any further call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mImage = null;
      target.mBookingStatusContainer = null;

      this.target = null;
    }
  }
}
