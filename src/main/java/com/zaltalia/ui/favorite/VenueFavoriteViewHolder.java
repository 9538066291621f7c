/*
 * Shows one favorite venue row. The constructor binds the row views and sends row taps and heart
 * taps to the listener. bindVenue fills the title, district, image, plan-type badges, sport icons
 * and heart, while updateFavoriteIcon redraws only the heart. Clicks report the venue bound most
 * recently. Both heart paths pick the filled or empty drawable by asking the favorite service
 * about the venue id.
 */
package com.zaltalia.ui.favorite;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.domain.venues.model.Sport;
import com.zaltalia.domain.venues.model.VenueBasic;
import com.zaltalia.views.MembershipLevelView;
import com.zaltalia.views.SportIconView;

import java.util.List;

public final class VenueFavoriteViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.listitem_venue_title) public TextView mTitle;
    @BindView(R.id.listitem_venue_district) public TextView mDistrict;
    @BindView(R.id.listitem_venue_distance) public TextView mDistance;
    @BindView(R.id.listitem_venue_sports) public LinearLayout mSports;
    @BindView(R.id.listitem_venue_membership_req) public LinearLayout mMembershipReq;
    @BindView(R.id.listitem_venue_image) public ImageView mImage;
    @BindView(R.id.add_to_favorite_button) public AppCompatImageView addToFavButton;

    /**
     * Set by bindVenue. It is null until the first bind, and both click handlers read it when the
     * tap happens.
     */
    private VenueBasic mVenue;
    private final VenueClickListener clickListener;
    private final VenueFavoriteService favoriteStateChecker;

    public VenueFavoriteViewHolder(View view,
            VenueClickListener onVenueClickListener,
            VenueFavoriteService favoriteStateChecker) {
        super(view);
        this.clickListener = onVenueClickListener;
        this.favoriteStateChecker = favoriteStateChecker;
        // Binding has to happen first, because the next lines set a listener on addToFavButton,
        // which bind fills in.
        ButterKnife.bind(this, view);
        view.setOnClickListener(v -> clickListener.onVenueClick(mVenue));
        addToFavButton.setOnClickListener(v -> clickListener.onFavoriteClick(mVenue));
    }

    public final void bindVenue(VenueBasic venue) {
        this.mVenue = venue;
        mTitle.setText(venue.getName());
        mDistrict.setText(venue.getLocation().getDistrict().getName());

        // Only the first image's getWidth720 value is loaded, so the venue needs at least one
        // image; an empty list throws.
        ImageRequest.BUILDER
                .create(venue.getImageList().get(0).getWidth720(), mImage)
                .submit();

        // Holders are recycled, so the badges left by the previously bound venue are removed
        // before this venue's plan types are added.
        mMembershipReq.removeAllViews();
        List<String> membershipReq = venue.getPlanTypeList();
        for (String req : membershipReq) {
            if (itemView == null) continue;
            mMembershipReq.addView(new MembershipLevelView(itemView.getContext(), req));
        }

        // Cleared for the same reason before one icon is added per sport.
        mSports.removeAllViews();
        List<Sport> sports = venue.getSportList();
        for (Sport sport : sports) {
            if (itemView == null) continue;
            mSports.addView(new SportIconView(itemView.getContext(), sport.getIcon().c()));
        }

        addToFavButton.setImageResource(favoriteStateChecker.isFavorite(venue.getId()) ?
                R.drawable.ic_heart_small_full :
                R.drawable.ic_heart_small_empty
        );
    }

    /**
     * Used for payload binds. It takes only an id, so the rest of the row and mVenue stay
     * unchanged.
     */
    public final void updateFavoriteIcon(int venueId) {
        addToFavButton.setImageResource(favoriteStateChecker.isFavorite(venueId) ?
                                                R.drawable.ic_heart_small_full :
                                                R.drawable.ic_heart_small_empty
        );
    }

    public interface VenueClickListener {
        void onVenueClick(VenueBasic venue);
        void onFavoriteClick(VenueBasic venue);
    }
}
