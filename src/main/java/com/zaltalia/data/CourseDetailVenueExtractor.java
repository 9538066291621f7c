/*
 * Unwraps the CourseDetailPartialVenue payload from an ApiResult so later map steps work on the
 * bare course; this is the first step of the successful detail path.
 */
package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.CourseDetailPartialVenue;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class CourseDetailVenueExtractor<T, R> implements Function {
    public static final CourseDetailVenueExtractor INSTANCE = new CourseDetailVenueExtractor();

    CourseDetailVenueExtractor() {
    }

    @Override
    public Object apply(Object o) {
        return this.extractVenue((ApiResult) o);
    }

    public final CourseDetailPartialVenue extractVenue(ApiResult<CourseDetailPartialVenue> res) {
        Intrinsics.checkParameterIsNotNull(res, "res");
        Object venue = res.result();
        // A successful result with no payload ends here: throwNpe raises a NullPointerException,
        // which fails the enclosing Single instead of passing null on.
        if(venue == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return (CourseDetailPartialVenue) venue;
    }
}
