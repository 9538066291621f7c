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

import d.b.b0.f_2;
import d.b.b0.n;
import d.b.h0.a_2;
import d.b.Observable;
import d.b.Single;

import e.h.a.DefaultConstructorMarker;
import e.h.a.Intrinsics;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.Result;

/**
 * Holds the access token, refresh token and expiry in memory and in PreferenceStore, and publishes
 * login and logout transitions. Reads try memory before preferences. storeTokens and logOut write
 * to both.
 */
@Singleton
public final class TokenStore {

    static {
        new Companion(null);
    }

    private final PreferenceStore preferenceManager;
    private final ResultConverter apiConverter;
    private final TokenApi tokenApi;
    /**
     * These three in-memory copies are updated together by storeTokens and logOut; change them as
     * a set or reads will disagree.
     */
    private final a_2<b_2<String>> accessTokenSubject;
    private final a_2<b_2<String>> refreshTokenSubject;
    private final a_2<b_2<Long>> tokenExpirySubject;
    /**
     * Carries only transitions, from login, saveTokenResponse and logOut (including logOut
     * triggered by a failed refresh).
     */
    private final d.b.h0.b_2<AuthState> authStateSubject;
    private final Single<b_2<Long>> tokenExpiryObservable;
    private final Single<b_2<String>> accessTokenObservable;
    private final Single<b_2<String>> refreshTokenObservable;
    /**
     * Built once in the constructor and returned to every getValidAccessToken call that finds the
     * token expired.
     */
    private final Single<ApiResult<String>> refreshTokenSingle;

