package com.zaltalia.main.injection;

import d.b.b0.f_2;

/**
 * Logs only the throwable's toString, so the stack trace is not logged.
 */
final class ErrorLogger<T> implements f_2<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public final void a(Throwable it) {
        j.a.a_2.b(it.toString());
    }
}
