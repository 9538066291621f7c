/*
 * Given a shared ValueLoaded stream, emits each ValueLoaded unchanged and then the Error that
 * ReloadEventMapper builds from it. publish lets both branches read one memCache subscription, and
 * merge subscribes in order, so each pair arrives in that order.
 */
package com.zaltalia.data;

import com.zaltalia.data.state.CitiesState;
import com.zaltalia.data.state.ImmutableCitiesState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/*package*/ final class ReloadEventsMerger<T, R>
        implements Function<Observable<ImmutableCitiesState.ValueLoaded>, ObservableSource<CitiesState>> {
    public static final ReloadEventsMerger INSTANCE = new ReloadEventsMerger();

    @Override
    public final Observable<CitiesState> apply(Observable<ImmutableCitiesState.ValueLoaded> newValue) {
        return Observable.merge(newValue, newValue.map(ReloadEventMapper.INSTANCE));
    }
}