    @Inject
    public TokenStore(ResultConverter apiResultConverter, TokenApi tokenApi, PreferenceStore preferenceManager) {
        Intrinsics.b(apiResultConverter, "apiResultConverter");
        Intrinsics.b(tokenApi, "tokenApi");
        Intrinsics.b(preferenceManager, "preferenceManager");
        this.preferenceManager = preferenceManager;
        this.apiConverter = apiResultConverter;
        this.tokenApi = (tokenApi);
        a_2<b_2<String>> behaviorSubject = a_2.e();
        this.accessTokenSubject = behaviorSubject;
        a_2<b_2<String>> behaviorSubject2 = a_2.e();
        this.refreshTokenSubject = behaviorSubject2;
        a_2<b_2<Long>> behaviorSubject3 = a_2.e();
        this.tokenExpirySubject = behaviorSubject3;
        d.b.h0.b_2<AuthState> publishSubject = d.b.h0.b_2.b();
        this.authStateSubject = publishSubject;
        // Memory first, preferences second. concat subscribes to the preference read only after
        // the memory branch completes, and firstOrError stops at the first item, so
        // PreferenceStore is read only when the memory branch emits nothing. If neither branch
        // emits, firstOrError fails with NoSuchElementException.
        this.accessTokenObservable = Observable.concat(
                Single.a(new Callable() {
                    @Override
                    public final Single<Boolean> call() {
                        return Single.a(accessTokenSubject.d());
                    }
                }).b(ConcatMemLogger.INSTANCE).c(AccessTokenMemLogger.INSTANCE).a(AccessTokenPresentFilter.INSTANCE)
                        .c(new n() {
                            public final b_2 accessTokenOption(Boolean bool) {
                                Intrinsics.b(bool, "<anonymous parameter 0>");
                                a_2 subject = TokenStore.this.accessTokenSubject;
                                Intrinsics.a((Object) subject, "accessToken");
                                return (b_2) subject.b();
                            }

                            @Override
                            public Object a(Object obj) {
                                return accessTokenOption((Boolean) obj);
                            }
                        }).c(),
                preferenceManager.getAccessToken()
                        .c(PrefTokenLogger.INSTANCE).c(new f_2<b_2<String>>() {
                    @Override
                    public final void a(b_2<String> token) {
                        Intrinsics.b(token, "t");
                        // Copies the preference value into memory so later reads stop at the
                        // memory branch.
                        accessTokenSubject.onNext(token);
                    }
                }).d()
                        .doOnSubscribe(PrefConcatLogger.INSTANCE)).doOnSubscribe(ConcatSubscribeLogger.INSTANCE)
                .doOnNext(AccessTokenConcatLogger.INSTANCE).doOnComplete(AccessTokenConcatCompleteLogger.INSTANCE)
                .firstOrError().c(AccessTokenFirstEmitLogger.INSTANCE).a(AccessTokenFirstDisposeLogger.INSTANCE)
                .b(InnerSubscribeLogger.INSTANCE).d().replay().b().singleOrError().b(PublishSubscribeLogger.INSTANCE);
        Intrinsics.a((Object) accessTokenObservable, "Observable.concat(\n     …\"sub on pub getAToken\") }");
        // The same memory-then-preferences lookup for the expiry, an epoch-millisecond time. It
        // ends at firstOrError with nothing shared, so each subscription repeats the lookup and
        // sees the current expiry.
        this.tokenExpiryObservable = Observable.concat(
                Single.a(new Callable() {
                    @Override
                    public final Single<Boolean> call() {
                        return Single.a(tokenExpirySubject.d());
                    }
                }).a(TokenExpiryPresentFilter.INSTANCE).c(new n() {
                    public final b_2 tokenExpiryOption(Boolean bool) {
                        Intrinsics.b(bool, "<anonymous parameter 0>");
                        a_2 subject = TokenStore.this.tokenExpirySubject;
                        Intrinsics.a((Object) subject, "tokenExpiryTime");
                        return (b_2) subject.b();
                    }

                    @Override
                    public Object a(Object obj) {
                        return tokenExpiryOption((Boolean) obj);
                    }
                }).c(),
                preferenceManager.getTokenExpiry()
                        .c(new f_2<b_2<Long>>() {
                            @Override
                            public final void a(b_2<Long> option) {
                                Intrinsics.b(option, "t");
                                tokenExpirySubject.onNext(option);
                            }
                        }).d()).firstOrError();
        Intrinsics.a((Object) tokenExpiryObservable, "Observable.concat(\n     …          .firstOrError()");
        // Memory-then-preferences lookup for the refresh token; refreshAccessToken is its only
        // reader.
        this.refreshTokenObservable = Observable.concat(
                Single.a(new Callable() {
                    @Override
                    public final Single<Boolean> call() {
                        return Single.a(refreshTokenSubject.d());
                    }
                }).a(RefreshTokenPresentFilter.INSTANCE)
                        .c(new n() {
                            public final b_2 refreshTokenOption(Boolean bool) {
                                Intrinsics.b(bool, "<anonymous parameter 0>");
                                a_2 subject = TokenStore.this.refreshTokenSubject;
                                Intrinsics.a((Object) subject, "refreshToken");
                                return (b_2) subject.b();
                            }

                            @Override
                            public Object a(Object obj) {
                                return refreshTokenOption((Boolean) obj);
                            }
                        }).c(),
                preferenceManager.getRefreshToken()
                        .c(new f_2<b_2<String>>() {
                            @Override
                            public final void a(b_2<String> option) {
                                Intrinsics.b(option, "t");
                                refreshTokenSubject.onNext(option);
                            }
                        }).d()).firstOrError().d().replay().b().singleOrError();
        Intrinsics.a((Object) refreshTokenObservable, "Observable.concat(\n     …         .singleOrError()");
        // Reduces a refresh to the access-token string. A SERVER error calls logOut, clearing
        // every token and emitting LOGGED_OUT; any other failure keeps the stored tokens and only
        // passes the error on.
        Single<ApiResult<String>> singleOrError = refreshAccessToken().b(TokenRefreshSubscribeLogger.INSTANCE)
                .c(TokenRefreshedLogger.INSTANCE).c(new n() {
                    public final ApiResult mapTokenResult(ApiResult apiResult) {
                        ImmutableApiResult build;
                        Intrinsics.b(apiResult, "tokenResult");
                        if (apiResult.successful()) {
                            ImmutableApiResult.Builder builder = ImmutableApiResult.builder()
                                    .setSuccessful(true);
                            Object response = apiResult.result();
                            if (response == null) {
                                Intrinsics.a();
                                throw null;
                            }
                            Intrinsics.a(response, "tokenResult.result()!!");
                            build = builder.setResult(((TokenResponse) response).getAccessToken())
                                    .setError(null).build();
                        } else {
                            ApiError error = apiResult.error();
                            if (error == null) {
                                Intrinsics.a();
                                throw null;
                            }
                            // Only SERVER errors end the session; every other error type leaves
                            // the stored tokens in place.
                            if (error.type() == ErrorType.SERVER) {
                                TokenStore.this.logOut();
                            }
                            build = ImmutableApiResult.builder().setSuccessful(false).setResult(null)
                                    .setError(apiResult.error()).build();
                        }
                        return build;
                    }

                    @Override
                    public Object a(Object obj) {
                        return mapTokenResult((ApiResult) obj);
                    }
                }).d().replay().b().singleOrError().b(RefreshConnectableLogger.INSTANCE);
        Intrinsics.a((Object) singleOrError, "refreshToken()\n         …onnectable subscribed\") }");
        this.refreshTokenSingle = singleOrError;
    }

