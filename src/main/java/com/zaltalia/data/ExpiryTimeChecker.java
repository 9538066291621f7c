package com.zaltalia.data;

import b.b.a.c.b_2;

import d.b.b0.n;

import e.h.a.Intrinsics;

final class ExpiryTimeChecker<T, R> implements n<T, R> {

    public static final ExpiryTimeChecker INSTANCE = new ExpiryTimeChecker();

    /**
     * Expired when expiryTime.b() is false, or when now is at or past the stored time. Example:
     * stored 5,000 at now 5,000 is expired.
     */
    public final boolean isTokenExpired(b_2<Long> expiryTime) {
        Intrinsics.b(expiryTime, "expiryTime");
        if (expiryTime.b()) {
            long millis = System.currentTimeMillis();
            Number number = expiryTime.a();
            Intrinsics.a((Object) number, "expiryTime.get()");
            if (millis >= number.longValue()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public Object a(Object obj) {
        return isTokenExpired((b_2) obj);
    }
}
