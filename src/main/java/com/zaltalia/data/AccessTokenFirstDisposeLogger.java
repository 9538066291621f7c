/*
 * Action run by doOnDispose on the firstOrError stage of TokenStore's access-token lookup; it only
 * logs a debug line.
 */
package com.zaltalia.data;

import io.reactivex.functions.Action;

final class AccessTokenFirstDisposeLogger implements Action {

    public static final AccessTokenFirstDisposeLogger INSTANCE = new AccessTokenFirstDisposeLogger();

    @Override
    public final void run() {
        timber.log.Timber.d("atoken first disposed");
    }
}
