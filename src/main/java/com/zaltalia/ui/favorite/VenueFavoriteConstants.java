/*
 * Empty marker: the adapter treats any instance passed as a payload as an icon-only refresh.
 */
package com.zaltalia.ui.favorite;

public final class VenueFavoriteConstants {

    public VenueFavoriteConstants() {}
}
