package com.zaltalia.courseDetail;

import a.b.h.g.j_2;

import com.zaltalia.models.AccountMessage;

import d.b.b0.c_2;

/**
 * Stateless singleton. It casts t to j_2 and u to AccountMessage, so other argument types throw
 * ClassCastException. It passes both to CourseActivity.access$2500 and returns the message
 * unchanged.
 */
public final class AccountMessageHandler implements c_2 {
  public static final AccountMessageHandler INSTANCE = new AccountMessageHandler();

  private AccountMessageHandler() {
  }

  @Override
  public final Object a(Object t, Object u) throws Exception {
    j_2 pair = (j_2) t;
    AccountMessage it = (AccountMessage) u;
    CourseActivity.access$2500(pair, it);
    return it;
  }
}
