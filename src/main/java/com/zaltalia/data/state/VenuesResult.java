/*
 * Abstract venue load results, where each nested type declares one attribute: a holder of the
 * basic venue list, an API error holder, or an in-progress flag. The Immutables annotations drive
 * generated implementations, and VenuesStates subclasses the same types.
 */
package com.zaltalia.data.state;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.VenueBasic;

import java.util.List;

import org.immutables.value.Value;

@Value.Enclosing
public abstract class VenuesResult {
    @Value.Immutable
    public abstract static class ValueLoaded extends VenuesResult {
        public abstract b_2<List<VenueBasic>> value();
    }

    @Value.Immutable
    public abstract static class Error extends VenuesResult {
        public abstract b_2<ApiError> apiError();
    }

    @Value.Immutable
    public abstract static class InProgress extends VenuesResult {
        public abstract boolean inProgress();
    }
}
