/*
 * Holds the access token, refresh token and expiry time, caching each in a BehaviorSubject and
 * falling back to PreferenceStore while a subject is still empty. Each lookup Single is assembled
 * once in the constructor as a concat of an in-memory branch and a preferences branch, keeping
 * only the first item; the preferences branch also fills the subject, so later lookups stay in
 * memory. getValidAccessToken checks the expiry and either returns the cached access token or
 * joins the shared refresh Single, which sends the refresh token to TokenApi and saves the new
 * tokens through storeTokens. login, saveTokenResponse and logOut write or reset all three
 * subjects and the preferences, and push LOGGED_IN or LOGGED_OUT to the auth-state PublishSubject.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.data.api.ImmutableApiResult;
import com.zaltalia.data.api.TokenApi;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.TokenResponse;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.Result;

/**
 * The subjects hold the only in-memory copy of the tokens, so a second instance would keep a
 * separate cache and a separate auth-state stream.
 */
@Singleton
public final class TokenStore {

    static {
        new Companion(null);
    }

    private final PreferenceStore preferenceManager;
    private final ApiResultConverter apiConverter;
    private final TokenApi tokenApi;
    /**
     * Latest access-token value; hasValue() on this subject decides whether a lookup reads
     * PreferenceStore, and storeTokens and logOut overwrite it.
     */
    private final BehaviorSubject<b_2<String>> accessTokenSubject;
    private final BehaviorSubject<b_2<String>> refreshTokenSubject;
    /**
     * Expiry as absolute epoch milliseconds, computed in storeTokens as the current time plus the
     * expires-in seconds.
     */
    private final BehaviorSubject<b_2<Long>> tokenExpirySubject;
    /**
     * Does not replay, so subscribers see only the LOGGED_IN or LOGGED_OUT events pushed after
     * they subscribe; getAuthStateChanges puts the current state in front of them.
     */
    private final io.reactivex.subjects.PublishSubject<AuthState> authStateSubject;
    private final Single<b_2<Long>> tokenExpiryObservable;
    /**
     * Shared access-token lookup; replay().refCount() lets subscribers that arrive while a lookup
     * is running share a single run.
     */
    private final Single<b_2<String>> accessTokenObservable;
    private final Single<b_2<String>> refreshTokenObservable;
    /**
     * Shared refresh used when the token is expired; concurrent subscribers share a single
     * TokenApi request through replay().refCount().
     */
    private final Single<ApiResult<String>> refreshTokenSingle;

