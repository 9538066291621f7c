/*
 * Kinds of user event; paired with a PageType, they key tracking actions.
 */
package com.zaltalia.events;

public enum EventType {
    CHECK_IN,
    LOG_IN,
    MAIN_ACTION,
    REFRESH,
    NONE
}
