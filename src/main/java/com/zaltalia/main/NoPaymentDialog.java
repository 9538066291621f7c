/*
 * Builds a two-button alert about a missing payment method. The positive button calls the
 * ConfirmListener passed to setListener, and the negative one only lets the dialog close.
 */
package com.zaltalia.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.base.CachedDialogFragment;

public class NoPaymentDialog extends CachedDialogFragment {

    private ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive handler calls listener without a null check, so setListener has to run
        // before the dialog can be confirmed.
        builder.setMessage(R.string.account_message_no_payment_dialog)
                .setPositiveButton(R.string.account_message_no_payment_dialog_confirm, (dialog, id) -> listener.onConfirm())
                .setNegativeButton(R.string.account_message_no_payment_dialog_later, (dialog, id) -> {
                    // close dialog
                });
        return builder.create();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
