/*
 * Bottom sheet shown over the map for one venue. It builds its own layout and sizing, and
 * bindVenue then fills in the title, image, membership badges and sport icons. The sheet captures
 * every touch and handles it as a click, which passes the last bound venue to the listener.
 */
package com.zaltalia.views;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.VenueViewholder;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.models.Sport;
import com.zaltalia.models.VenueBasic;

public class MapVenueSheetView extends RelativeLayout implements View.OnClickListener{
    @BindView(R.id.mapsheet_venue_title)
    public TextView mTitle;
    @BindView(R.id.mapsheet_venue_sports)
    public LinearLayout mSports;
    @BindView(R.id.mapsheet_venue_sports_container)
    public HorizontalScrollView mSportsContainer;
    @BindView(R.id.mapsheet_venue_membership_req)
    public LinearLayout mMembershipReq;
    @BindView(R.id.mapsheet_venue_image)
    public ImageView mImage;

    protected VenueBasic venue;
    protected VenueViewholder.VenueActionListener listener;

    public MapVenueSheetView(Context context, VenueViewholder.VenueActionListener listener) {
        super(context);
        this.listener = listener;
        inflate(getContext(), R.layout.view_maps_venue_sheet, this);
        int smallMargin = AppUtils.dpToPx(10);
        int mediumMargin = AppUtils.dpToPx(18);
        int largeMargin = AppUtils.dpToPx(24);

        int width = getContext().getResources().getDimensionPixelSize(R.dimen.map_sheet_venue_pic_sidelength);
        // With 24dp top padding and 18dp bottom padding, this height leaves a content area exactly
        // as tall as the side of the venue picture.
        int totalHeight = mediumMargin + largeMargin + width;

        // A width of -1 fills the parent FrameLayout, and the gravity keeps the sheet at its
        // bottom.
        setLayoutParams(new FrameLayout.LayoutParams(-1, totalHeight, Gravity.BOTTOM));
        setPadding(smallMargin, largeMargin, smallMargin, mediumMargin);
        setBackgroundResource(R.color.white);
        // Binding happens after inflate, because the @BindView ids exist only once the layout is
        // inflated.
        ButterKnife.bind(this);

        setOnClickListener(this);
    }

    public void bindVenue(VenueBasic venue) {
        this.venue = venue;
        mTitle.setText(venue.name());

        // Only the first image is read, so the venue needs at least one.
        String url =  venue.images().get(0).width720();
        ImageRequest.BUILDER.create(url, mImage).submit();

        // Update membership
        mMembershipReq.removeAllViews();
        // Each container is emptied first, so binding again replaces the badges and icons instead
        // of adding to them.
        for(String membership : venue.membershipsRequired()) {
            MembershipLevelView membershipLevelView = new MembershipLevelView(getContext(), membership);
            mMembershipReq.addView(membershipLevelView);
        }

        // Update sports
        mSports.removeAllViews();
        for(Sport sport : venue.sports()) {
            // true selects the small icon size: 24dp square with 4dp padding.
            SportIconView v = new SportIconView(getContext(), sport.iconOpt().c(), true);
            mSports.addView(v);
        }
    }

    @Override
    public void onClick(View v) {
        // venue is whatever bindVenue set last, and it is null before the first bind.
        listener.onVenueClick(venue);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true keeps touches from reaching the children, so a tap anywhere on the sheet
        // ends up in onClick.
        return true;
    }
}
