/*
 * A stateless RxJava BiFunction shared through INSTANCE. It casts its first argument to String and
 * returns it, ignoring the second; a non-String first argument throws ClassCastException.
 */
package com.zaltalia.checkIn;

import io.reactivex.functions.BiFunction;

// ignore unused value
public final class CheckInResultConsumer implements BiFunction {

    public static final CheckInResultConsumer INSTANCE = new CheckInResultConsumer();

    private CheckInResultConsumer() {
    }

    /**
     * Returns the string unchanged.
     */
    @Override
    public final Object apply(Object value, Object unused) throws Exception {
        String s = (String) value;
        return s;
    }
}
