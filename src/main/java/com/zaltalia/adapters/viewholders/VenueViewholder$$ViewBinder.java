/*
 * Sets the view fields of a VenueViewholder to views found by ID in the given source, and clears
 * them again on unbind. bind creates an unbinder whose constructor does the lookups. Each lookup
 * is required and typed, so a missing view or a view of another class fails at bind time, and the
 * message names the field. unbind nulls every field and then its own target, so a second unbind
 * throws.
 */
package com.zaltalia.adapters.viewholders;

import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public class VenueViewholder$$ViewBinder<T extends VenueViewholder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new VenueViewholder$$ViewBinder.VenueViewHolderUnbinder<>(target, finder, source);
    }

    protected static class VenueViewHolderUnbinder<T extends VenueViewholder> implements Unbinder {
        protected T target;

        protected VenueViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted field name is only a description, used in the error message when the view
            // is missing or has the wrong type.
            target.mTitle = finder.findRequiredViewAsType(source, R.id.listitem_venue_title, "field 'mTitle'", TextView.class);
            target.mDistrict = finder.findRequiredViewAsType(source, R.id.listitem_venue_district, "field 'mDistrict'", TextView.class);
            target.mDistance = finder.findRequiredViewAsType(source, R.id.listitem_venue_distance, "field 'mDistance'", TextView.class);
            target.mSports = finder.findRequiredViewAsType(source, R.id.listitem_venue_sports, "field 'mSports'", LinearLayout.class);
            target.mMembershipReq = finder.findRequiredViewAsType(source, R.id.listitem_venue_membership_req, "field 'mMembershipReq'", LinearLayout.class);
            target.mImage = finder.findRequiredViewAsType(source, R.id.listitem_venue_image, "field 'mImage'", ImageView.class);
            target.favoriteButton = finder.findRequiredViewAsType(source, R.id.add_to_favorite_button, "field 'favoriteButton'", AppCompatImageView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated unbind fails loudly instead of
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitle = null;
            target.mDistrict = null;
            target.mDistance = null;
            target.mSports = null;
            target.mMembershipReq = null;
            target.mImage = null;
            target.favoriteButton = null;

            // Dropping the target marks this unbinder as used and stops it from holding on to the
            // row.
            this.target = null;
        }
    }
}
