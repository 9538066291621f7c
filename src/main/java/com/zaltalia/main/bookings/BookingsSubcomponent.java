/*
 * Dagger Android injector for EditPhotoDialog, with an abstract builder that creates it.
 */
package com.zaltalia.main.bookings;

import dagger.android.AndroidInjector;

import com.zaltalia.main.EditPhotoDialog;

public interface BookingsSubcomponent extends AndroidInjector<EditPhotoDialog> {

    abstract class Builder extends AndroidInjector.Builder<EditPhotoDialog> { }
}
