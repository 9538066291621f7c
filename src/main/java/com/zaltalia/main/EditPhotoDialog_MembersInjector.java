/*
 * Copies a BookingsPresenter from a Provider into EditPhotoDialog.photoActions, which is why that
 * field is package-visible. Each injectMembers call asks the provider again, so whether dialogs
 * share one presenter depends on the provider. A null dialog raises NullPointerException instead
 * of being skipped.
 */
package com.zaltalia.main;

import dagger.MembersInjector;

import com.zaltalia.main.bookings.BookingsPresenter;

import javax.inject.Provider;

public final class EditPhotoDialog_MembersInjector implements MembersInjector<EditPhotoDialog> {
    private final Provider<BookingsPresenter> provider;

    public EditPhotoDialog_MembersInjector(Provider<BookingsPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<EditPhotoDialog> create(Provider<BookingsPresenter> provider) {
        return new EditPhotoDialog_MembersInjector(provider);
    }

    @Override
    public void injectMembers(EditPhotoDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.photoActions = provider.get();
        }
    }

}
