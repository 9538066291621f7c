package com.zaltalia.di;

import com.zaltalia.checkIn.CheckInLimitDialog;

/**
 * Bound to CheckInLimitDialog; the nested Builder adds no members of its own.
 */
public interface CheckInLimitDialogSubcomponent extends c.c.b_2<CheckInLimitDialog> {

  abstract class Builder extends c.c.b_2.a_2<CheckInLimitDialog> {

  }
}
