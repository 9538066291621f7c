/*
 * Immutable outcome of an API call: a success flag plus a result or an error.
 */
package com.zaltalia.data.api;

import org.immutables.value.Value;

@Value.Immutable
public interface ApiResult<T> {
    boolean successful();

    T result();

    ApiError error();
}
