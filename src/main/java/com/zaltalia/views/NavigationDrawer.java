/*
 * Navigation drawer that switches menu items and header and body views between the logged-in and
 * logged-out states, and sets item titles. The menu items and the two headers are looked up once,
 * when the object is built. The logged-in and logged-out layouts are looked up on the first
 * setLoginState call. The debug-mode item starts hidden.
 */
package com.zaltalia.views;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.zaltalia.R;

public class NavigationDrawer extends NavigationView {

    /**
     * Field initializers run after the NavigationView constructor returns, and by then the menu
     * from the XML attributes is in place for findItem.
     */
    MenuItem visitAccountItem = getMenu().findItem(R.id.nav_visit_account);
    MenuItem countryItem = getMenu().findItem(R.id.nav_country);
    MenuItem termsItem = getMenu().findItem(R.id.nav_terms_conditions);
    MenuItem privacyItem = getMenu().findItem(R.id.nav_privacy_policy);
    MenuItem emailItem = getMenu().findItem(R.id.nav_email);
    MenuItem phoneItem = getMenu().findItem(R.id.nav_phone);
    MenuItem faqItem = getMenu().findItem(R.id.nav_faq);
    MenuItem debugModeItem = getMenu().findItem(R.id.nav_debug_mode);
    View loggedInLayout;
    View loggedOutLayout;
    /**
     * Both headers must be inside header view 0.
     */
    View loggedInHeader = getHeaderView(0).findViewById(R.id.nav_logged_in_header);
    View loggedOutHeader = getHeaderView(0).findViewById(R.id.nav_logged_out_header);

    public NavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        debugModeItem.setVisible(false);
    }

    public void setCountryVisible(boolean visible) {
        countryItem.setVisible(visible);
    }

    public View getLogOutView() {
        return findViewById(R.id.nav_log_out_text_view);
    }

    public View getLoginView() {
        return findViewById(R.id.nav_login_button);
    }

    public View getRegisterView() {
        return findViewById(R.id.nav_register_button);
    }

    public void setEmailAddress(String address) {
        emailItem.setTitle(address);
    }

    /**
     * Each pair of views gets opposite visibilities, so exactly one of the logged-in and
     * logged-out sets is shown. The country, email, phone and FAQ items are left as they are.
     */
    public void setLoginState(boolean isLogged) {
        loggedInHeader.setVisibility(isLogged ? VISIBLE : GONE);
        loggedOutHeader.setVisibility(isLogged ? GONE : VISIBLE);

        visitAccountItem.setVisible(isLogged);
        termsItem.setVisible(isLogged);
        privacyItem.setVisible(isLogged);

        // The layout is looked up lazily and cached, so later calls skip the findViewById search.
        if(loggedInLayout == null)
            loggedInLayout = findViewById(R.id.nav_logged_in_layout);
        loggedInLayout.setVisibility(isLogged ? VISIBLE : GONE);

        if(loggedOutLayout == null)
            loggedOutLayout = findViewById(R.id.nav_logged_out_layout);
        loggedOutLayout.setVisibility(isLogged ? GONE : VISIBLE);

    }

    public void setError(String errorMessage) {
    }

    public void setPhoneNumber(String number) {
        phoneItem.setTitle(number);
    }

    /**
     * Titles are reloaded from string resources, which replaces any email or phone text set by
     * setEmailAddress or setPhoneNumber.
     */
    public void setMenuTitles() {
        visitAccountItem.setTitle(getContext().getString(R.string.nav_drawer_visit_account));
        countryItem.setTitle(getContext().getString(R.string.profile_country));
        emailItem.setTitle(getContext().getString(R.string.profile_email));
        phoneItem.setTitle(getContext().getString(R.string.profile_phone));
        faqItem.setTitle(getContext().getString(R.string.nav_drawer_faqs));
        termsItem.setTitle(getContext().getString(R.string.nav_drawer_terms_and_conditions));
        privacyItem.setTitle(getContext().getString(R.string.nav_drawer_privacy_policy));
    }

}
