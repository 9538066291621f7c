/*
 * Covers the session through the app's TokenStore: an expired access token refreshed on the fly, a
 * request retried with the new token, a retry refused again, a refresh refused, and log out.
 * memberRequest sends one GET to /api/v4/customers/me through an OkHttp client with the app's
 * AuthInterceptor and a recording interceptor after it. Each attempt that passes the
 * AuthInterceptor therefore leaves its Authorization header in sentAuthorizations.
 */
package com.zaltalia.login;

import com.zaltalia.StandInTest;
import com.zaltalia.data.AuthInterceptor;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.main.CheckinTutorialActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Token refresh on expiry and log out. */
public class SessionTest extends StandInTest {

    /**
     * JUnit makes a new instance for each test, so the list starts empty each time; a missing
     * header is recorded as the text "null".
     */
    private final List<String> sentAuthorizations = new CopyOnWriteArrayList<>();

    /** A member request through the app's AuthInterceptor, recording the Authorization header of each attempt. */
    private int memberRequest(String serverUrl) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(AppParts.tokenStore()))
                .addInterceptor(chain -> {
                    // Interceptors run in the order they were added, so this one sees the header
                    // that AuthInterceptor set, once for every call it makes to proceed.
                    sentAuthorizations.add(String.valueOf(chain.request().header("Authorization")));
                    return chain.proceed(chain.request());
                })
                .build();
        try (Response response = client.newCall(new Request.Builder().url(serverUrl + "/api/v4/customers/me").build()).execute()) {
            return response.code();
        }
    }

    private static String accessToken() {
        return AppParts.tokenStore().getValidAccessToken().blockingGet().result();
    }

    private static TokenStore.AuthState authState() {
        return AppParts.tokenStore().getAuthState().blockingGet();
    }

    @Test
    public void staysLoggedInAcrossATokenExpiry() {
        logIn();
        // settle is called before the expiry so the tokens the test reads are the ones in use.
        settle(); // the requests that follow a login are done before the token expires
        String expired = accessToken();
        backend.expireTokens();

        // Loading the member after the expiry must still succeed; the state stays LOGGED_IN and
        // the access token differs from the expired one.
        MembersResult member = AppParts.userStore().firstUserEvent().blockingGet();

        assertTrue(member instanceof MembersResult.ValueLoaded);
        assertTrue(((MembersResult.ValueLoaded) member).value().b());
        assertEquals(TokenStore.AuthState.LOGGED_IN, authState());
        assertNotEquals(expired, accessToken());
    }

    @Test
    public void theRequestRepeatedAfterARefreshCarriesTheNewBearerToken() throws IOException {
        logIn();
        settle(); // the requests that follow a login are done before the token expires
        String expired = accessToken();
        backend.expireTokens();

        assertEquals(200, memberRequest(backend.url()));

        // Exactly two attempts: the first with the expired bearer token, the second with a new
        // token of the backend's "at-" form.
        assertEquals(2, sentAuthorizations.size());
        assertEquals("Bearer " + expired, sentAuthorizations.get(0));
        assertTrue(sentAuthorizations.get(1), sentAuthorizations.get(1).matches("Bearer at-[-0-9a-f]+"));
        assertNotEquals(sentAuthorizations.get(0), sentAuthorizations.get(1));
    }

    @Test
    public void aRequestRefusedAgainAfterTheRefreshEndsWithThatAnswer() throws IOException {
        logIn();
        settle(); // the requests that follow a login are done before the token expires
        // With lifetime 0 the refreshed token is expired too; the request ends with the 401 after
        // one retry, and the finally restores lifetime 300 even if an assertion fails.
        backend.setTokenLifetimeSeconds(0); // the refreshed token too is expired at once
        backend.expireTokens();
        try {
            assertEquals(401, memberRequest(backend.url()));

            assertEquals(2, sentAuthorizations.size());
        } finally {
            backend.setTokenLifetimeSeconds(300);
        }
    }

    @Test
    public void aRefusedRefreshLogsOut() throws IOException {
        logIn();
        // The app is pointed at a fresh BackendServer that did not issue the current tokens; its
        // 401 and the refused refresh leave the store LOGGED_OUT.
        BackendServer other = new BackendServer().start();
        try {
            pointAt(other.url());

            assertEquals(401, memberRequest(other.url()));

            assertEquals(TokenStore.AuthState.LOGGED_OUT, authState());
        } finally {
            other.stop();
        }
    }

    @Test
    public void logOutEndsTheSession() throws IOException {
        logIn();
        // While a member is logged in, the tutorial finishes at once.
        assertTrue(Robolectric.buildActivity(CheckinTutorialActivity.class).setup().get().isFinishing());

        // After logOut the state is LOGGED_OUT and user_token_v2 is gone. The next request carries
        // no Authorization header and gets 401, and the tutorial stays open.
        AppParts.tokenStore().logOut();

        assertEquals(TokenStore.AuthState.LOGGED_OUT, authState());
        assertNull(app().getSharedPreferences("prefs", 0).getString("user_token_v2", null));
        assertEquals(401, memberRequest(backend.url()));
        assertEquals(List.of("null"), sentAuthorizations);
        assertFalse(Robolectric.buildActivity(CheckinTutorialActivity.class).setup().get().isFinishing());
    }
}
