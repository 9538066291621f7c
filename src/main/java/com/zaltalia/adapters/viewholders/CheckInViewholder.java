/*
 * Base list row for a CheckIn, holding its text views, an optional logo, the listener and the
 * check-in to report on tap. Subclasses supply the extra views and can change what a tap does.
 */
package com.zaltalia.adapters.viewholders;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaltalia.R;
import com.zaltalia.models.CheckIn;

public class CheckInViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.listitem_checkin_title)
    public TextView mTitle;
    @BindView(R.id.listitem_checkin_subtitle)
    public TextView mSubtitle;
    @BindView(R.id.listitem_checkin_time)
    public TextView mTime;
    @BindView(R.id.listitem_checkin_sport_logo)
    @Nullable
    public ImageView mLogo;

    protected CheckInListener listener;
    protected CheckIn checkIn;

    @Override
    public void onClick(View view) {
        // A tap is forwarded only for a check-in without an event; when getEvent returns non-null
        // the tap does nothing here.
        if (checkIn.getEvent() == null) {
            listener.onCheckInClicked(checkIn);
        }
    }

    protected CheckInViewholder(View itemView) {
        super(itemView);
    }

    /**
     * Callback for check-in rows: one method for a plain tap, one for opening the check-in's
     * details.
     */
    public interface CheckInListener {
        void onCheckInClicked(CheckIn checkIn);

        void onCheckInDetailsClicked(CheckIn checkIn);
    }
}
