/*
 * An offer with seats and vehicle type; index, alias, eta, fleet fields and icon URL may be null.
 */
package domain

import fieldmodel.VehicleType

data class DomainOffer(
    val index: Int?,
    val id: String,
    val name: String,
    val seats: Int,
    val vehicleType: VehicleType,
    val alias: String?,
    val eta: Int?,
    val fleetId: String?,
    val fleetName: String?,
    val iconUrl: String?,
    val isBookingFeeApplied: Boolean
)
