/*
 * Represents loading courses as one of three abstract @Value.Immutable states: a progress flag, a
 * b_2 of CoursesResponse, or a b_2 of ApiError.
 */
package com.zaltalia.data.state;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.CoursesResponse;

import b.b.a.c.b_2;

import org.immutables.value.Value;

@Value.Enclosing
public abstract class CoursesState {

    @Value.Immutable
    public static abstract class InProgress extends CoursesState {
        public abstract boolean isInProgress();
    }

    @Value.Immutable
    public static abstract class ValueLoaded extends CoursesState {

        public abstract b_2<CoursesResponse> getValue();
    }

    @Value.Immutable
    public static abstract class Error extends CoursesState {

        public abstract b_2<ApiError> getApiError();
    }


}
