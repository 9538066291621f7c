/*
 * ButterKnife view binder for BookingRecentViewholder. bind creates an unbinder whose constructor
 * looks up four text views by id in the source and writes them into the holder's public fields.
 * unbind clears those fields again, and each unbinder can be unbound only once.
 */
package com.zaltalia.main.bookings.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class BookingRecentViewholder$$ViewBinder<T extends BookingRecentViewholder> implements ViewBinder<T> {

    /**
     * Simple unbinder for the RecyclerView.ViewHolder
     */
    protected static class RecentViewholderUnbinder<T extends BookingRecentViewholder> implements Unbinder {
        protected T target;

        protected RecentViewholderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails if the view with that id is missing or is not a TextView, so the
            // row layout must contain all four.
            target.mRecentText = finder.findRequiredViewAsType(source, R.id.listitem_checkin_text, "field 'mRecentText'", TextView.class);
            target.mTitle = finder.findRequiredViewAsType(source, R.id.listitem_checkin_title, "field 'mTitle'", TextView.class);
            target.mSubtitle = finder.findRequiredViewAsType(source, R.id.listitem_checkin_subtitle, "field 'mSubtitle'", TextView.class);
            target.mTime = finder.findRequiredViewAsType(source, R.id.listitem_checkin_time, "field 'mTime'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target reference is cleared at the end of the first unbind, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mRecentText = null;
            target.mTitle = null;
            target.mSubtitle = null;
            target.mTime = null;

            this.target = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new RecentViewholderUnbinder<>(target, finder, source);
    }

}
