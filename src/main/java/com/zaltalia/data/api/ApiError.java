/*
 * Immutable description of a failed API call: its kind, numeric code, message and country code.
 */
package com.zaltalia.data.api;

import org.immutables.value.Value;

@Value.Immutable
public interface ApiError {
    ErrorType type();

    int code();

    String message();

    String countryCode();
}
