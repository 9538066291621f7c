/*
 * Builds a two-button dialog that asks whether a class at a venue should be added to the calendar.
 * The companion factory stores both names in the fragment's argument Bundle, and onCreateDialog
 * reads them back to fill the message. The positive button calls whatever ConfirmListener was last
 * given to setListener, and the negative button only dismisses. The view cache is cleared each
 * time the dialog's view is destroyed.
 */
package com.zaltalia.courseDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.base.CachedDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AddToCalendarDialog extends CachedDialogFragment {
    public static final AddToCalendarDialogFactory Companion = new AddToCalendarDialogFactory();
    /**
     * Set through setListener and may stay null, in which case confirming only closes the dialog.
     */
    private ConfirmListener listener;
    private HashMap viewCache;

    public interface ConfirmListener {
        void onConfirm();
    }

    public static final class AddToCalendarDialogFactory {
        private AddToCalendarDialogFactory() {
        }

        /**
         * Names go into the arguments rather than fields, so they are still there when the system
         * recreates the fragment. A missing name comes back from getString as null.
         */
        public final AddToCalendarDialog newInstance(String className, String venueName) {
            Bundle bundle = new Bundle();
            bundle.putString("class_name", className);
            bundle.putString("venue_name", venueName);
            AddToCalendarDialog addToCalendarDialog = new AddToCalendarDialog();
            addToCalendarDialog.setArguments(bundle);
            return addToCalendarDialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle arguments = getArguments();
        // Without arguments the dialog cannot be built, so a NullPointerException is thrown before
        // any view is made.
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String string = arguments.getString("class_name");
        arguments = getArguments();
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String string2 = arguments.getString("venue_name");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message is formatted with the class name first and the venue name second. The
        // negative button uses the shared DismissOnClickListener.
        builder.setTitle(getString(R.string.calendar_event)).setMessage(getString(R.string.add_event_to_calendar_text, string, string2)).setPositiveButton(R.string.event_dialog_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The listener is read when the click happens, not when the dialog is built, so a
                // listener set after creation still receives the confirmation.
                ConfirmListener confirmListener = listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        }).setNegativeButton(R.string.event_dialog_button_close, DismissOnClickListener.INSTANCE);
        Dialog dialog = builder.create();
        return dialog;
    }

    public final void setListener(ConfirmListener confirmListener) {
        this.listener = confirmListener;
    }

    @Override
    public void clearCachedViews() {
        // A null cache is tolerated, so calling this before anything was cached does nothing.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs after the superclass teardown so the cache is cleared for every destroyed view.
        super.onDestroyView();
        clearCachedViews();
    }
}
