/*
 * Lets the user pick a country from one button per Country value, then routes onward. Clicks feed
 * a PublishSubject, and only the first click is acted on. The pipeline reads the saved country and
 * the auth state, records the new choice, and logs out if the country changed while logged in. It
 * then opens the main screen or the intro, and its single subscription is disposed in onDestroy.
 */
package com.zaltalia.onboarding;

import android.support.v4.util.Pair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaltalia.R;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.TokenStore;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.main.MainActivity;
import com.zaltalia.models.Country;

import b.b.a.c.b_2;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class CountryActivity extends LocalizedActivity {

    @Inject TokenStore authManager;
    @Inject CountryStore accountStore;
    @Inject PreferenceStore preferenceStore;

    PublishSubject<Country> countrySubject = PublishSubject.create();
    Disposable disposable;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CountryActivity.class));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        LinearLayout layout = findViewById(R.id.country_layout);

        String[] countryStrings = getResources().getStringArray(R.array.country_options);
        Country[] countries = Country.values();

        // Titles come from country_options by position, so that array must have at least as many
        // entries as Country.values(), in the same order, or indexing throws or buttons get the
        // wrong labels.
        for (int i = 0; i < countries.length; i++) {
            Country country = countries[i];
            String title = countryStrings[i];
            Button btn = (Button) View.inflate(this, R.layout.country_button_item, null);
            btn.setText(title);
            btn.setOnClickListener(v -> countrySubject.onNext(country));
            layout.addView(btn);
        }

        // Pair: (log out because the country changed while logged in, logged in)
        disposable = countrySubject.firstElement()
                .flatMapSingle(country -> preferenceStore.getCountry().map(savedCountry -> savedCountry.a(Country.GERMANY))
                        .flatMap(oldCountry -> authManager.getAuthState().map(state -> state == TokenStore.AuthState.LOGGED_IN)
                                .doOnSuccess(loggedIn -> accountStore.setCountry(country))
                                .map(loggedIn -> Pair.create(country != oldCountry && loggedIn, loggedIn))
                        )
                ).subscribe(
                        pair -> {
                            // Runs only for the first click, since firstElement ends the stream.
                            // Example: logged in, saved country resolves to GERMANY, user picks
                            // another country, so the pair is (true, true): logOut runs, then
                            // navigateAfterCountry(true) opens MainActivity. When not logged in
                            // the pair is (false, false) and the intro opens; setCountry runs in
                            // both cases.
                            if (pair.first) {
                                authManager.logOut();
                            }
                            navigateAfterCountry(pair.second);
                        }
                );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    private void navigateAfterCountry(boolean loggedIn) {
        // finish comes first so this screen is closed whichever destination starts next.
        finish();
        if (!loggedIn) {
            IntroActivity.LAUNCHER.start(this);
        } else {
            MainActivity.start(this, b_2.d());
        }
    }
}
