/*
 * Static predicates that classify an ApiError by its type and, for server errors, by whether its
 * code is HTTP 401 Unauthorized.
 */
package com.zaltalia.data.api;

import java.net.HttpURLConnection;

public class ApiErrors {
    public static boolean isUnauthorized(final ApiError error) {
        return ErrorType.SERVER == error.type() && HttpURLConnection.HTTP_UNAUTHORIZED == error.code();
    }

    public static boolean isNetworkError(final ApiError error) {
        return error.type() == ErrorType.NETWORK;
    }

    /**
     * Complement of isUnauthorized within server errors only; a network error returns false here
     * too.
     */
    public static boolean isServerErrorNot401(final ApiError error) {
        return ErrorType.SERVER == error.type() && HttpURLConnection.HTTP_UNAUTHORIZED != error.code();
    }

    public static boolean isServerError(final ApiError error) {
        return ErrorType.SERVER == error.type();
    }
}
