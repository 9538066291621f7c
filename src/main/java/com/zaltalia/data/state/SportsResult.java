/*
 * Abstract sports load results. Only ValueLoaded declares an attribute, a holder of the sport
 * list, while Error and InProgress are attribute-free types for the Immutables processor and
 * SportsStates.
 */
package com.zaltalia.data.state;

import b.b.a.c.b_2;

import com.zaltalia.models.Sport;

import java.util.List;

import org.immutables.value.Value;

@Value.Enclosing
public abstract class SportsResult {
    @Value.Immutable
    public abstract static class ValueLoaded extends SportsResult {
        public abstract b_2<List<Sport>> value();
    }

    @Value.Immutable
    public abstract static class Error extends SportsResult {
    }

    @Value.Immutable
    public abstract static class InProgress extends SportsResult {
    }
}
