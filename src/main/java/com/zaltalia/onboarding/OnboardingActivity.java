/*
 * Onboarding screen with three actions. See more marks first start done and opens the main screen,
 * login opens LoginActivity, and register looks up a signup URL and passes it to AppUtils.openUrl.
 * Two subscriptions share one CompositeDisposable: one finishes the screen when auth state turns
 * LOGGED_IN, the other turns register clicks into URL lookups.
 */
package com.zaltalia.onboarding;

import android.os.Bundle;
import android.view.View;

import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.data.TokenStore;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.main.MainActivity;

import b.b.a.c.b_2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class OnboardingActivity extends LocalizedActivity {

    @Inject TokenStore authManager;
    @Inject PreferenceStore preferenceStore;
    @Inject BaseUrlProvider2 baseUrlProvider;
    CompositeDisposable disposables;
    /**
     * Register clicks are pushed here so the lookup runs inside the Rx chain; each click triggers
     * a fresh observeUrl call with the signup suffix.
     */
    private PublishSubject<Object> registerSubject;

    public OnboardingActivity() {
        this.disposables = new CompositeDisposable();
        this.registerSubject = PublishSubject.create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        findViewById(R.id.onboarding_see_more).setOnClickListener((View it) -> {
            preferenceStore.setFirstStartDone();
            finish();
            MainActivity.start(this, b_2.d());
        });

        findViewById(R.id.onboarding_button_register).setOnClickListener((View it) ->
                this.registerSubject.onNext(new Object())
        );

        findViewById(R.id.onboarding_button_login).setOnClickListener((View it) ->
                LoginActivity.launch(this, b_2.d(), true)
        );

        disposables.addAll(
                authManager.getAuthStateChanges().filter(TokenStore.AuthState.LOGGED_IN::equals)
                        .subscribe((TokenStore.AuthState it) -> finish()
                        ),
                registerSubject.flatMapSingle(__ -> baseUrlProvider.observeUrl(getString(R.string.signup_url_suffix)))
                        .subscribe((String it) -> AppUtils.openUrl(this, it))
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose() ends both subscriptions and makes the container refuse later additions.
        disposables.dispose();
    }
}