    /**
     * Creates the subjects and assembles the pipelines; the subjects are consulted only when a
     * Single is subscribed, because each hasValue() check sits inside Single.defer.
     */
    @Inject
    public TokenStore(ApiResultConverter apiResultConverter, TokenApi tokenApi, PreferenceStore preferenceManager) {
        Intrinsics.checkParameterIsNotNull(apiResultConverter, "apiResultConverter");
        Intrinsics.checkParameterIsNotNull(tokenApi, "tokenApi");
        Intrinsics.checkParameterIsNotNull(preferenceManager, "preferenceManager");
        this.preferenceManager = preferenceManager;
        this.apiConverter = apiResultConverter;
        this.tokenApi = (tokenApi);
        BehaviorSubject<b_2<String>> behaviorSubject = BehaviorSubject.create();
        this.accessTokenSubject = behaviorSubject;
        BehaviorSubject<b_2<String>> behaviorSubject2 = BehaviorSubject.create();
        this.refreshTokenSubject = behaviorSubject2;
        BehaviorSubject<b_2<Long>> behaviorSubject3 = BehaviorSubject.create();
        this.tokenExpirySubject = behaviorSubject3;
        io.reactivex.subjects.PublishSubject<AuthState> publishSubject = io.reactivex.subjects.PublishSubject.create();
        this.authStateSubject = publishSubject;
        // concat tries the in-memory branch first and runs the preferences branch only if that
        // completes empty; firstOrError keeps the first value and disposes the rest, and
        // replay().refCount() shares a single run among overlapping subscribers.
        this.accessTokenObservable = Observable.concat(
                Single.defer(new Callable() {
                    @Override
                    public final Single<Boolean> call() {
                        return Single.just(accessTokenSubject.hasValue());
                    }
                }).doOnSubscribe(ConcatMemLogger.INSTANCE).doOnSuccess(AccessTokenMemLogger.INSTANCE).filter(AccessTokenPresentFilter.INSTANCE)
                        .map(new Function() {
                            // Reached only when hasValue() was true at subscription, so getValue()
                            // returns the cached value.
                            public final b_2 accessTokenOption(Boolean bool) {
                                Intrinsics.checkParameterIsNotNull(bool, "<anonymous parameter 0>");
                                BehaviorSubject subject = TokenStore.this.accessTokenSubject;
                                Intrinsics.checkExpressionValueIsNotNull((Object) subject, "accessToken");
                                return (b_2) subject.getValue();
                            }

                            @Override
                            public Object apply(Object obj) {
                                return accessTokenOption((Boolean) obj);
                            }
                        }).toObservable(),
                preferenceManager.getUserToken()
                        .doOnSuccess(PrefTokenLogger.INSTANCE).doOnSuccess(new Consumer<b_2<String>>() {
                    @Override
                    public final void accept(b_2<String> token) {
                        Intrinsics.checkParameterIsNotNull(token, "t");
                        // Caching the loaded value means the next subscription takes the in-memory
                        // branch and skips PreferenceStore.
                        accessTokenSubject.onNext(token);
                    }
                }).toObservable()
                        .doOnSubscribe(PrefConcatLogger.INSTANCE)).doOnSubscribe(ConcatSubscribeLogger.INSTANCE)
                .doOnNext(AccessTokenConcatLogger.INSTANCE).doOnComplete(AccessTokenConcatCompleteLogger.INSTANCE)
                .firstOrError().doOnSuccess(AccessTokenFirstEmitLogger.INSTANCE).doOnDispose(AccessTokenFirstDisposeLogger.INSTANCE)
                .doOnSubscribe(InnerSubscribeLogger.INSTANCE).toObservable().replay().refCount().singleOrError().doOnSubscribe(PublishSubscribeLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) accessTokenObservable, "Observable.concat(\n     …\"sub on pub getAToken\") }");
        // The same memory-then-preferences pattern for the expiry time, but without replay
        // sharing, so each subscriber runs its own lookup.
        this.tokenExpiryObservable = Observable.concat(
                Single.defer(new Callable() {
                    @Override
                    public final Single<Boolean> call() {
                        return Single.just(tokenExpirySubject.hasValue());
                    }
                }).filter(TokenExpiryPresentFilter.INSTANCE).map(new Function() {
                    public final b_2 tokenExpiryOption(Boolean bool) {
                        Intrinsics.checkParameterIsNotNull(bool, "<anonymous parameter 0>");
                        BehaviorSubject subject = TokenStore.this.tokenExpirySubject;
                        Intrinsics.checkExpressionValueIsNotNull((Object) subject, "tokenExpiryTime");
                        return (b_2) subject.getValue();
                    }

                    @Override
                    public Object apply(Object obj) {
                        return tokenExpiryOption((Boolean) obj);
                    }
                }).toObservable(),
                preferenceManager.getTokenValidity()
                        .doOnSuccess(new Consumer<b_2<Long>>() {
                            @Override
                            public final void accept(b_2<Long> option) {
                                Intrinsics.checkParameterIsNotNull(option, "t");
                                // Fills the expiry subject so that later checks in
                                // getValidAccessToken stay in memory.
                                tokenExpirySubject.onNext(option);
                            }
                        }).toObservable()).firstOrError();
        Intrinsics.checkExpressionValueIsNotNull((Object) tokenExpiryObservable, "Observable.concat(\n     …          .firstOrError()");
        // Refresh-token lookup with the same pattern, shared like the access-token Single;
        // refreshAccessToken builds on it.
        this.refreshTokenObservable = Observable.concat(
                Single.defer(new Callable() {
                    @Override
                    public final Single<Boolean> call() {
                        return Single.just(refreshTokenSubject.hasValue());
                    }
                }).filter(RefreshTokenPresentFilter.INSTANCE)
                        .map(new Function() {
                            public final b_2 refreshTokenOption(Boolean bool) {
                                Intrinsics.checkParameterIsNotNull(bool, "<anonymous parameter 0>");
                                BehaviorSubject subject = TokenStore.this.refreshTokenSubject;
                                Intrinsics.checkExpressionValueIsNotNull((Object) subject, "refreshToken");
                                return (b_2) subject.getValue();
                            }

                            @Override
                            public Object apply(Object obj) {
                                return refreshTokenOption((Boolean) obj);
                            }
                        }).toObservable(),
                preferenceManager.getRefreshToken()
                        .doOnSuccess(new Consumer<b_2<String>>() {
                            @Override
                            public final void accept(b_2<String> option) {
                                Intrinsics.checkParameterIsNotNull(option, "t");
                                refreshTokenSubject.onNext(option);
                            }
                        }).toObservable()).firstOrError().toObservable().replay().refCount().singleOrError();
        Intrinsics.checkExpressionValueIsNotNull((Object) refreshTokenObservable, "Observable.concat(\n     …         .singleOrError()");
        // Must come after refreshTokenObservable is assigned, because refreshAccessToken reads
        // that field while building its chain; run any earlier, it would call map on null.
        Single<ApiResult<String>> singleOrError = refreshAccessToken().doOnSubscribe(TokenRefreshSubscribeLogger.INSTANCE)
                .doOnSuccess(TokenRefreshedLogger.INSTANCE).map(new Function() {
                    // Reduces a TokenResponse result to just its access-token string, so it
                    // matches the ApiResult<String> of the unexpired path in getValidAccessToken.
                    public final ApiResult mapTokenResult(ApiResult apiResult) {
                        ImmutableApiResult build;
                        Intrinsics.checkParameterIsNotNull(apiResult, "tokenResult");
                        if (apiResult.successful()) {
                            ImmutableApiResult.Builder builder = ImmutableApiResult.builder()
                                    .setSuccessful(true);
                            Object response = apiResult.result();
                            // A successful result must carry a TokenResponse; a null one throws
                            // NullPointerException inside map, which reaches subscribers as
                            // onError.
                            if (response == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.checkExpressionValueIsNotNull(response, "tokenResult.result()!!");
                            build = builder.setResult(((TokenResponse) response).getAccessToken())
                                    .setError(null).build();
                        } else {
                            ApiError error = apiResult.error();
                            if (error == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // Only SERVER errors log the user out and reset every token; other
                            // error types leave the stored tokens in place and are just passed on
                            // as a failed result.
                            if (error.type() == ErrorType.SERVER) {
                                TokenStore.this.logOut();
                            }
                            build = ImmutableApiResult.builder().setSuccessful(false).setResult(null)
                                    .setError(apiResult.error()).build();
                        }
                        return build;
                    }

                    @Override
                    public Object apply(Object obj) {
                        return mapTokenResult((ApiResult) obj);
                    }
                }).toObservable().replay().refCount().singleOrError().doOnSubscribe(RefreshConnectableLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) singleOrError, "refreshToken()\n         …onnectable subscribed\") }");
        this.refreshTokenSingle = singleOrError;
    }

