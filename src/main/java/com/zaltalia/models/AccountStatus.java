/*
 * Lists the six states an account can be in, with no data attached to any of them.
 */
package com.zaltalia.models;

public enum AccountStatus {
    ACTIVE,
    NON_ACTIVE,
    PAUSED,
    PENDING,
    CANCELLED,
    REGISTERED
}
