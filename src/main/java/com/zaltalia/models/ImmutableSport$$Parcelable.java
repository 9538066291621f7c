/*
 * Lets an ImmutableSport be passed where a Sport$$Parcelable is expected, by handing it straight
 * to that superclass constructor.
 */
package com.zaltalia.models;

public class ImmutableSport$$Parcelable extends Sport$$Parcelable {

    public ImmutableSport$$Parcelable(ImmutableSport store) {
        super(store);
    }
}
