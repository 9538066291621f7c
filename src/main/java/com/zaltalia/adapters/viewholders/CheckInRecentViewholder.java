/*
 * A check-in list row that adds a recent-text view and sends each tap to the details callback.
 */
package com.zaltalia.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zaltalia.R;

public class CheckInRecentViewholder extends CheckInViewholder {

    @BindView(R.id.listitem_checkin_text)
    public TextView mRecentText;

    public CheckInRecentViewholder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        // Unlike the base class, this forwards every tap, whether or not the check-in has an
        // event, using the inherited listener and checkIn fields.
        listener.onCheckInDetailsClicked(checkIn);
    }
}
