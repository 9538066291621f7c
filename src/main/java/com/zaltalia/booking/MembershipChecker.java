/*
 * A membership counts as active when its state is active, pending cancellation, or a trial.
 */
package com.zaltalia.booking;

import com.zaltalia.models.Member;

public class MembershipChecker {
  public static boolean isActiveMembership(Member member) {
    return member.membership().state().isActive() ||
        member.membership().state().isCancellationRequested() ||
        member.membership().state().isTrial();
  }
}
