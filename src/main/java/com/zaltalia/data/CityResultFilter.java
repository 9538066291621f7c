/*
 * Predicate that is true for Error and ValueLoaded states; CityStore's takeUntil uses it so the
 * load stream completes right after the first such state, while InProgress states pass without
 * ending it.
 */
package com.zaltalia.data;

import com.zaltalia.data.state.CitiesState;

import io.reactivex.functions.Predicate;

/*package*/ final class CityResultFilter<T> implements Predicate<CitiesState> {
    public static final CityResultFilter INSTANCE = new CityResultFilter();

    @Override
    public final boolean test(CitiesState cityResult) {
        return cityResult instanceof CitiesState.Error || cityResult instanceof CitiesState.ValueLoaded;
    }
}
