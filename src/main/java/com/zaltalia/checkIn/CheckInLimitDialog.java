/*
 * Shows an alert with the check-in limit text and a single positive button whose listener does
 * nothing, so tapping it only closes the dialog.
 */
package com.zaltalia.checkIn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.base.CachedDialogFragment;

public class CheckInLimitDialog extends CachedDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from getActivity(), so the dialog can only be created while the fragment is
        // attached to an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.checkin_limit_dialog_text)
                .setPositiveButton(R.string.checkin_limit_dialog_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                    }
                });

        return builder.create();
    }
}