    /**
     * Reads the refresh token, sends it to TokenApi and, on success, stores the returned tokens;
     * an unsuccessful ApiResult passes through unchanged. The constructor calls this once to build
     * refreshTokenSingle, and each other call builds a new chain that is not shared.
     */
    public final Single<ApiResult<TokenResponse>> refreshAccessToken() {
        Single<ApiResult<TokenResponse>> single = refreshTokenObservable
                .map(TokenStringExtractor.INSTANCE)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return a((String) obj);
                    }

                    // The token string comes from TokenStringExtractor, so it is whatever
                    // opt.a("") returned for the stored value.
                    public final Single a(String token) {
                        Intrinsics.checkParameterIsNotNull(token, "token");
                        return fetchRefreshedToken(token).doOnSuccess(new Consumer<ApiResult<TokenResponse>>() {
                            @Override
                            public final void accept(ApiResult<TokenResponse> apiResult) {
                                Intrinsics.checkParameterIsNotNull(apiResult, "apiResult");
                                if (apiResult.successful()) {
                                    Object response = apiResult.result();
                                    if (response == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.checkExpressionValueIsNotNull(response, "apiResult.result()!!");
                                    // Unlike login, no LOGGED_IN event is pushed here, so a
                                    // refresh emits nothing on the auth-state stream.
                                    storeTokens((TokenResponse) response);
                                }
                            }
                        });
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull((Object) single, "getCurrentRefreshToken\n …     }\n\n                }");
        return single;
    }

    /**
     * Expects a JSON object whose data member holds access_token, expires_in and refresh_token; a
     * missing key, a non-numeric expires_in or malformed text throws JSONException. Example:
     * {"data":{"access_token":"a","expires_in":3600,"refresh_token":"r"}} yields
     * TokenResponse("a", "r", 3600).
     */
    private final TokenResponse parseTokenResponse(String tokenResponseAsString) throws JSONException {
        JSONObject data = JSONObjectInstrumentation.init(tokenResponseAsString).getJSONObject("data");
        String accessToken = data.getString("access_token");
        int expiresIn = data.getInt("expires_in");
        String refreshToken = data.getString("refresh_token");
        return new TokenResponse(accessToken, refreshToken, expiresIn);
    }

    /**
     * Retrofit's Result type carries network failures as values rather than as stream errors, and
     * ApiResultConverter turns each Result into the ApiResult that refreshAccessToken inspects.
     */
    private final Single<ApiResult<TokenResponse>> fetchRefreshedToken(String refreshToken) {
        return tokenApi.refreshToken("refresh_token", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", refreshToken)
                .map(new Function() {
                    public final ApiResult a(Result result) {
                        Intrinsics.checkParameterIsNotNull(result, "result");
                        return TokenStore.this.getApiResultConverter().convert(result);
                    }

                    @Override
                    public Object apply(Object obj) {
                        return a((Result) obj);
                    }
                });
    }

    /**
     * Reads the expiry; when ExpiryTimeChecker reports it expired or unknown, this joins the
     * shared refreshTokenSingle, and otherwise it returns the cached access token as a successful
     * result. Example: an expiry stored as now + 60000 ms maps to false, so no network call is
     * made.
     */
    public final Single<ApiResult<String>> getValidAccessToken() {
        Single<ApiResult<String>> a = tokenExpiryObservable
                .doOnSuccess(ExpiryTimeLogger.INSTANCE)
                .map(ExpiryTimeChecker.INSTANCE)
                .flatMap(new Function() {
                    public final Single a(Boolean b) {
                        Intrinsics.checkParameterIsNotNull(b, "expired");
                        timber.log.Timber.d("EXPIRED %b", b.booleanValue());
                        // Callers arriving while a refresh is in flight subscribe to the same
                        // replayed Single and receive its result instead of starting a second
                        // request.
                        if (b.booleanValue()) {
                            return refreshTokenSingle;
                        }
                        return accessTokenObservable.map(ExpiryTokenToResult.INSTANCE);
                    }

                    @Override
                    public Object apply(Object obj) {
                        return a((Boolean) obj);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull((Object) a, "getCurrentTokenExpiryTim…      }\n                }");
        return a;
    }

    public final ApiResultConverter getApiResultConverter() {
        return apiConverter;
    }

    /**
     * Pushes the value from b_2.d() into all three subjects rather than leaving them without a
     * value, so later lookups take the in-memory branch and do not reload old values from
     * preferences; it then clears the preferences and emits LOGGED_OUT.
     */
    public final void logOut() {
        BehaviorSubject<b_2<String>> behaviorSubject = accessTokenSubject;
        b_2 emptyOption = b_2.d();
        behaviorSubject.onNext(emptyOption);
        BehaviorSubject<b_2<String>> behaviorSubject2 = refreshTokenSubject;
        b_2 emptyOption2 = b_2.d();
        behaviorSubject2.onNext(emptyOption2);
        BehaviorSubject<b_2<Long>> behaviorSubject3 = tokenExpirySubject;
        b_2 emptyOption3 = b_2.d();
        behaviorSubject3.onNext(emptyOption3);
        preferenceManager.clearTokens();
        authStateSubject.onNext(AuthState.LOGGED_OUT);
    }

    /**
     * Parsing happens before anything is stored, so a JSONException leaves the existing tokens and
     * auth state untouched.
     */
    public final void saveTokenResponse(String tokenResponseAsString) throws JSONException {
        Intrinsics.checkParameterIsNotNull(tokenResponseAsString, "tokenResponseAsString");
        storeTokens(parseTokenResponse(tokenResponseAsString));
        authStateSubject.onNext(AuthState.LOGGED_IN);
    }

    /**
     * Updates the subjects first and the preferences second, converting the relative expiry into
     * absolute time. Example: expires_in 3600 at time T stores T + 3,600,000 ms.
     */
    private final void storeTokens(TokenResponse tokenResponse) {
        accessTokenSubject.onNext(b_2.c(tokenResponse.getAccessToken()));
        refreshTokenSubject.onNext(b_2.c(tokenResponse.getRefreshToken()));
        // The cast to long before multiplying keeps large expires_in values from overflowing int:
        // 2,147,484 seconds times 1000 already exceeds Integer.MAX_VALUE.
        long currentTimeMillis = System.currentTimeMillis() + (((long) tokenResponse.getSecondsTilExpiry()) * 1000);
        tokenExpirySubject.onNext(b_2.c(Long.valueOf(currentTimeMillis)));
        preferenceManager.saveTokens(tokenResponse.getAccessToken(), tokenResponse.getRefreshToken(), currentTimeMillis);
        timber.log.Timber.d("setting token exp: %d", tokenResponse.getSecondsTilExpiry());
    }

    /**
     * Emits the current state derived from the access token first, then later changes from the
     * publish subject; concat subscribes to the subject only after getAuthState succeeds, and an
     * error there ends the stream.
     */
    public final Observable<AuthState> getAuthStateChanges() {
        Observable<AuthState> concat = Observable.concat(getAuthState().toObservable(), authStateSubject);
        Intrinsics.checkExpressionValueIsNotNull((Object) concat, "Observable.concat(\n     …uthStateChanges\n        )");
        return concat;
    }

    /**
     * Only future changes with no current state, each one logged by AuthStateLogger.
     */
    public final Observable<AuthState> getLoggedAuthStateChanges() {
        Observable<AuthState> doOnNext = authStateSubject.doOnNext(AuthStateLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) doOnNext, "authStateChanges.doOnNex…ngesStream %s\", x.name) }");
        return doOnNext;
    }

    /**
     * Requests tokens with the password grant; on success it stores them and emits LOGGED_IN,
     * while an unsuccessful ApiResult is returned to the caller without touching the stored tokens
     * or auth state.
     */
    public final Single<ApiResult<TokenResponse>> login(String email, String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Single<ApiResult<TokenResponse>> a = tokenApi.createToken("password", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", email, password).map(new Function() {
            public final ApiResult a(Result result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                return TokenStore.this.getApiResultConverter().convert(result);
            }

            @Override
            public Object apply(Object obj) {
                return a((Result) obj);
            }
        }).doOnSuccess(new Consumer<ApiResult<TokenResponse>>() {
            @Override
            public final void accept(ApiResult<TokenResponse> apiResult) {
                Intrinsics.checkParameterIsNotNull(apiResult, "apiResult");
                if (apiResult.successful()) {
                    Object response = apiResult.result();
                    if (response == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(response, "apiResult.result()!!");
                    storeTokens((TokenResponse) response);
                    authStateSubject.onNext(AuthState.LOGGED_IN);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) a, "tokenApi.createToken(GRA…      }\n                }");
        return a;
    }

    /**
     * Derives the state from the shared access-token lookup, so the first call may read
     * PreferenceStore; the result is LOGGED_IN only when the value's b() is true.
     */
    public final Single<AuthState> getAuthState() {
        Single<AuthState> c = accessTokenObservable.map(AuthStateMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) c, "getCurrentAccessToken\n  …se AUTH_STATE.LOGGED_IN }");
        return c;
    }

    public enum AuthState {
        LOGGED_IN,
        LOGGED_OUT
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
