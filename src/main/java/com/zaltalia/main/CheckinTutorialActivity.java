/*
 * Screen that introduces check-in and offers login and registration. Register taps go into a
 * subject whose stream looks up the signup URL and opens it in a browser. The screen closes itself
 * whenever the token store reports a logged-in state. Both subscriptions share one composite
 * disposable that is released in onDestroy.
 */
package com.zaltalia.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.data.TokenStore;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.login.LoginActivity;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class CheckinTutorialActivity extends LocalizedActivity {
  /**
   * Collects the auth-state and register-click subscriptions so that onDestroy can dispose of both
   * together.
   */
  io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  @Inject BaseUrlProvider2 urlRepository;
  @Inject TokenStore sessionManager;

  @BindView(R.id.checkin_tutorial_toolbar) protected Toolbar mToolbar;
  @BindView(R.id.checkin_tutorial_login_button) Button mLoginButton;
  @BindView(R.id.checkin_tutorial_register_button) Button mRegisterButton;

  /**
   * Turns register taps into a stream so that the URL lookup runs through Rx and is disposed with
   * the activity.
   */
  private PublishSubject<Object> registerClicks = PublishSubject.create();

  public static void start(Activity activity) {
    final Intent starter = new Intent(activity, CheckinTutorialActivity.class);
    activity.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_checkin_tutorial);
    // Must run after setContentView and before the listeners below, because it assigns the toolbar
    // and button fields they use.
    ButterKnife.bind(this);

    mToolbar.setNavigationOnClickListener(v -> finish());

    mLoginButton.setOnClickListener(v -> LoginActivity.launch(this, b.b.a.c.b_2.d(), false));
    mRegisterButton.setOnClickListener(v -> registerClicks.onNext(new Object()));

    // flatMapSingle resolves the signup URL once for each tap and opens each result.
    disposables.addAll(
        sessionManager
            .getAuthStateChanges()
            .filter(authState -> authState == TokenStore.AuthState.LOGGED_IN)
            .subscribe(authState -> finish()),
        registerClicks
            .flatMapSingle(ignored -> urlRepository.observeUrl(getString(R.string.signup_url_suffix)))
            .subscribe(link -> AppUtils.openUrl(this, link)));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing stops both streams, so neither can call finish or open a URL after the activity is
    // destroyed.
    disposables.dispose();
  }
}
