/*
 * Shared RxJava BiFunction that passes both values to CourseActivity.access$3100 and returns the
 * second, cast to Integer, unchanged.
 */
package com.zaltalia.courseDetail;

import io.reactivex.functions.BiFunction;

public final class IntegerHandler implements BiFunction {
  public static final IntegerHandler INSTANCE = new IntegerHandler();

  private IntegerHandler() {
  }

  @Override
  public final Object apply(Object t, Object u) throws Exception {
    Integer it = (Integer) u;
    CourseActivity.access$3100(t, it);
    return it;
  }
}