    /**
     * Reads the refresh token, exchanges it, and on success stores the new tokens in memory and
     * preferences. It emits no auth state change.
     */
    public final Single<ApiResult<TokenResponse>> refreshAccessToken() {
        Single<ApiResult<TokenResponse>> single = refreshTokenObservable
                .c(TokenStringExtractor.INSTANCE)
                .a(new n() {
                    @Override
                    public Object a(Object obj) {
                        return a((String) obj);
                    }

                    public final Single a(String token) {
                        Intrinsics.b(token, "token");
                        return fetchRefreshedToken(token).c(new f_2<ApiResult<TokenResponse>>() {
                            @Override
                            public final void a(ApiResult<TokenResponse> apiResult) {
                                Intrinsics.b(apiResult, "apiResult");
                                // A failed response stores nothing, so the previous tokens remain.
                                if (apiResult.successful()) {
                                    Object response = apiResult.result();
                                    if (response == null) {
                                        Intrinsics.a();
                                        throw null;
                                    }
                                    Intrinsics.a(response, "apiResult.result()!!");
                                    storeTokens((TokenResponse) response);
                                }
                            }
                        });
                    }
                });
        Intrinsics.a((Object) single, "getCurrentRefreshToken\n …     }\n\n                }");
        return single;
    }

    /**
     * Expects {"data":{"access_token","expires_in","refresh_token"}}. A missing key or a
     * non-numeric expires_in throws JSONException before anything is stored.
     */
    private final TokenResponse parseTokenResponse(String tokenResponseAsString) throws JSONException {
        JSONObject data = JSONObjectInstrumentation.init(tokenResponseAsString).getJSONObject("data");
        String accessToken = data.getString("access_token");
        int expiresIn = data.getInt("expires_in");
        String refreshToken = data.getString("refresh_token");
        return new TokenResponse(accessToken, refreshToken, expiresIn);
    }

