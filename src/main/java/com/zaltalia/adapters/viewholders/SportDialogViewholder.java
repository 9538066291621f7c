/*
 * Plain row in the sport dialog list that only holds the name text and icon image.
 */
package com.zaltalia.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaltalia.R;

public class SportDialogViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.sports_dialog_name)
    public TextView mName;
    @BindView(R.id.sports_dialog_icon)
    public ImageView mIcon;

    protected SportDialogViewholder(View itemView) {
        super(itemView);
    }
}
