package com.zaltalia.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.zaltalia.R;
import com.zaltalia.base.CachedDialogFragment;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.TokenStore;
import com.zaltalia.models.Country;

import javax.inject.Inject;

/**
 * The drawer's country choice, one item per Country titled by R.array.country_options. As on
 * CountryActivity, a logged-in member who changes the country is logged out.
 */
public class CountryDialog extends CachedDialogFragment {

    @Inject
    public CountryStore countryStore;
    @Inject
    public TokenStore tokenStore;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.profile_country)
                .setItems(R.array.country_options, (dialog, which) -> choose(Country.values()[which]))
                .create();
    }

    private void choose(Country country) {
        boolean logOut = countryStore.getCountryOrDefault().blockingGet() != country
                && tokenStore.getAuthState().blockingGet() == TokenStore.AuthState.LOGGED_IN;
        countryStore.setCountry(country);
        if (logOut) {
            tokenStore.logOut();
        }
    }
}
