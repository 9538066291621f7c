package com.zaltalia.data;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.CourseDetailPartialVenue;

import d.b.b0.n;

import e.h.a.d_2;

final class CourseDetailVenueExtractor<T, R> implements n {
    public static final CourseDetailVenueExtractor INSTANCE = new CourseDetailVenueExtractor();

    CourseDetailVenueExtractor() {
    }

    @Override
    public Object a(Object o) {
        return this.extractVenue((ApiResult) o);
    }

    /**
     * Only reached after a successful fetch in loadCourseDetail. A null result never reaches the
     * cast and ends in an exception instead.
     */
    public final CourseDetailPartialVenue extractVenue(ApiResult<CourseDetailPartialVenue> res) {
        d_2.b(res, "res");
        Object venue = res.result();
        if(venue == null) {
            d_2.a();
            throw null;
        }

        return (CourseDetailPartialVenue) venue;
    }
}
