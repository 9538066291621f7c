/*
 * Row for a list entry whose checkin_not_listed view, when tapped, calls the NotListedListener
 * given at construction; the callback takes no arguments, so the row holds no item data.
 */
package com.zaltalia.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltalia.R;

public class CheckInNotListedViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private NotListedListener listener;

    public CheckInNotListedViewholder(View itemView, NotListedListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.findViewById(R.id.checkin_not_listed).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onNotListedClick();
    }

    public interface NotListedListener {
        void onNotListedClick();
    }
}
