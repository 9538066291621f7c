package com.zaltalia.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.base.CachedDialogFragment;
import com.zaltalia.data.TokenStore;

import javax.inject.Inject;

/**
 * Asks before logging out (the drawer's log-out entry). Confirming logs out through TokenStore,
 * whose LOGGED_OUT state the screens follow.
 */
public class LogoutDialog extends CachedDialogFragment {

    @Inject
    public TokenStore tokenStore;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.profile_logout_dialog_text)
                .setPositiveButton(R.string.profile_logout_dialog_confirm, (dialog, which) -> tokenStore.logOut())
                .setNegativeButton(R.string.profile_logout_dialog_cancel, null)
                .create();
    }
}
