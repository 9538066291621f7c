package com.zaltalia.checkIn;

import d.b.b0.c_2;

// ignore unused value
public final class CheckInResultConsumer implements c_2 {

    public static final CheckInResultConsumer INSTANCE = new CheckInResultConsumer();

    private CheckInResultConsumer() {
    }

    /**
     * Passes the string and the second argument to CheckInFragment, then returns the string
     * unchanged.
     */
    @Override
    public final Object a(Object value, Object unused) throws Exception {
        String s = (String) value;
        CheckInFragment.access$2200(s, unused);
        return s;
    }
}
