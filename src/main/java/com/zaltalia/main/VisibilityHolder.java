package com.zaltalia.main;

import android.databinding.ObservableInt;

/**
 * The view model of a list's empty state: the visibility its layout binds.
 */
public class VisibilityHolder {
    public final ObservableInt visibility = new ObservableInt();
}
