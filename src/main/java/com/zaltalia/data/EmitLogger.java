/*
 * Logs each CitiesState through Timber at debug level with a CityStoreEmit prefix; CityStore's
 * load stream calls it for every state before replay.
 */
package com.zaltalia.data;

import com.zaltalia.data.state.CitiesState;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/*package*/ final class EmitLogger<T> implements Consumer<CitiesState> {
    public static final EmitLogger INSTANCE = new EmitLogger();

    @Override
    public final void accept(CitiesState x) {
        Timber.d("CityStoreEmit " + x.toString());
    }
}
