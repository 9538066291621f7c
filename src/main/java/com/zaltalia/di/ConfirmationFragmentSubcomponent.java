package com.zaltalia.di;

import com.zaltalia.checkIn.ConfirmationFragment;

/**
 * Bound to ConfirmationFragment; the nested Builder adds no members of its own.
 */
public interface ConfirmationFragmentSubcomponent extends c.c.b_2<ConfirmationFragment> {

  abstract class Builder extends c.c.b_2.a_2<ConfirmationFragment> {

  }
}
