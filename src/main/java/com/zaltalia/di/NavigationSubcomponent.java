/*
 * Dagger-Android injector for NoPaymentDialog, created by an abstract Builder seeded with the
 * dialog.
 */
package com.zaltalia.di;

import com.zaltalia.main.NoPaymentDialog;

import dagger.android.AndroidInjector;

public interface NavigationSubcomponent extends AndroidInjector<NoPaymentDialog> {
    abstract class Builder extends AndroidInjector.Builder<NoPaymentDialog> {
    }
}
