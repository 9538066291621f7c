/*
 * Injector that fills the fields of a CheckInLimitDialog; its Builder binds the dialog instance.
 */
package com.zaltalia.di;

import com.zaltalia.checkIn.CheckInLimitDialog;

public interface CheckInLimitDialogSubcomponent extends dagger.android.AndroidInjector<CheckInLimitDialog> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<CheckInLimitDialog> {

  }
}
