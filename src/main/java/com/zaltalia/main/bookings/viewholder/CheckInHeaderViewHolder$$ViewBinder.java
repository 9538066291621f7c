/*
 * ButterKnife view binder for CheckInHeaderViewHolder. bind builds an unbinder that looks up the
 * header text view by id and stores it in monthNameTextView. unbind nulls that field and throws if
 * it is called a second time.
 */
package com.zaltalia.main.bookings.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public final class CheckInHeaderViewHolder$$ViewBinder implements ViewBinder<CheckInHeaderViewHolder> {

    private static final class HeaderViewHolderUnbinder implements Unbinder {
        private CheckInHeaderViewHolder target;

        @Override
        public void unbind() {
            CheckInHeaderViewHolder target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.monthNameTextView = null;
                this.target = null;
            }
        }

        HeaderViewHolderUnbinder(CheckInHeaderViewHolder target, Finder finder, Object source) {
            this.target = target;
            // The lookup fails if the source has no TextView with this id, so the header layout
            // must provide it.
            target.monthNameTextView = finder.findRequiredViewAsType(source, R.id.check_in_header_text_view, "field 'monthNameTextView'", TextView.class);
        }
    }

    @Override
    public Unbinder bind(Finder finder, CheckInHeaderViewHolder target, Object source) {
        return new HeaderViewHolderUnbinder(target, finder, source);
    }
}
