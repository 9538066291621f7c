/*
 * Immutable favorite-screen snapshot the fragment renders, saves and restores through its
 * Parcelable wrapper.
 */
package com.zaltalia.ui.favorite

import com.zaltalia.domain.venues.model.VenueBasic

data class VenueFavoriteViewState(
    val loadingPage: Boolean,
    val data: ArrayList<VenueBasic>?,
    val pageError: String?,
    val loadingPullToRefresh: Boolean,
    val favoriteStateChange: Boolean
)
