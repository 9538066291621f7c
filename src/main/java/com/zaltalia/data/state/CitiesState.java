/*
 * Loading the city list is in one of three states: in progress, loaded with a b_2 of the city
 * list, or failed with a b_2 of ApiError. Each nested class is marked @Value.Immutable.
 */
package com.zaltalia.data.state;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.City;

import b.b.a.c.b_2;

import java.util.List;

import org.immutables.value.Value;

@Value.Enclosing
public abstract class CitiesState {

    @Value.Immutable
    public static abstract class InProgress extends CitiesState {
        public abstract boolean isInProgress();
    }

    @Value.Immutable
    public static abstract class ValueLoaded extends CitiesState {

        public abstract b_2<List<City>> getValue();
    }

    @Value.Immutable
    public static abstract class Error extends CitiesState {

        public abstract b_2<ApiError> getApiError();
    }


}
