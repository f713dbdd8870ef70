/*
 * Represents one offer from a fleet, combining its identity, an ETA and vehicle properties; only
 * isBookingFeeApplied has a default, null.
 */
package com.belronex.core.data.model.offer

import com.belronex.core.data.model.eta.EtaResponse

data class Offer(
    val id: String?,
    val fleetId: String?,
    val fleetType: FleetType?,
    val name: String?,
    val eta: EtaResponse?,
    val properties: OfferProperty?,
    val isBookingFeeApplied: Boolean? = null
)
