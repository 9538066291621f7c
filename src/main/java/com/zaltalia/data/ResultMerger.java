/*
 * Keeps only the ValueLoaded and Error states from a shared CitiesState stream and drops
 * InProgress. observeFirstLoad publishes load through it, so both ofType branches share one
 * subscription before the first result is taken.
 */
package com.zaltalia.data;

import com.zaltalia.data.state.CitiesState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/*package*/ final class ResultMerger<T, R> implements Function<Observable<CitiesState>, ObservableSource<CitiesState>> {
    public static final ResultMerger INSTANCE = new ResultMerger();

    @Override
    public final Observable<CitiesState> apply(Observable<CitiesState> results) {
        return Observable.merge(
                results.ofType(CitiesState.ValueLoaded.class),
                results.ofType(CitiesState.Error.class));
    }
}
