package com.zaltalia.data;

import io.reactivex.functions.Function;

// A validation request never considers the memory cache
/*package*/ final class SkipCacheMapper<T, R> implements Function {
    public static final SkipCacheMapper INSTANCE = new SkipCacheMapper();

    /**
     * Returns false for any input, so a validation never reads memCache in load.
     */
    public final boolean alwaysFalse(Object o) {
        return false;
    }

    @Override
    public Object apply(Object t) {
        return alwaysFalse(t);
    }
}
