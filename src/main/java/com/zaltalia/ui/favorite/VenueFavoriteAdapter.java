/*
 * Backs a RecyclerView of favorite venues. Each row is inflated from listitem_venue and wrapped in
 * a VenueFavoriteViewHolder that gets the shared click listener and favorite-state service. A full
 * bind fills the whole row, while a bind carrying a VenueFavoriteConstants payload only refreshes
 * the heart icon. replaceVenues swaps the contents in place and triggers a full redraw.
 */
package com.zaltalia.ui.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.R;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.domain.venues.model.VenueBasic;

import java.util.List;

public final class VenueFavoriteAdapter extends RecyclerView.Adapter<VenueFavoriteViewHolder> {

    /**
     * The caller's list is kept as is, so replaceVenues changes that same list, which must
     * therefore be mutable.
     */
    private final List<VenueBasic> venues;
    private final VenueFavoriteViewHolder.VenueClickListener clickListener;
    private final VenueFavoriteService favoriteStateChecker;

    public VenueFavoriteAdapter(List<VenueBasic> venueList,
            VenueFavoriteViewHolder.VenueClickListener onVenueClickListener,
            VenueFavoriteService favoriteStateChecker) {
        this.venues = venueList;
        this.clickListener = onVenueClickListener;
        this.favoriteStateChecker = favoriteStateChecker;
    }

    @Override
    public void onBindViewHolder(VenueFavoriteViewHolder venueViewholder, final int i) {
        venueViewholder.bindVenue(venues.get(i));
    }

    @Override
    public int getItemCount() {
        return venues.size();
    }

    @Override
    public void onBindViewHolder(VenueFavoriteViewHolder holder, int position,
            List<Object> payloads) {
        // An empty payload list means a full bind, and the base class routes it to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object obj : payloads) {
                // Payloads of other types are ignored, and each marker found re-reads the favorite
                // state once.
                if (obj instanceof VenueFavoriteConstants) {
                    holder.updateFavoriteIcon(venues.get(position).getId());
                }
            }
        }
    }

    @Override
    public VenueFavoriteViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_venue, parent, false);
        return new VenueFavoriteViewHolder(v, clickListener, favoriteStateChecker);
    }

    public final void replaceVenues(List<VenueBasic> newList) {
        venues.clear();
        for (VenueBasic venue: newList) {
            venues.add(venue);
        }
        notifyDataSetChanged();
    }
}
