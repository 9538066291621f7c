/*
 * Shared stateless click listener that dismisses whichever dialog sent the click. It ignores which
 * button was pressed, so it fits any button.
 */
package com.zaltalia.courseDetail;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    DismissOnClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
