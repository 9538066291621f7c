package com.zaltalia.data;

import d.b.b0.a_2;

/**
 * Runs as doOnComplete when the access-token concat completes; only logs.
 */
final class AccessTokenConcatCompleteLogger implements a_2 {

    public static final AccessTokenConcatCompleteLogger INSTANCE = new AccessTokenConcatCompleteLogger();

    @Override
    public final void run() {
        j.a.a_2.a("atoken concat completes");
    }
}
