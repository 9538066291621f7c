/*
 * Consumer run by doOnSuccess when TokenStore reads the access token from PreferenceStore, logging
 * the b() flag of the loaded value before it is cached in the subject.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class PrefTokenLogger<T> implements Consumer<b_2<String>> {

    public static final PrefTokenLogger INSTANCE = new PrefTokenLogger();

    @Override
    public final void accept(b_2<String> token) {
        Intrinsics.checkParameterIsNotNull(token, "x");
        Timber.d("token from prefs %s", token.b());
    }
}
