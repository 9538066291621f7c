/*
 * Binds a VenueBasic into a list row: title, district, first image, membership badges, sport icons
 * and a heart that shows whether the venue is a favourite. The favourite state is read from the
 * VenueFavoriteService on each bind, and updateFavoriteIcon redraws only the heart after that
 * state changes. Taps on the row and on the heart go through one onClick, which tells them apart
 * by view ID. In both cases the last bound venue goes to the VenueActionListener.
 */
package com.zaltalia.adapters.viewholders;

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
import com.zaltalia.models.Sport;
import com.zaltalia.models.VenueBasic;
import com.zaltalia.views.MembershipLevelView;
import com.zaltalia.views.SportIconView;

public class VenueViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.listitem_venue_title)
    public TextView mTitle;
    @BindView(R.id.listitem_venue_district)
    public TextView mDistrict;
    @BindView(R.id.listitem_venue_distance)
    public TextView mDistance;
    @BindView(R.id.listitem_venue_sports)
    public LinearLayout mSports;
    @BindView(R.id.listitem_venue_membership_req)
    public LinearLayout mMembershipReq;
    @BindView(R.id.listitem_venue_image)
    public ImageView mImage;

    @BindView(R.id.add_to_favorite_button)
    public AppCompatImageView favoriteButton;

    private VenueActionListener listener;

    private VenueBasic venue;

    private VenueFavoriteService favoriteStore;

    public VenueViewholder(View itemView, VenueActionListener listener, VenueFavoriteService venueFavoriteService){
        super(itemView);
        // Fields must be bound here, before favoriteButton gets its listener below; otherwise that
        // field would still be null.
        ButterKnife.bind(this,itemView);

        this.listener = listener;
        itemView.setOnClickListener(this);

        favoriteButton.setOnClickListener(this);

        this.favoriteStore = venueFavoriteService;
    }

    public void bind(VenueBasic venue) {
        this.venue = venue;
        mTitle.setText(venue.name());
        mDistrict.setText(venue.location().district().name());


        ImageRequest.BUILDER
                .create(venue.images().get(0).width720(),
                        mImage)
                .submit();



        // Badges and sport icons are cleared before new ones are added, since a recycled row would
        // otherwise keep the previous venue's views.
        mMembershipReq.removeAllViews();
        for(String s:venue.membershipsRequired()){
            if(itemView!=null)
            mMembershipReq.addView(new MembershipLevelView(itemView.getContext(), s));
        }

        mSports.removeAllViews();
        for(Sport sport: venue.sports()){
            if(itemView!=null){
                mSports.addView(new SportIconView(itemView.getContext(), sport.iconOpt().c()));
            }
        }

        // The heart state comes from the favourite store, not from the venue model, so it shows
        // changes made after the list data was loaded.
        if(favoriteStore.isFavorite(venue.id())){
            favoriteButton.setImageResource(R.drawable.ic_heart_small_full);
        }else{
            favoriteButton.setImageResource(R.drawable.ic_heart_small_empty);
        }
    }


    @Override
    public void onClick(View v) {
        // The heart uses this same listener, so the view ID decides between a favourite tap and
        // opening the venue; any other view counts as a row tap.
        if(v.getId() == R.id.add_to_favorite_button) {
            listener.onFavoriteClick(venue);
        } else {
            listener.onVenueClick(venue);
        }
    }

    public interface VenueActionListener {
        void onVenueClick(VenueBasic model);

        void onFavoriteClick(VenueBasic venue);
    }

    /**
     * Checks the ID it is given, not the bound venue, so the caller must pass the ID of the venue
     * this row shows.
     */
    public void updateFavoriteIcon(int venueId){
        if(favoriteStore.isFavorite(venueId)){
            favoriteButton.setImageResource(R.drawable.ic_heart_small_full);
        }else{
            favoriteButton.setImageResource(R.drawable.ic_heart_small_empty);
        }
    }
}
