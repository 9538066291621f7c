/*
 * Shows the intro pages supplied by IntroRepository in a ViewPager with a circle indicator, and
 * offers register, login and skip-to-main actions. Views are looked up through a small id cache.
 * The skip link toAllVenuesTextView starts hidden, and onPageSelected shows it only on the last
 * page, using pageCount set in onCreate. A subscription to auth state changes finishes the screen
 * once the user is logged in, and onDestroy clears it. Other screens open this one through the
 * static LAUNCHER.
 */
package com.zaltalia.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import com.zaltalia.R;
import com.zaltalia.ViewIds;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.intro.IntroRepository;
import com.zaltalia.data.TokenStore;
import com.zaltalia.domain.intro.model.IntroScreen;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.login.WebActivity;
import com.zaltalia.main.MainActivity;
import com.zaltalia.ui.customview.DrawableTextView;
import com.viewpagerindicator.CirclePageIndicator;

import b.b.a.c.b_2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntroActivity extends LocalizedActivity implements ViewPager.OnPageChangeListener {
    public static final Launcher LAUNCHER = new Launcher(null);

    private HashMap viewCache;

    // Looks views up once and caches them by id.
    public View findCachedViewById(int id) {
        // The map is created lazily on first lookup. A null from findViewById is stored too, but
        // get then returns null again and the next call retries, so only found views are
        // effectively cached. Ids become boxed Integer keys.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Number of intro screens, set in onCreate before the page listener is added; onPageSelected
     * compares positions against pageCount - 1.
     */
    private int pageCount;
    @Inject
    public TokenStore authManager;
    @Inject
    public PreferenceStore preferenceStore;
    private final CompositeDisposable disposables;
    @Inject
    public IntroRepository introUseCase;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 3 screens only position 2 shows the link. With no screens pageCount - 1 is
        // -1, which no position matches, so the link stays hidden. The 0 passed below is
        // View.VISIBLE.
        if (position == this.pageCount - 1) {
            DrawableTextView allVenuesView = (DrawableTextView) findCachedViewById(ViewIds.toAllVenuesTextView);
            Intrinsics.checkExpressionValueIsNotNull(allVenuesView, "toAllVenuesTextView");
            allVenuesView.setVisibility(0);
        } else {
            DrawableTextView allVenuesView = (DrawableTextView) findCachedViewById(ViewIds.toAllVenuesTextView);
            Intrinsics.checkExpressionValueIsNotNull(allVenuesView, "toAllVenuesTextView");
            allVenuesView.setVisibility(View.GONE);
        }

    }

    public final PreferenceStore getPreferenceManager() {
        PreferenceStore store = this.preferenceStore;
        // Throws UninitializedPropertyAccessException when injection has not filled the field,
        // rather than returning null.
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
        }

        return store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_intro);
        IntroRepository useCase = this.introUseCase;
        // Same guard for introUseCase; the screens must be available here because pageCount and
        // the adapter are built from them.
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("introUseCase");
        }

        ArrayList<IntroScreen> screens = useCase.getScreens();
        this.pageCount = screens.size();
        ViewPager pager = (ViewPager) this.findCachedViewById(ViewIds.introViewPager);
        Intrinsics.checkExpressionValueIsNotNull(pager, "introViewPager");
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        pager.setAdapter(new IntroPagerAdapter(supportFragmentManager, screens));
        ((CirclePageIndicator) this.findCachedViewById(ViewIds.introPagerIndicator)).setViewPager((ViewPager) this.findCachedViewById(ViewIds.introViewPager));
        DrawableTextView allVenuesView = (DrawableTextView) this.findCachedViewById(ViewIds.toAllVenuesTextView);
        Intrinsics.checkExpressionValueIsNotNull(allVenuesView, "toAllVenuesTextView");
        allVenuesView.setVisibility(View.GONE);
        ((ViewPager) this.findCachedViewById(ViewIds.introViewPager)).addOnPageChangeListener((ViewPager.OnPageChangeListener) this);
        ((DrawableTextView) this.findCachedViewById(ViewIds.toAllVenuesTextView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Marks first start done before finishing and starting MainActivity, which
                // receives b_2.d() as its argument.
                getPreferenceManager().setFirstStartDone();
                IntroActivity.this.finish();
                MainActivity.start(IntroActivity.this, b_2.d());
            }
        });
        ((AppCompatButton) this.findCachedViewById(ViewIds.registerButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WebActivity.start(IntroActivity.this);
            }
        });
        ((AppCompatButton) this.findCachedViewById(ViewIds.loginButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LoginActivity.launch(IntroActivity.this, b_2.d(), true);
            }
        });
        CompositeDisposable compositeDisposable = this.disposables;
        TokenStore tokenStore = this.authManager;
        if (tokenStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tokenStore");
        }

        // Only LOGGED_IN passes LoggedInFilter, and any such change finishes this screen. The
        // subscription is kept in disposables so onDestroy can clear it.
        compositeDisposable.add(tokenStore.getAuthStateChanges().filter(LoggedInFilter.INSTANCE).subscribe(new Consumer<TokenStore.AuthState>() {
            @Override
            public final void accept(TokenStore.AuthState it) {
                Intrinsics.checkParameterIsNotNull(it, "<anonymous parameter 0>");
                IntroActivity.this.finish();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // clear() disposes the auth subscription but leaves the container usable, unlike
        // dispose().
        this.disposables.clear();
        super.onDestroy();
    }

    public IntroActivity() {
        // disposables must exist before onCreate adds to it, so it is created in the constructor.
        this.disposables = new CompositeDisposable();
    }

    /**
     * Starts IntroActivity with a fade-in/fade-out transition; CountryActivity and SplashActivity
     * reach it through LAUNCHER.
     */
    public static final class Launcher {
        public final void start(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            activity.startActivity(new Intent(activity, IntroActivity.class));
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
