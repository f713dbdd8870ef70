/*
 * Holds the vehicle and company details nested in an Offer; only iconUrl defaults to null.
 */
package com.belronex.core.data.model.offer

data class OfferProperty(
    val seats: Int?,
    val vehicleType: String?,
    val vehicleAlias: String?,
    val companyName: String?,
    val iconUrl: String? = null
)
