/*
 * Drives the login screen as reactive streams wired in onCreate. Launch arguments choose between
 * an intro layout and a default layout. Each login attempt reads credentials from the
 * LoginPresenter, checks them locally, logs in through TokenStore and then loads the member from
 * UserStore. Failures become wrong-input marks, network retries of the step that failed, server
 * messages or a generic unknown error. A success either shows the member's message or finishes the
 * screen, and opens MainActivity when launched as intro. Every subscription delivers on the main
 * thread and all are disposed in onDestroy.
 */
package com.zaltalia.login;

import android.support.v4.util.Pair;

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

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleSource;

import javax.inject.Inject;

public class LoginActivity extends LocalizedActivity {

  /**
   * Starts this screen with CLEAR_TOP. firstStart later selects the intro layout, and when b() on
   * the deeplink is true its a() value is stored as the url extra that the constructor's stream
   * opens.
   */
  public static void launch(Context context, b_2<String> deeplink, boolean firstStart) {
    timber.log.Timber.d("launchWithDeeplink %s", deeplink);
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
   * AndroidSchedulers.mainThread().
   */
  final ObservableTransformer schedulerTransformer =
      (ObservableTransformer<Object, Object>) upstream -> upstream.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

  /**
   * Collects every subscription made in the constructor and in onCreate so that onDestroy can
   * dispose of them together.
   */
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  /**
   * These subscriptions start in the constructor, before onCreate, so a url extra from the first
   * create or from any later new intent is opened through AppUtils on the main thread.
   */
  public LoginActivity() {
    final Observable launchParams =
        com.trello.navi2.rx.RxNavi.observe(this, com.trello.navi2.Event.CREATE)
            .map(
                bundle -> {
                  final b_2<Bundle> savedState;
                  if (bundle.isEmpty()) {
                    savedState = b_2.d();
                  } else {
                    savedState = b_2.c(bundle);
                  }
                  return new Pair<>(savedState, b_2.b(getIntent().getExtras()));
                });

    // setIntent runs before the url filter, so getIntent() returns the newest intent for any later
    // reader.
    final Observable newIntents = com.trello.navi2.rx.RxNavi.observe(this, com.trello.navi2.Event.NEW_INTENT).doOnNext(intent -> setIntent(intent));

    final Observable url =
        Observable.merge(
            launchParams
                .map((Function<Pair, b_2>) pair -> (b_2) pair.second)
                .filter((Predicate<b_2>) argsOpt -> argsOpt.b())
                .map((Function<b_2, Bundle>) argsOpt -> (Bundle) argsOpt.a())
                .filter((Predicate<Bundle>) args -> args.containsKey("url"))
                .map((Function<Bundle, String>) args -> args.getString("url")),
            newIntents
                .filter((Predicate<Intent>) intent -> intent.hasExtra("url"))
                .map((Function<Intent, String>) intent -> intent.getStringExtra("url")));
    disposables.add(url.compose(getSchedulerTransformer())
        .subscribe((Consumer<String>) s -> AppUtils.openUrl(this, s)));
  }

  public <T> ObservableTransformer<T, T> getSchedulerTransformer() {
    return schedulerTransformer;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A new presenter is made for each creation. It is bound to this activity inside launchArgs
    // before any of its click streams are requested through flatMap.
    final LoginPresenter loginPresenter = new LoginPresenter();

    // cache lets the many branches below share the single launch pair, so the presenter is bound
    // once and not once per subscriber.
    final Observable launchArgs =
        Observable.just(new Pair(b_2.b(savedInstanceState), b_2.b(getIntent().getExtras())))
            .doOnNext(pair -> loginPresenter.bind(this))
            .cache();

    // Fires once per creation and triggers presenter setup.
    final Observable launch = launchArgs.map((Function<Pair, Object>) pair -> new Object());

    // When b() on the wrapped extras is false, or the firstStart flag is absent, the launch counts
    // as not intro.
    final Observable launchedAsIntro =
        launchArgs
            .map((Function<Pair, b_2>) pair -> (b_2) pair.second)
            .map(
                (Function<b_2, Boolean>) maybeArgs -> {
                  if (maybeArgs.b()) {
                    final Bundle args = (Bundle) maybeArgs.a();
                    return args.getBoolean("firstStart");
                  } else {
                    return false;
                  }
                })
            .doOnNext(firstStart -> timber.log.Timber.d("launched as intro? %b", firstStart));
    final Observable intro =
        launchedAsIntro.filter((Predicate<Boolean>) firstStart -> firstStart).map(o -> new Object());
    final Observable main =
        launchedAsIntro.filter((Predicate<Boolean>) firstStart -> !firstStart).map(o -> new Object());
    // A non-intro launch also calls markGranted on the PermissionManager.
    final Observable mainUser = main.map(o -> new Object());

    // Only debuggable builds prefill the test credentials from string resources.
    final Observable testUser =
        launchArgs
            .map((Function<Pair, Object>) pair -> new Object())
            .filter(o -> (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    // Each recovery click resolves the recovery URL from its string suffix through
    // BaseUrlProvider2, and the result is opened with AppUtils.
    final Observable passwordRecovery =
        launchArgs
            .flatMap((Function<Pair, io.reactivex.ObservableSource>) pair -> loginPresenter.passwordRecoveryClicks())
            .flatMapSingle(o -> pushHelper.observeUrl(getString(R.string.pw_recovery_url_suffix)));

    // scan emits its seed first, so the form starts hidden and every toggle click flips it: two
    // clicks give false, true, false.
    final Observable toggleLogin =
        launchArgs
            .flatMap((Function<Pair, io.reactivex.ObservableSource>) pair -> loginPresenter.toggleClicks())
            .scan(false, (io.reactivex.functions.BiFunction<Boolean, Object, Boolean>) (loginVisible, o) -> !loginVisible);

    final Observable loginStart =
        launchArgs
            .flatMap((Function<Pair, io.reactivex.ObservableSource>) pair -> loginPresenter.loginClicks())
            .share();

    // An attempt starts on a login click, on a done action, or on a retry click in LOGIN mode,
    // which resubmits whatever credentials are current.
    final Observable loginFinish =
        Observable.merge(
            loginStart,
            loginPresenter.doneActions(),
            loginPresenter.retryClicks().filter((Predicate<LoginMode>) mode -> mode == LoginMode.LOGIN))
            .share();

    // Credentials are read from the presenter at the moment of each attempt. This stream is shared
    // because validation and three UI resets all hang off it.
    final Observable formData =
        loginFinish
            .map(o -> loginPresenter.credentials())
            .share();
    // Tags each credential pair with its local validity, so one check feeds both the valid and the
    // invalid branch.
    final Observable validationPairs =
        formData.map(
            (Function<Pair, Pair>) pair -> new Pair<>(isValidLogin((String) pair.first, (String) pair.second), pair));

    final Observable verifiedLogins =
        validationPairs
            .filter((Predicate<Pair>) pair -> (Boolean) pair.first)
            .map((Function<Pair, Pair>) pair -> (Pair) pair.second);

    // Locally invalid input never reaches the network and is reported as wrong input, the same way
    // as a 401.
    final Observable invalidCredentials =
        validationPairs.filter((Predicate<Pair>) pair -> !(Boolean) pair.first).map(pair -> new Object());

    // share makes the success and error branches below observe the same login call instead of each
    // starting its own.
    final Observable loginResultPairs =
        verifiedLogins
            .flatMapSingle(
                (Function<Pair, SingleSource>)
                    pair ->
                        sessionStore
                            .login((String) pair.first, (String) pair.second)
                            .doOnSuccess(result -> timber.log.Timber.d("api complete %s", result.successful())))
            .share();

    final Observable loginSucceeded =
        loginResultPairs.filter((Predicate<ApiResult>) result -> result.successful()).map(result -> new Object());

    final Observable loginErrors =
        loginResultPairs
            .filter((Predicate<ApiResult>) result -> !result.successful())
            .map((Function<ApiResult, ApiError>) result -> result.error());
    final Observable unauthorizedErrors =
        loginErrors
            .filter((Predicate<ApiError>) error -> ApiErrors.isUnauthorized(error))
            .map(error -> new Object());
    final Observable unauthorized = Observable.merge(invalidCredentials, unauthorizedErrors);

    // Member loading starts after a successful login, or after a retry click in MEMBER mode, which
    // repeats only this step without logging in again.
    final Observable loginSignal =
        Observable.merge(
            loginSucceeded,
            loginPresenter.retryClicks().filter((Predicate<LoginMode>) mode -> mode == LoginMode.MEMBER));
    // Each signal takes the first user event from UserStore. The stream is shared so the loaded
    // and error branches see one request.
    final Observable memberResults =
        loginSignal
            .flatMapSingle(o -> userStore.firstUserEvent())
            .share();

    final Observable loadedLogins =
        memberResults.ofType(MembersResult.ValueLoaded.class)
            .filter((Predicate<MembersResult.ValueLoaded>) loaded -> loaded.value().b())
            .map((Function<MembersResult.ValueLoaded, Member>) loaded -> (Member) loaded.value().a())
            .doOnNext((Consumer<Member>) member -> timber.log.Timber.d("member received %s", member.firstName()))
            .share();

    final Observable memberErrors =
        memberResults.ofType(MembersResult.Error.class)
            .map((Function<MembersResult.Error, ApiError>) error -> (ApiError) error.apiError().a());

    // Network errors offer a retry of the step that failed: LOGIN for the login call, MEMBER for
    // the member fetch.
    final Observable retryModes =
        Observable.merge(
            loginErrors
                .filter((Predicate<ApiError>) error -> ApiErrors.isNetworkError(error))
                .map(error -> LoginMode.LOGIN),
            memberErrors
                .filter((Predicate<ApiError>) error -> ApiErrors.isNetworkError(error))
                .map(error -> LoginMode.MEMBER));

    // Login errors exclude 401s here because those already count as wrong input above.
    final Observable errors =
        Observable.merge(
            loginErrors.filter((Predicate<ApiError>) error -> ApiErrors.isServerErrorNot401(error)),
            memberErrors.filter((Predicate<ApiError>) error -> ApiErrors.isServerError(error)));

    final Observable errorMessages =
        errors
            .filter((Predicate<ApiError>) error -> !TextUtils.isEmpty(error.message()))
            .map((Function<ApiError, String>) error -> error.message());

    // Errors with no message are logged to Crashlytics with their toString and shown as a generic
    // server error.
    final Observable unknownErrors =
        errors.filter((Predicate<ApiError>) error -> TextUtils.isEmpty(error.message()))
            .map(error -> {
              CrashlyticsCore.getInstance().log(Log.ERROR, "Loginunknownerror", error.toString());
              return new Object();
            });

    // Loading starts false. It turns true when a valid attempt or a member load begins, and false
    // on either kind of error or on a loaded member. A good login therefore gives false, true,
    // true, false. Invalid input never changes it.
    final Observable loadings =
        Observable.mergeArray(
            verifiedLogins.map((Function<Pair, Boolean>) pair -> true),
            loginSignal.map(o -> true),
            loginErrors.map((Function<ApiError, Boolean>) error -> false),
            memberErrors.map((Function<ApiError, Boolean>) error -> false),
            loadedLogins.map((Function<Member, Boolean>) member -> false))
            .startWith(false);

    // A loaded member with a message shows that message and waits for a dismissal; a member
    // without one finishes the screen at once.
    final Observable messages =
        loadedLogins
            .map((Function<Member, b_2>) member -> member.membership().options().messageOpt())
            .map((Function<b_2, Pair>) opt -> new Pair<>(opt.b(), opt));
    final Observable messageContent =
        messages.filter((Predicate<Pair>) pair -> (Boolean) pair.first)
            .map((Function<Pair, String>) pair -> (String) ((b_2) pair.second).a());

    final Observable noMessages = messages.filter((Predicate<Pair>) pair -> !(Boolean) pair.first);

    final Observable noMessageLogins = Observable.merge(noMessages, loginPresenter.messageDismissals());

    final Observable loginCancel = loginPresenter.closeClicks();

    // Close clicks finish the screen as well, without starting MainActivity.
    final Observable finishLogin = Observable.merge(noMessageLogins, loginCancel);

    // emits once a finished login meets a launch as intro
    final Observable finishPairs =
        Observable.combineLatest(noMessageLogins, intro, (io.reactivex.functions.BiFunction<Object, Object, Object>) (o, o1) -> o1);
    final Observable finishChecks = finishPairs.map(o -> new Object());

    // Each attempt first hides any snackbar, clears the input error and hides the keyboard.
    final Observable hideSnackbars = formData.map((Function<Pair, Object>) pair -> new Object());

    final Observable resetLogin = formData.map((Function<Pair, Object>) pair -> new Object());

    final Observable cleanupLogin = formData.map((Function<Pair, Object>) pair -> new Object());

    // Pairs the retry snackbar text with the mode that the retry should repeat.
    final Observable<Pair<String, LoginMode>> showRetrySnackbars =
        retryModes.map(retryMode -> new Pair<>(getString(R.string.snack_network_retry), retryMode));

    // One channel for shown errors: wrong-input text, server messages as given, or the
    // unknown-error text.
    final Observable connectionError =
        Observable.merge(
            unauthorized.map(o -> getString(R.string.login_msg_wrong_input)),
            errorMessages,
            unknownErrors.map(o -> getString(R.string.snack_server_error_unknown)));


    disposables.add(
        toggleLogin
            .compose(getSchedulerTransformer())
            .subscribe((Consumer<Boolean>) loginVisible -> loginPresenter.setLoginVisible(loginVisible.booleanValue())));

    disposables.add(
        mainUser.compose(getSchedulerTransformer()).subscribe(o -> navigator.markGranted()));
    disposables.add(
        testUser
            .compose(getSchedulerTransformer())
            .subscribe(
                o ->
                    loginPresenter.fillCredentials(
                        getString(R.string.test_user_name),
                        getString(R.string.test_password))));
    disposables.add(intro.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.showIntroLayout()));
    disposables.add(main.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.showDefaultLayout()));
    disposables.add(launch.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.setup()));
    disposables.add(
        hideSnackbars.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.hideSnackbar()));
    disposables.add(
        resetLogin.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.showInputError(false)));
    disposables.add(
        cleanupLogin.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.hideKeyboard()));
    disposables.add(
        connectionError.compose(getSchedulerTransformer())
            .subscribe((Consumer<String>) message -> loginPresenter.showError(message)));

    disposables.add(
        showRetrySnackbars
            .compose(getSchedulerTransformer())
            .subscribe(args -> loginPresenter.showRetry(args.first, args.second)));

    disposables.add(unauthorized.compose(getSchedulerTransformer()).subscribe(o -> loginPresenter.showInputError(true)));
    disposables.add(loadings.compose(getSchedulerTransformer())
        .subscribe((Consumer<Boolean>) active -> loginPresenter.setLoading(active.booleanValue())));

    disposables.add(messageContent.compose(getSchedulerTransformer())
        .subscribe((Consumer<String>) message -> loginPresenter.showMessage(message)));
    disposables.add(
        passwordRecovery.compose(getSchedulerTransformer()).subscribe((Consumer<String>) recoveryUrl -> {
          AppUtils.openUrl(this, recoveryUrl);
        }));

    // Tracks each successful login call, before the member has loaded.
    disposables.add(
        loginSucceeded.compose(getSchedulerTransformer())
            .subscribe(o -> analytics.track(EventType.LOG_IN, PageType.LOG_IN, null)));
    disposables.add(finishLogin.compose(getSchedulerTransformer()).subscribe(o -> finish()));
    // finishChecks has two subscribers, one marking first start as done and one opening
    // MainActivity. Both fire only after an intro launch finishes a login.
    disposables.add(finishChecks.compose(getSchedulerTransformer()).subscribe(o -> loginHelper.setFirstStartDone()));

    disposables.add(finishChecks.compose(getSchedulerTransformer()).subscribe(o -> {
      MainActivity.start(this, b_2.d());
    }));
  }

  /**
   * Clearing disposes every stream, including the constructor's url stream. clear, unlike dispose,
   * leaves the container reusable.
   */
  @Override protected void onDestroy() {
    disposables.clear();
    super.onDestroy();
  }

  private boolean isValidLogin(String username, String password) {
    return !TextUtils.isEmpty(username)
        && !TextUtils.isEmpty(password)
        && Patterns.EMAIL_ADDRESS.matcher(username).matches();
  }

  /**
   * Which step a network retry repeats: LOGIN resubmits the credentials, MEMBER only fetches the
   * member again.
   */
  enum LoginMode {
    LOGIN, MEMBER
  }
}
