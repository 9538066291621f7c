/*
 * RxJava Function that takes any input, passes the stored Pair and that input to
 * MainActivity.access$2200, and then returns the same stored Pair.
 */
package com.zaltalia.main;

import android.util.Pair;

import io.reactivex.functions.Function;

public final class PairMapper implements Function {
    private final Pair pair;

    public PairMapper(Pair pair) {
        this.pair = pair;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Pair pair = this.pair;
        MainActivity.access$2200(pair, obj);
        return pair;
    }
}
