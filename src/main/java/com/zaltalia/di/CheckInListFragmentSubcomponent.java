package com.zaltalia.di;

import com.zaltalia.checkIn.CheckInListFragment;

/**
 * Bound to CheckInListFragment; the nested Builder adds no members of its own.
 */
public interface CheckInListFragmentSubcomponent extends c.c.b_2<CheckInListFragment> {

  abstract class Builder extends c.c.b_2.a_2<CheckInListFragment> {

  }
}
