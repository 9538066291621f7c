/*
 * Holds the drawable and string resource ids for one intro screen. Parceler rebuilds it through
 * the annotated constructor, and descriptionId may be null.
 */
package com.zaltalia.domain.intro.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class IntroScreen @ParcelConstructor constructor(
    @param:DrawableRes val imageUrlId: Int,
    @param:StringRes val titleId: Int,
    @param:StringRes val descriptionId: Int?,
)
