/*
 * Injector for ConfirmationFragment; its Builder receives the fragment and builds the injector.
 */
package com.zaltalia.di;

import com.zaltalia.checkIn.ConfirmationFragment;

public interface ConfirmationFragmentSubcomponent extends dagger.android.AndroidInjector<ConfirmationFragment> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<ConfirmationFragment> {

  }
}
