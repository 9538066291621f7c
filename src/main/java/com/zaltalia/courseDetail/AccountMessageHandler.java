/*
 * Shared RxJava BiFunction that passes a Pair and an AccountMessage to CourseActivity.access$2500,
 * then returns the message unchanged.
 */
package com.zaltalia.courseDetail;

import android.support.v4.util.Pair;

import com.zaltalia.models.AccountMessage;

import io.reactivex.functions.BiFunction;

public final class AccountMessageHandler implements BiFunction {
  public static final AccountMessageHandler INSTANCE = new AccountMessageHandler();

  private AccountMessageHandler() {
  }

  @Override
  public final Object apply(Object t, Object u) throws Exception {
    // Both casts throw ClassCastException on other input types.
    Pair pair = (Pair) t;
    AccountMessage it = (AccountMessage) u;
    CourseActivity.access$2500(pair, it);
    return it;
  }
}
