package com.zaltalia.courseDetail;

import d.b.b0.c_2;

/**
 * Stateless singleton. The first argument goes through uncast and the second must be an Integer,
 * which is also the return value.
 */
public final class IntegerHandler implements c_2 {
  public static final IntegerHandler INSTANCE = new IntegerHandler();

  private IntegerHandler() {
  }

  @Override
  public final Object a(Object t, Object u) throws Exception {
    Integer it = (Integer) u;
    CourseActivity.access$3100(t, it);
    return it;
  }
}
