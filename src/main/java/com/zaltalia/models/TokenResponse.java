/*
 * Maps the token answer's JSON onto three final fields through Gson SerializedName keys, and
 * exposes them read-only.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

/**
 * The auth/token answer's data: {"access_token", "refresh_token", "expires_in"} (seconds).
 */
public class TokenResponse {

    @SerializedName("access_token")
    private final String accessToken;

    @SerializedName("refresh_token")
    private final String refreshToken;

    /**
     * A duration in seconds, not a point in time: 3600 is one hour.
     */
    @SerializedName("expires_in")
    private final int secondsTilExpiry;

    public TokenResponse(String accessToken, String refreshToken, int secondsTilExpiry) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.secondsTilExpiry = secondsTilExpiry;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getSecondsTilExpiry() {
        return secondsTilExpiry;
    }
}
