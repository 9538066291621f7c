/*
 * Section header row holder. Its constructor binds monthNameTextView through ButterKnife, after
 * which showHeader writes a header model's label into that view.
 */
package com.zaltalia.main.bookings.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.main.bookings.checkin.CheckInHeaderModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.check_in_header_text_view)
    public TextView monthNameTextView;

    static {
        new CheckInHeaderViewHolder.Companion((DefaultConstructorMarker)null);
    }

    /**
     * A null model throws. If monthNameTextView was never bound or has since been unbound, an
     * uninitialized property error is thrown instead of writing text.
     */
    public final void showHeader(CheckInHeaderModel checkInHeaderModel) {
        Intrinsics.checkParameterIsNotNull(checkInHeaderModel, "checkInHeaderModel");
        TextView monthNameTextView = this.monthNameTextView;
        if(monthNameTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monthNameTextView");
            throw null;
        } else {
            monthNameTextView.setText(checkInHeaderModel.getName());
        }
    }

    static public final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CheckInHeaderViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Fills monthNameTextView, which showHeader needs before it can write any text.
        ButterKnife.bind(this, view);
    }
}
