/*
 * Models loading booked courses as one of three immutable variants: in progress, a loaded b_2 of
 * the course list, or a b_2 of an API error. The concrete builder-made classes are in
 * ImmutableBookedCoursesState.
 */
package com.zaltalia.data.state;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.BookedCourse;

import b.b.a.c.b_2;

import java.util.List;

import org.immutables.value.Value;

@Value.Enclosing
public abstract class BookedCoursesState {
    @Value.Immutable
    public static abstract class InProgress extends BookedCoursesState {
        public abstract boolean isInProgress();
    }

    @Value.Immutable
    public static abstract class ValueLoaded extends BookedCoursesState {
        public abstract b_2<List<BookedCourse>> getValue();
    }

    @Value.Immutable
    public static abstract class Error extends BookedCoursesState {
        public abstract b_2<ApiError> getApiError();
    }
}
