/*
 * A venue check-in row that only holds title, subtitle and logo views, with no listener or click
 * handling.
 */
package com.zaltalia.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaltalia.R;

public class VenueCheckInViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.listitem_checkin_title)
    public TextView mTitle;
    @BindView(R.id.listitem_checkin_subtitle)
    public TextView mSubtitle;
    /**
     * Not marked Nullable here, since its binder requires the view to exist.
     */
    @BindView(R.id.listitem_checkin_sport_logo)
    public ImageView mLogo;

    protected VenueCheckInViewholder(View itemView) {
        super(itemView);
    }
}
