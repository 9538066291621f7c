/*
 * Shows basic venue rows, with each holder given the action listener and the favorite service. A
 * full bind passes the venue at the position to bind. A partial bind with a payload lets a
 * favorite change update just the icon, looked up by venue id.
 */
package com.zaltalia.listadapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.VenueViewholder;
import com.zaltalia.content.venues.VenueFavoriteService;
import com.zaltalia.models.VenueBasic;
import com.zaltalia.ui.favorite.VenueFavoriteConstants;

import java.util.List;

public class VenueListAdapter extends RecyclerView.Adapter<VenueViewholder> {
    private List<VenueBasic> venues;
    private VenueViewholder.VenueActionListener clickListener;
    private VenueFavoriteService favoriteHandler;

    public VenueListAdapter(List<VenueBasic> venues, VenueViewholder.VenueActionListener clickListener, VenueFavoriteService favoriteHandler) {
        this.venues = venues;
        this.clickListener = clickListener;
        this.favoriteHandler = favoriteHandler;
    }

    @Override
    public void onBindViewHolder(VenueViewholder holder, int position) {
        holder.bind(venues.get(position));
    }

    @Override
    public int getItemCount() {
        return venues.size();
    }

    // a favorite payload only refreshes the favorite icon instead of rebinding the whole row
    @Override public void onBindViewHolder(VenueViewholder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            // With no payload, the base class calls the two-argument onBindViewHolder, which gives
            // a full bind.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                // Payloads of any other type are ignored, so such an update leaves the row as it
                // was. Several favorite payloads each repeat the same icon update.
                if (payload instanceof VenueFavoriteConstants) {
                    holder.updateFavoriteIcon(venues.get(position).id());
                }
            }
        }
    }

    @Override
    public VenueViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_venue, parent, false);
        return new VenueViewholder(view, clickListener, favoriteHandler);

    }
}