    /**
     * Uses the refresh_token grant. The converter turns the raw Result into an ApiResult, so HTTP
     * failures arrive as values.
     */
    private final Single<ApiResult<TokenResponse>> fetchRefreshedToken(String refreshToken) {
        return tokenApi.refreshToken("refresh_token", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", refreshToken)
                .c(new n() {
                    public final ApiResult a(Result result) {
                        Intrinsics.b(result, "result");
                        return TokenStore.this.getApiResultConverter().getApiResult(result);
                    }

                    @Override
                    public Object a(Object obj) {
                        return a((Result) obj);
                    }
                });
    }

    /**
     * Refreshes when the expiry check reports expired, which includes having no expiry at all.
     * Otherwise it returns the current access token as a successful result.
     */
    public final Single<ApiResult<String>> getValidAccessToken() {
        Single<ApiResult<String>> a = tokenExpiryObservable
                .c(ExpiryTimeLogger.INSTANCE)
                .c(ExpiryTimeChecker.INSTANCE)
                .a(new n() {
                    public final Single a(Boolean b) {
                        Intrinsics.b(b, "expired");
                        j.a.a_2.a("EXPIRED %b", b.booleanValue());
                        if (b.booleanValue()) {
                            // Every expired caller receives this same Single instance built in the
                            // constructor.
                            return refreshTokenSingle;
                        }
                        return accessTokenObservable.c(ExpiryTokenToResult.INSTANCE);
                    }

                    @Override
                    public Object a(Object obj) {
                        return a((Boolean) obj);
                    }
                });
        Intrinsics.a((Object) a, "getCurrentTokenExpiryTim…      }\n                }");
        return a;
    }

    public final ResultConverter getApiResultConverter() {
        return apiConverter;
    }

    /**
     * Clears memory, then preferences, and emits LOGGED_OUT last, so observers reacting to it
     * already find no tokens. The refresh pipeline also calls this on SERVER errors.
     */
    public final void logOut() {
        a_2<b_2<String>> behaviorSubject = accessTokenSubject;
        b_2 emptyOption = b_2.d();
        behaviorSubject.onNext(emptyOption);
        a_2<b_2<String>> behaviorSubject2 = refreshTokenSubject;
        b_2 emptyOption2 = b_2.d();
        behaviorSubject2.onNext(emptyOption2);
        a_2<b_2<Long>> behaviorSubject3 = tokenExpirySubject;
        b_2 emptyOption3 = b_2.d();
        behaviorSubject3.onNext(emptyOption3);
        preferenceManager.clearTokens();
        authStateSubject.onNext(AuthState.LOGGED_OUT);
    }

    /**
     * Stores the tokens before emitting LOGGED_IN so listeners can read them. A JSONException
     * leaves tokens and auth state unchanged.
     */
    public final void saveTokenResponse(String tokenResponseAsString) throws JSONException {
        Intrinsics.b(tokenResponseAsString, "tokenResponseAsString");
        storeTokens(parseTokenResponse(tokenResponseAsString));
        authStateSubject.onNext(AuthState.LOGGED_IN);
    }

    /**
     * Writes memory and preferences with one computed expiry so both always agree.
     */
    private final void storeTokens(TokenResponse tokenResponse) {
        accessTokenSubject.onNext(b_2.c(tokenResponse.getAccessToken()));
        refreshTokenSubject.onNext(b_2.c(tokenResponse.getRefreshToken()));
        // The expiry is absolute epoch milliseconds. The cast to long before multiplying by 1000
        // matters: in int arithmetic any lifetime above 2,147,483 s overflows. Example: expires_in
        // 3600 at now 1,000,000 gives 4,600,000.
        long currentTimeMillis = System.currentTimeMillis() + (((long) tokenResponse.getSecondsTilExpiry()) * 1000);
        tokenExpirySubject.onNext(b_2.c(Long.valueOf(currentTimeMillis)));
        preferenceManager.saveTokens(tokenResponse.getAccessToken(), tokenResponse.getRefreshToken(), currentTimeMillis);
        j.a.a_2.a("setting token exp: %d", tokenResponse.getSecondsTilExpiry());
    }

    /**
     * Emits the current state first, then later changes. concat subscribes to authStateSubject
     * only after the current state completes.
     */
    public final Observable<AuthState> getAuthStateChanges() {
        Observable<AuthState> concat = Observable.concat(getAuthState().d(), authStateSubject);
        Intrinsics.a((Object) concat, "Observable.concat(\n     …uthStateChanges\n        )");
        return concat;
    }

    /**
     * Later changes only, with no initial state, each one logged.
     */
    public final Observable<AuthState> getLoggedAuthStateChanges() {
        Observable<AuthState> doOnNext = authStateSubject.doOnNext(AuthStateLogger.INSTANCE);
        Intrinsics.a((Object) doOnNext, "authStateChanges.doOnNex…ngesStream %s\", x.name) }");
        return doOnNext;
    }

    /**
     * Password grant. On success it stores the tokens, then emits LOGGED_IN, in that order. A
     * failed login changes nothing and comes back as the ApiResult.
     */
    public final Single<ApiResult<TokenResponse>> login(String email, String password) {
        Intrinsics.b(email, "email");
        Intrinsics.b(password, "password");
        Single<ApiResult<TokenResponse>> a = tokenApi.createToken("password", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", email, password).c(new n() {
            public final ApiResult a(Result result) {
                Intrinsics.b(result, "result");
                return TokenStore.this.getApiResultConverter().getApiResult(result);
            }

            @Override
            public Object a(Object obj) {
                return a((Result) obj);
            }
        }).c(new f_2<ApiResult<TokenResponse>>() {
            @Override
            public final void a(ApiResult<TokenResponse> apiResult) {
                Intrinsics.b(apiResult, "apiResult");
                if (apiResult.successful()) {
                    Object response = apiResult.result();
                    if (response == null) {
                        Intrinsics.a();
                        throw null;
                    }
                    Intrinsics.a(response, "apiResult.result()!!");
                    storeTokens((TokenResponse) response);
                    authStateSubject.onNext(AuthState.LOGGED_IN);
                }
            }
        });
        Intrinsics.a((Object) a, "tokenApi.createToken(GRA…      }\n                }");
        return a;
    }

    /**
     * Derived from the access-token read alone; the expiry is never checked here.
     */
    public final Single<AuthState> getAuthState() {
        Single<AuthState> c = accessTokenObservable.c(AuthStateMapper.INSTANCE);
        Intrinsics.a((Object) c, "getCurrentAccessToken\n  …se AUTH_STATE.LOGGED_IN }");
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
