/*
 * Kinds of ApiError; ApiErrors checks HTTP status codes only for SERVER errors.
 */
package com.zaltalia.data.api;

public enum ErrorType {
    NETWORK, SERVER
}
