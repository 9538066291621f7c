/*
 * Injector for CheckInListFragment; the nested Builder takes the fragment instance and builds it.
 */
package com.zaltalia.di;

import com.zaltalia.checkIn.CheckInListFragment;

public interface CheckInListFragmentSubcomponent extends dagger.android.AndroidInjector<CheckInListFragment> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<CheckInListFragment> {

  }
}
