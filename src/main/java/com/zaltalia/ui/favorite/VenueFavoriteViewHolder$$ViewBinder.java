/*
 * Binds a VenueFavoriteViewHolder's view fields through ButterKnife. bind looks up each row view
 * by id on the source, stores it in the holder, and returns an unbinder that later nulls those
 * same fields. The unbinder keeps the holder reference only until unbind runs, so each unbinder
 * can be used once.
 */
package com.zaltalia.ui.favorite;

import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zaltalia.R;

public final class VenueFavoriteViewHolder$$ViewBinder implements ViewBinder<VenueFavoriteViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VenueFavoriteViewHolder target, Object source) {
    return new FavoriteViewUnbinder(target, finder, source);
  }

  private static final class FavoriteViewUnbinder implements Unbinder {
    private VenueFavoriteViewHolder target;

    FavoriteViewUnbinder(VenueFavoriteViewHolder target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a missing id or a view of another class throws. The
      // quoted field name is used in the error message.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.listitem_venue_title, "field 'mTitle'", TextView.class);
      target.mDistrict = finder.findRequiredViewAsType(source, R.id.listitem_venue_district, "field 'mDistrict'", TextView.class);
      target.mDistance = finder.findRequiredViewAsType(source, R.id.listitem_venue_distance, "field 'mDistance'", TextView.class);
      target.mSports = finder.findRequiredViewAsType(source, R.id.listitem_venue_sports, "field 'mSports'", LinearLayout.class);
      target.mMembershipReq = finder.findRequiredViewAsType(source, R.id.listitem_venue_membership_req, "field 'mMembershipReq'", LinearLayout.class);
      target.mImage = finder.findRequiredViewAsType(source, R.id.listitem_venue_image, "field 'mImage'", ImageView.class);
      target.addToFavButton = finder.findRequiredViewAsType(source, R.id.add_to_favorite_button, "field 'addToFavButton'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
      VenueFavoriteViewHolder target = this.target;
      // A second unbind fails here, because the first one clears the target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mDistrict = null;
      target.mDistance = null;
      target.mSports = null;
      target.mMembershipReq = null;
      target.mImage = null;
      target.addToFavButton = null;

      // Dropping the reference also stops the unbinder from keeping the holder alive.
      this.target = null;
    }
  }
}
