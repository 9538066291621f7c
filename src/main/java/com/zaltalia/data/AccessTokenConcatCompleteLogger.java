/*
 * Action passed to doOnComplete on TokenStore's concatenated access-token lookup; it only writes a
 * Timber debug line and holds no state.
 */
package com.zaltalia.data;

import io.reactivex.functions.Action;

final class AccessTokenConcatCompleteLogger implements Action {

    public static final AccessTokenConcatCompleteLogger INSTANCE = new AccessTokenConcatCompleteLogger();

    @Override
    public final void run() {
        timber.log.Timber.d("atoken concat completes");
    }
}
