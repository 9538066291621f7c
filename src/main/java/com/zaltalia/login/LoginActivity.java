package com.zaltalia.login;

import a.b.h.g.j_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import b.b.a.c.b_2;

import com.crashlytics.android.core.CrashlyticsCore;
import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.base.LocalizedActivity;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiErrors;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.events.EventType;
import com.zaltalia.events.PageType;
import com.zaltalia.events.Tracker;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.main.MainActivity;
import com.zaltalia.models.Member;

import d.b.b0.f_2;
import d.b.b0.n;
import d.b.b0.p;
import d.b.l;
import d.b.q;
import d.b.x;

import javax.inject.Inject;

public class LoginActivity extends LocalizedActivity {

  /**
   * Opens login with an optional deeplink URL and first-start flag. CLEAR_TOP clears anything
   * above an existing login instance instead of stacking another.
   */
  public static void launch(Context context, b_2<String> deeplink, boolean firstStart) {
    j.a.a_2.a("launchWithDeeplink %s", deeplink);
    final Intent intent = new Intent(context, LoginActivity.class);
    final ArgsBuilder builder = ArgsBuilder.newBuilder();
    if (firstStart) {
      builder.markFirstStart();
    }
    if (deeplink.b()) {
      builder.setUrl(deeplink.a());
    }
    builder.applyTo(intent);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  @Inject UserStore userStore;

  @Inject TokenStore sessionStore;

  @Inject CountryStore countryStore;

  @Inject PreferenceStore loginHelper;

  @Inject PermissionManager navigator;

  @Inject Tracker analytics;

  @Inject BaseUrlProvider2 pushHelper;

  /**
   * Every UI subscription composes through this, so all delivery moves to the scheduler from
   * d.b.y.b.a_2.a.
   */
  final q schedulerTransformer =
      (q<Object, Object>) upstream -> upstream.observeOn(d.b.y.b.a_2.a());

  private final d.b.z.a_2 disposables = new d.b.z.a_2();

  /**
   * URL handling is wired here so it covers both the launch extras and every later new intent.
   * Each "url" found is opened with AppUtils.openUrl.
   */
  public LoginActivity() {
    final l launchParams =
        b.e.a.g.b_2.a(this, b.e.a.a_2.d)
            .map(
                bundle -> {
                  final b_2<Bundle> savedState;
                  // An empty saved bundle is treated the same as having no saved state.
                  if (bundle.isEmpty()) {
                    savedState = b_2.d();
                  } else {
                    savedState = b_2.c(bundle);
                  }
                  return new j_2<>(savedState, b_2.b(getIntent().getExtras()));
                });

    // setIntent keeps getIntent current, so later reads see the newest extras.
    final l newIntents = b.e.a.g.b_2.a(this, b.e.a.a_2.u).doOnNext(intent -> setIntent(intent));

    final l url =
        l.merge(
            launchParams
                .map((n<j_2, b_2>) pair -> (b_2) pair.b)
                .filter((p<b_2>) argsOpt -> argsOpt.b())
                .map((n<b_2, Bundle>) argsOpt -> (Bundle) argsOpt.a())
                .filter((p<Bundle>) args -> args.containsKey("url"))
                .map((n<Bundle, String>) args -> args.getString("url")),
            newIntents
                .filter((p<Intent>) intent -> intent.hasExtra("url"))
                .map((n<Intent, String>) intent -> intent.getStringExtra("url")));
    disposables.c(url.compose(getSchedulerTransformer())
        .subscribe((f_2<String>) s -> AppUtils.openUrl(this, s)));
  }

  public <T> q<T, T> getSchedulerTransformer() {
    return schedulerTransformer;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final LoginPresenter loginPresenter = new LoginPresenter();

    // publish lets the many branches below share the single launch pair, so the presenter is bound
    // once and not once per subscriber.
    final l launchArgs =
        l.just(new j_2(b_2.b(savedInstanceState), b_2.b(getIntent().getExtras())))
            .doOnNext(pair -> loginPresenter.bind(this))
            .publish()
            .b();

    final l launch = launchArgs.map((n<j_2, Object>) pair -> new Object());

    // The firstStart extra picks the intro or the default layout; missing extras count as not
    // intro.
    final l launchedAsIntro =
        launchArgs
            .map((n<j_2, b_2>) pair -> (b_2) pair.b)
            .map(
                (n<b_2, Boolean>) maybeArgs -> {
                  if (maybeArgs.b()) {
                    final Bundle args = (Bundle) maybeArgs.a();
                    return args.getBoolean("firstStart");
                  } else {
                    return false;
                  }
                })
            .doOnNext(firstStart -> j.a.a_2.a("launched as intro? %b", firstStart));
    final l intro =
        launchedAsIntro.filter((p<Boolean>) firstStart -> firstStart).map(o -> new Object());
    final l main =
        launchedAsIntro.filter((p<Boolean>) firstStart -> !firstStart).map(o -> new Object());
    final l mainUser = main.map(o -> new Object());

    // Test credentials are filled in only when the app is debuggable.
    final l testUser =
        launchArgs
            .map((n<j_2, Object>) pair -> new Object())
            .filter(o -> (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    final l passwordRecovery =
        launchArgs
            .flatMap((n<j_2, d.b.p>) pair -> loginPresenter.passwordRecoveryClicks())
            .flatMapSingle(o -> pushHelper.loadUrlWithSuffix(getString(R.string.pw_recovery_url_suffix)));

    // Each toggle click flips visibility. The scan seeds with false, so clicks give false, then
    // true, false, true.
    final l toggleLogin =
        launchArgs
            .flatMap((n<j_2, d.b.p>) pair -> loginPresenter.toggleClicks())
            .scan(false, (d.b.b0.c_2<Boolean, Object, Boolean>) (loginVisible, o) -> !loginVisible);

    final l loginStart =
        launchArgs
            .flatMap((n<j_2, d.b.p>) pair -> loginPresenter.loginClicks())
            .share();

    // An attempt starts from a login click, a done action, or a retry of the LOGIN step.
    final l loginFinish =
        l.merge(
            loginStart,
            loginPresenter.doneActions(),
            loginPresenter.retryClicks().filter((p<LoginMode>) mode -> mode == LoginMode.LOGIN))
            .share();

    // Shared so credentials are read once per attempt for all four streams built from it.
    final l formData =
        loginFinish
            .map(o -> loginPresenter.credentials())
            .share();
    // Pairs the validity result with the credentials so both branches below can split on it.
    final l validationPairs =
        formData.map(
            (n<j_2, j_2>) pair -> new j_2<>(isValidLogin((String) pair.a_5, (String) pair.b), pair));

    final l verifiedLogins =
        validationPairs
            .filter((p<j_2>) pair -> (Boolean) pair.a_5)
            .map((n<j_2, j_2>) pair -> (j_2) pair.b);

    // Input rejected locally is reported like a 401, so the user sees the same wrong-input
    // message.
    final l invalidCredentials =
        validationPairs.filter((p<j_2>) pair -> !(Boolean) pair.a_5).map(pair -> new Object());

    // Shared so each attempt reaches sessionStore.login once; without share every subscriber would
    // send its own request.
    final l loginResultPairs =
        verifiedLogins
            .flatMapSingle(
                (n<j_2, x>)
                    pair ->
                        sessionStore
                            .login((String) pair.a_5, (String) pair.b)
                            .c(result -> j.a.a_2.a("api complete %s", result.isSuccess())))
            .share();

    final l loginSucceeded =
        loginResultPairs.filter((p<ApiResult>) result -> result.isSuccess()).map(result -> new Object());

    final l loginErrors =
        loginResultPairs
            .filter((p<ApiResult>) result -> !result.isSuccess())
            .map((n<ApiResult, ApiError>) result -> result.error());
    final l unauthorizedErrors =
        loginErrors
            .filter((p<ApiError>) error -> ApiErrors.isUnauthorized(error))
            .map(error -> new Object());
    final l unauthorized = l.merge(invalidCredentials, unauthorizedErrors);

    // Member loading follows a successful login or a MEMBER retry, which skips logging in again.
    final l loginSignal =
        l.merge(
            loginSucceeded,
            loginPresenter.retryClicks().filter((p<LoginMode>) mode -> mode == LoginMode.MEMBER));
    // Shared so each signal fetches the member once for all branches below.
    final l memberResults =
        loginSignal
            .flatMapSingle(o -> userStore.firstUserEvent())
            .share();

    // Only loaded results that carry a member pass; an empty value is dropped here.
    final l loadedLogins =
        memberResults.ofType(MembersResult.ValueLoaded.class)
            .filter((p<MembersResult.ValueLoaded>) loaded -> loaded.value().b())
            .map((n<MembersResult.ValueLoaded, Member>) loaded -> (Member) loaded.value().a())
            .doOnNext((f_2<Member>) member -> j.a.a_2.a("member received %s", member.firstName()))
            .share();

    final l memberErrors =
        memberResults.ofType(MembersResult.Error.class)
            .map((n<MembersResult.Error, ApiError>) error -> (ApiError) error.apiError().error());

    // Network failures map to the step to retry: LOGIN resends credentials, MEMBER only reloads
    // the member.
    final l retryModes =
        l.merge(
            loginErrors
                .filter((p<ApiError>) error -> ApiErrors.isNetworkError(error))
                .map(error -> LoginMode.LOGIN),
            memberErrors
                .filter((p<ApiError>) error -> ApiErrors.isNetworkError(error))
                .map(error -> LoginMode.MEMBER));

    // Login 401s are left out here because unauthorizedErrors already handles them.
    final l errors =
        l.merge(
            loginErrors.filter((p<ApiError>) error -> ApiErrors.isServerErrorNot401(error)),
            memberErrors.filter((p<ApiError>) error -> ApiErrors.isServerError(error)));

    // A server error with a message shows that message. Without one, a generic text is shown and
    // the error is logged to Crashlytics.
    final l errorMessages =
        errors
            .filter((p<ApiError>) error -> !TextUtils.isEmpty(error.message()))
            .map((n<ApiError, String>) error -> error.message());

    final l unknownErrors =
        errors.filter((p<ApiError>) error -> TextUtils.isEmpty(error.message()))
            .map(error -> {
              CrashlyticsCore.getInstance().log(Log.ERROR, "Loginunknownerror", error.toString());
              return new Object();
            });

    // Loading starts off, turns on when a valid attempt or member load begins, and turns off on
    // any error or a loaded member.
    final l loadings =
        l.mergeArray(
            verifiedLogins.map((n<j_2, Boolean>) pair -> true),
            loginSignal.map(o -> true),
            loginErrors.map((n<ApiError, Boolean>) error -> false),
            memberErrors.map((n<ApiError, Boolean>) error -> false),
            loadedLogins.map((n<Member, Boolean>) member -> false))
            .startWith(false);

    // A loaded member with a message sees it first, and login finishes once it is dismissed.
    // Without a message, login finishes right away.
    final l messages =
        loadedLogins
            .map((n<Member, b_2>) member -> member.membership().options().messageOpt())
            .map((n<b_2, j_2>) opt -> new j_2<>(opt.b(), opt));
    final l messageContent =
        messages.filter((p<j_2>) pair -> (Boolean) pair.a_5)
            .map((n<j_2, String>) pair -> (String) ((b_2) pair.b).a());

    final l noMessages = messages.filter((p<j_2>) pair -> !(Boolean) pair.a_5);

    final l noMessageLogins = l.merge(noMessages, loginPresenter.messageDismissals());

    final l loginCancel = loginPresenter.closeClicks();

    // Closing, or a finished login, ends this activity.
    final l finishLogin = l.merge(noMessageLogins, loginCancel);

    // emits once a finished login meets a launch as intro
    final l finishPairs =
        l.combineLatest(noMessageLogins, intro, (d.b.b0.c_2<Object, Object, Object>) (o, o1) -> o1);
    // Only intro launches get here: first start is marked done and MainActivity opens. A default
    // launch only finishes.
    final l finishChecks = finishPairs.map(o -> new Object());

    final l hideSnackbars = formData.map((n<j_2, Object>) pair -> new Object());

    final l resetLogin = formData.map((n<j_2, Object>) pair -> new Object());

    final l cleanupLogin = formData.map((n<j_2, Object>) pair -> new Object());

    final l<j_2<String, LoginMode>> showRetrySnackbars =
        retryModes.map(retryMode -> new j_2<>(getString(R.string.snack_network_retry), retryMode));

    final l connectionError =
        l.merge(
            unauthorized.map(o -> getString(R.string.login_msg_wrong_input)),
            errorMessages,
            unknownErrors.map(o -> getString(R.string.snack_server_error_unknown)));


    // Every subscription goes into disposables so that onDestroy releases them all.
    disposables.c(
        toggleLogin
            .compose(getSchedulerTransformer())
            .subscribe((f_2<Boolean>) loginVisible -> loginPresenter.setLoginVisible(loginVisible.booleanValue())));

    // Default launches ask for permissions as soon as they start.
    disposables.c(
        mainUser.compose(getSchedulerTransformer()).subscribe(o -> navigator.requestPermissions()));
    disposables.c(
        testUser
            .compose(getSchedulerTransformer())
            .subscribe(
                o ->
                    loginPresenter.fillCredentials(
                        getString(R.string.test_user_name),
                        getString(R.string.test_password))));
    disposables.c(intro.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.showIntroLayout()));
    disposables.c(main.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.showDefaultLayout()));
    disposables.c(launch.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.setup()));
    disposables.c(
        hideSnackbars.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.hideSnackbar()));
    // The input error is cleared on every attempt and set again by unauthorized.
    disposables.c(
        resetLogin.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.showInputError(false)));
    disposables.c(
        cleanupLogin.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.hideKeyboard()));
    disposables.c(
        connectionError.compose(getSchedulerTransformer())
            .subscribe((f_2<String>) message -> loginPresenter.showError(message)));

    disposables.c(
        showRetrySnackbars
            .compose(getSchedulerTransformer())
            .subscribe(args -> loginPresenter.showRetry(args.a_5, args.b)));

    disposables.c(unauthorized.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.showInputError(true)));
    disposables.c(loadings.compose(getSchedulerTransformer())
        .subscribe((f_2<Boolean>) active -> loginPresenter.setLoading(active.booleanValue())));

    disposables.c(messageContent.compose(getSchedulerTransformer())
        .subscribe((f_2<String>) message -> loginPresenter.showMessage(message)));
    disposables.c(
        passwordRecovery.compose(getSchedulerTransformer()).subscribe((f_2<String>) recoveryUrl -> {
          AppUtils.openUrl(this, recoveryUrl);
        }));

    disposables.c(
        loginSucceeded.compose(getSchedulerTransformer())
            .subscribe(o -> analytics.track(EventType.LOG_IN, PageType.LOG_IN, null)));
    disposables.c(finishLogin.compose(getSchedulerTransformer()).subscribe(o -> finish()));
    disposables.c(finishChecks.compose(getSchedulerTransformer()).subscribe(o -> loginHelper.setFirstStartDone()));

    disposables.c(finishChecks.compose(getSchedulerTransformer()).subscribe(o -> {
      MainActivity.start(this, b_2.d());
    }));
  }

  /**
   * Disposes the streams from both the constructor and onCreate before the activity is torn down.
   */
  @Override protected void onDestroy() {
    disposables.a();
    super.onDestroy();
  }

  private boolean isValidLogin(String username, String password) {
    return !TextUtils.isEmpty(username)
        && !TextUtils.isEmpty(password)
        && Patterns.EMAIL_ADDRESS.matcher(username).matches();
  }

  /**
   * The step a retry repeats: LOGIN resends credentials, MEMBER only refetches the member.
   */
  enum LoginMode {
    LOGIN, MEMBER
  }
}
