/*
 * Shows a list dialog of photo-edit choices from R.array.profile_pic_edit_type_options and hands
 * the pick to the injected BookingsPresenter. The first item asks it for camera permission, any
 * other item calls dismissPermissionRequest, and the dialog then closes.
 */
package com.zaltalia.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.base.CachedDialogFragment;
import com.zaltalia.main.bookings.BookingsPresenter;

import javax.inject.Inject;

public class EditPhotoDialog extends CachedDialogFragment {

    /**
     * Set by EditPhotoDialog_MembersInjector; it must be set before an item is tapped, since the
     * click handler uses it unchecked.
     */
    @Inject
    BookingsPresenter photoActions;

    public EditPhotoDialog() {
        super();
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(R.array.profile_pic_edit_type_options, (dialog, which) -> {
            if (which == 0) {
                photoActions.requestCameraPermission();
            } else {
                photoActions.dismissPermissionRequest();
            }
            dismissAllowingStateLoss();
        });
        return builder.create();
    }
}
