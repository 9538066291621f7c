/*
 * Attaches a bearer access token to outgoing OkHttp requests while the TokenStore reports
 * LOGGED_IN, and handles a 401 by refreshing the token and sending the request once more.
 * intercept adds the header to a copy of the request and sends it down the chain. If the reply is
 * a 401 for a logged-in user, it passes the reply to retryWithRefreshedToken. Every TokenStore
 * call is made through blockingGet, so the interceptor waits on the OkHttp calling thread for auth
 * state, the current token and the refresh. A refresh that fails with error code 400 logs the
 * session out.
 */
package com.zaltalia.data;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.TokenResponse;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class AuthInterceptor implements Interceptor {
    /**
     * This store supplies everything the interceptor reads or changes: auth state, the current
     * token, the refresh and logout.
     */
    private final TokenStore sessionStore;

    static {
        new Companion();
    }

    public AuthInterceptor(TokenStore tokenStore) {
        this.sessionStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The header goes onto a new builder made from the chain's request, so the incoming
        // Request object itself is left unchanged.
        Request.Builder newRequestBuilder = chain.request().newBuilder();
        addAuthorizationHeader(newRequestBuilder);
        Request updatedRequest;
        if (!(newRequestBuilder instanceof Request.Builder)) {
            updatedRequest = newRequestBuilder.build();
        } else {
            // Both branches produce the updated request; this one builds it through the New Relic
            // OkHttp3Instrumentation helper.
            updatedRequest = OkHttp3Instrumentation.build((Request.Builder) newRequestBuilder);
        }
        Response response = chain.proceed(updatedRequest);
        // Only a 401 received while the store still reports LOGGED_IN starts a refresh. Other
        // failures, and 401s for logged-out users, are returned unchanged.
        if (isUnauthorized(response)) {
            response = retryWithRefreshedToken(updatedRequest, chain, response);
        }
        return response;
    }

    // Refreshes the access token and repeats the request once; a further 401 is returned as is.
    private final Response retryWithRefreshedToken(Request request, Chain chain, Response response) {
        // Blocks this thread until the refresh Single delivers its ApiResult.
        ApiResult<TokenResponse> tokenResult = sessionStore.refreshAccessToken().blockingGet();
        Response temp = null;
        if (tokenResult.successful()) {
            Request.Builder builder = request.newBuilder();
            String token = null;
            if (tokenResult != null) {
                TokenResponse tokenResponse = tokenResult.result();
                if (tokenResponse != null) {
                    token = tokenResponse.getAccessToken();
                }
            }
            // A successful refresh that carries no access token still produces the header value
            // "Bearer " with nothing after it.
            if (token == null) {
                token = "";
            }
            Request.Builder newRequestBuilder = builder.header("Authorization", "Bearer " + token);
            Request newRequest;
            if (!(newRequestBuilder instanceof Request.Builder)) {
                newRequest = newRequestBuilder.build();
            } else {
                newRequest = OkHttp3Instrumentation.build((Request.Builder) newRequestBuilder);
            }
            try {
                // OkHttp sends the repeat only once the 401 is closed. An IOException here is
                // logged, not thrown, so the caller gets that (closed) 401 response.
                response.close();
                temp = chain.proceed(newRequest);
            } catch (IOException e) {
                timber.log.Timber.e(e.toString());
            }
        }
        // A repeat that again gets a 401 is returned without looking at the refresh error.
        // Otherwise a refresh error with code 400 logs out. Example: the refresh fails with 400,
        // so temp stays null, logOut runs and the original 401 is returned.
        if (temp != null && !temp.isSuccessful() && temp.code() == 401) {
            response = temp;
        } else {
            ApiError apiError = tokenResult.error();
            if (apiError != null && apiError.code() == 400) {
                sessionStore.logOut();
            }
            if (temp == null) {
                return response;
            }
            response = temp;
        }
        return response;
    }

    private final Request.Builder addAuthorizationHeader(Request.Builder newRequestBuilder) {
        // The auth state is checked before the token is fetched, so requests made while logged out
        // carry no Authorization header.
        if (sessionStore.getAuthState().blockingGet() == TokenStore.AuthState.LOGGED_IN) {
            // The token result goes through TokenResultMapper and then BearerHeaderMapper to
            // become the "Bearer ..." value. header() replaces any Authorization header the
            // request already had.
            newRequestBuilder.header("Authorization", sessionStore.getValidAccessToken()
                    .map(TokenResultMapper.INSTANCE)
                    .map(BearerHeaderMapper.INSTANCE)
                    .blockingGet());
        }
        return newRequestBuilder;
    }

    private final boolean isUnauthorized(Response response) {
        // The retry condition combines status 401 with a fresh blocking read of the auth state, so
        // a 401 that arrives after logout is not retried.
        return !response.isSuccessful() && response.code() == 401 && sessionStore.getAuthState().blockingGet() == TokenStore.AuthState.LOGGED_IN;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
