/*
 * Immutable set of seven boolean membership flags read from JSON. Each JSON key matches its
 * accessor except isRequestCancellation, which feeds isCancellationRequested().
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public interface MembershipState {

    @SerializedName("isInitialized")
    boolean isInitialized();

    @SerializedName("isActive")
    boolean isActive();

    @SerializedName("isTrial")
    boolean isTrial();

    @SerializedName("isPaused")
    boolean isPaused();

    @SerializedName("isRequestCancellation")
    boolean isCancellationRequested();

    @SerializedName("isCancelled")
    boolean isCancelled();

    @SerializedName("isSuspended")
    boolean isSuspended();

}
