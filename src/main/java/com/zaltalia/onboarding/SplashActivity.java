/*
 * Entry screen that lets SplashPresenter decide where the app starts and turns that decision into
 * navigation. The presenter is attached in onCreate and detached in onDestroy. Each onStart asks
 * it to observeState again and subscribes to a retry subject that lives only until onStop. render
 * checks, in order, an API error, a pending country selection, a deep link in the launch intent,
 * and the login state. It finishes the screen in every case except the error, which shows an
 * indefinite snackbar whose action re-runs observeState.
 */
package com.zaltalia.onboarding;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.deeplink.DeepLinkHandler;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.main.MainActivity;

import b.b.a.c.b_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends LocalizedActivity implements SplashView {
    static {
        new SplashActivity.Companion((DefaultConstructorMarker)null);
    }

    @Inject
    public SplashPresenter splashPresenter;
    @Inject
    public DeepLinkHandler deepLinkRouter;

    public final SplashPresenter getSplashPresenter() {
        SplashPresenter presenter = this.splashPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashPresenter");
        }

        return presenter;
    }

    /**
     * A PublishSubject replays nothing, so only emissions made while retryDisposable is
     * subscribed, between onStart and onStop, reach observeState.
     */
    private final PublishSubject<Object> retrySubject = PublishSubject.create();
    private Snackbar snackbar;
    private Disposable retryDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashPresenter presenter = this.splashPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashPresenter");
        }

        presenter.attachView((SplashView)this);
    }

    @Override
    protected void onDestroy() {
        SplashPresenter presenter = this.splashPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashPresenter");
        }

        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Disposing and nulling here pairs with the fresh subscription made in onStart, so at most
        // one retry subscription exists at a time.
        if (this.retryDisposable != null) {
            this.retryDisposable.dispose();
            this.retryDisposable = null;
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SplashPresenter presenter = this.splashPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashPresenter");
        }

        // Runs on every start, so coming back to this screen re-evaluates the state, not only the
        // first launch.
        presenter.observeState();
        // Observed on the main thread because the handler touches the snackbar, a view.
        this.retryDisposable = this.retrySubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 0>");
                SplashActivity.this.getSplashPresenter().observeState();
                SplashActivity.hideSnackbarFor(SplashActivity.this);
            }
        });
    }

    @Override
    public void render(SplashViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        // Rebuilt on each render from the intent's data string, which is null when the intent
        // carries no data URI.
        b_2 optDeeplink = b_2.b(this.getIntent().getDataString());
        if (viewState.getApiError() != null) {
            this.showNetworkRetry();
        } else if (viewState.getGoToCountrySelection()) {
            CountryActivity.start(this);
            this.finish();
        } else {
            Intrinsics.checkExpressionValueIsNotNull(optDeeplink, "optDeeplink");
            // A deep link wins over the login check: when optDeeplink.b() holds, its a() value
            // goes to DeepLinkHandler as a String, whether or not the user is logged in.
            if (optDeeplink.b()) {
                DeepLinkHandler router = this.deepLinkRouter;
                if (router == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkRouter");
                }

                Object deepLink = optDeeplink.a();
                Intrinsics.checkExpressionValueIsNotNull(deepLink, "optDeeplink.get()");
                router.handleDeepLink(this, (String)deepLink);
                this.finish();
            } else if (!viewState.getLoggedIn()) {
                // Not logged in: LoginActivity, receiving optDeeplink, when
                // ArgsBuilder.hasUrl(this) is true; otherwise the intro.
                if (ArgsBuilder.hasUrl(this)) {
                    LoginActivity.launch(this, optDeeplink, true);
                } else {
                    IntroActivity.LAUNCHER.start(this);
                }

                this.finish();
            } else {
                MainActivity.start(this, optDeeplink);
                this.finish();
            }
        }

    }

    public static final void hideSnackbarFor(SplashActivity activity) {
        activity.hideSnackbar();
    }

    private final void hideSnackbar() {
        Snackbar current = this.snackbar;
        // Dismisses only a snackbar that is shown or queued; a null field or an already dismissed
        // one is left alone.
        if (current == null || !current.isShownOrQueued()) {
            return;
        }

        current = this.snackbar;
        if (current != null) {
            current.dismiss();
        }

    }

    private final void showNetworkRetry() {
        // Each error render makes a new snackbar and replaces the field. LENGTH_INDEFINITE keeps
        // it on screen until it is dismissed, for example by the retry handler's hideSnackbar.
        Snackbar retrySnackbar = Snackbar.make(this.findViewById(android.R.id.content), this.getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE);
        retrySnackbar.setAction(R.string.snack_network_retry_action, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Goes through getRetrySubject; the onStart subscription then calls observeState
                // and hides this snackbar.
                SplashActivity.getRetrySubject(SplashActivity.this).onNext(new Object());
            }
        });
        retrySnackbar.setActionTextColor(SplashActivity.this.getResources().getColor(R.color.red));
        this.snackbar = retrySnackbar;
        Snackbar current = this.snackbar;
        if (current != null) {
            current.show();
        }

    }

    public static final PublishSubject getRetrySubject(SplashActivity activity) {
        return activity.retrySubject;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
