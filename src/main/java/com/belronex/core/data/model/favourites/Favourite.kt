/*
 * A saved place as the favourites API returns it: id, name, address text, coordinates, location
 * types, dispatch address id and slot type. Every field defaults to null, so a missing JSON key
 * leaves its field null.
 */
package com.belronex.core.data.model.favourites

import com.google.gson.annotations.SerializedName

data class Favourite(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("locationTypes") val locationTypes: List<String>? = null,
    @SerializedName("dispatchAddressId") val dispatchAddressId: String? = null,
    @SerializedName("type") val type: FavouriteType? = null
)
