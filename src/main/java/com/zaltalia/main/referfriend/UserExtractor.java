/*
 * A stateless raw-typed RxJava Function shared through INSTANCE. apply casts its argument to
 * MembersResult.ValueLoaded and returns its value(), so any other input throws ClassCastException.
 */
package com.zaltalia.main.referfriend;

import com.zaltalia.data.state.MembersResult;
import com.zaltalia.models.Member;

import b.b.a.c.b_2;

import io.reactivex.functions.Function;

/** Maps a loaded members result to its optional member. */
final class UserExtractor<T, R> implements Function {

  public static final UserExtractor INSTANCE = new UserExtractor<>();

  @Override
  public Object apply(Object o) {
    return extractUser((MembersResult.ValueLoaded) o);
  }

  public final b_2<Member> extractUser(MembersResult.ValueLoaded res) {
    return res.value();
  }
}
