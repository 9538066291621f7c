/*
 * RxJava Function bound to one Pair at construction. Each input goes with that Pair to
 * CourseActivity.setupToolbarAndMap, and the stored Pair, not the input, is emitted.
 */
package com.zaltalia.courseDetail;

public final class ActivityTargetConsumer implements io.reactivex.functions.Function {
    private final android.support.v4.util.Pair pair;

    public ActivityTargetConsumer(android.support.v4.util.Pair pair) {
        this.pair = pair;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        CourseActivity.setupToolbarAndMap(this.pair, input);
        return this.pair;
    }
}
