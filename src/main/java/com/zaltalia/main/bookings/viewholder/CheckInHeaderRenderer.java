/*
 * Stateless singleton that writes a header model's label into the check_in_header_text_view found
 * inside a given view.
 */
package com.zaltalia.main.bookings.viewholder;

import android.view.View;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.main.bookings.checkin.CheckInHeaderModel;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInHeaderRenderer {
    public static final CheckInHeaderRenderer INSTANCE = new CheckInHeaderRenderer();

    public final void renderHeader(View view, CheckInHeaderModel item) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(item, "item");
        View headerView = view.findViewById(R.id.check_in_header_text_view);
        // Throws if the view holds no view with that id; the cast that follows then requires the
        // found view to be a TextView.
        Intrinsics.checkExpressionValueIsNotNull(headerView, "view.findViewById<TextVi…heck_in_header_text_view)");
        ((TextView)headerView).setText(item.getName());
    }

    private CheckInHeaderRenderer() {
    }
}
