/*
 * Abstract member load results: a loaded member holder, an error holder and an in-progress marker
 * with no attributes. The Immutables annotations let its processor generate implementations, and
 * MembersStates also subclasses these types directly.
 */
package com.zaltalia.data.state;

import b.b.a.c.b_2;

import com.zaltalia.data.api.ApiError;
import com.zaltalia.models.Member;

import org.immutables.value.Value;

@Value.Enclosing
public abstract class MembersResult {
    @Value.Immutable
    public abstract static class ValueLoaded extends MembersResult {
        public abstract b_2<Member> value();
    }

    @Value.Immutable
    public abstract static class Error extends MembersResult {
        public abstract b_2<ApiError> apiError();
    }

    @Value.Immutable
    public abstract static class InProgress extends MembersResult {
    }
}
