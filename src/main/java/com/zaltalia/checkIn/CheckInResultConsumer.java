package com.zaltalia.checkIn;

import io.reactivex.functions.BiFunction;

// ignore unused value
public final class CheckInResultConsumer implements BiFunction {

    public static final CheckInResultConsumer INSTANCE = new CheckInResultConsumer();

    private CheckInResultConsumer() {
    }

    /**
     * Passes the string and the second argument to CheckInFragment, then returns the string
     * unchanged.
     */
    @Override
    public final Object apply(Object value, Object unused) throws Exception {
        String s = (String) value;
        CheckInFragment.access$2200(s, unused);
        return s;
    }
}
