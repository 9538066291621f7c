/*
 * Immutable splash result: whether to go to country selection, whether the user is logged in, and
 * an optional ApiError. equals and hashCode cover all three fields, and two null errors count as
 * equal.
 */
package com.zaltalia.onboarding;

import com.zaltalia.data.api.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewState {

    private final boolean goToCountrySelection;
    private final boolean loggedIn;
    private final ApiError apiError;

    public SplashViewState(boolean goToCountrySelection, boolean loggedIn, ApiError apiError) {
        this.goToCountrySelection = goToCountrySelection;
        this.loggedIn = loggedIn;
        this.apiError = apiError;
    }

    public final ApiError getApiError() {
        return apiError;
    }

    public final boolean getGoToCountrySelection() {
        return goToCountrySelection;
    }

    public final boolean getLoggedIn() {
        return loggedIn;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SplashViewState) {
                SplashViewState state = (SplashViewState) other;
                if (goToCountrySelection == state.goToCountrySelection
                        && loggedIn == state.loggedIn
                        && Intrinsics.areEqual(apiError, state.apiError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0; for example, country selection true, logged in false and no
        // error give (31 + 0)*31 = 961.
        int result = (goToCountrySelection ? 1 : 0) * 31;
        result = (result + (loggedIn ? 1 : 0)) * 31;
        return result + (apiError != null ? apiError.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SplashViewState(goToCountrySelection=" + goToCountrySelection + ", loggedIn=" + loggedIn + ", apiError=" + apiError + ")";
    }
}
