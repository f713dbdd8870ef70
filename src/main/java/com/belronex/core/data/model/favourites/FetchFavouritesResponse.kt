/*
 * Saved places split into home, work and a list of custom ones, any of which may be null.
 */
package com.belronex.core.data.model.favourites

import com.google.gson.annotations.SerializedName

data class FetchFavouritesResponse(
    @SerializedName("home") val home: Favourite? = null,
    @SerializedName("work") val work: Favourite? = null,
    @SerializedName("customs") val customs: List<Favourite>? = null
)
