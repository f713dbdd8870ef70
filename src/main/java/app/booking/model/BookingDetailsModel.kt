/*
 * Immutable state for a booking-details screen: optional address, flight, payment, vehicle and
 * price cells, plus an authorization-notice flag.
 */
package app.booking.model

import app.cell.model.AddressInfoCellModel
import cellmodel.CellModel

data class BookingDetailsModel(
    val addressInfoModel: AddressInfoCellModel? = null,
    val flightInfo: FlightInfoModel? = null,
    val paymentMethod: CellModel? = null,
    val vehicle: CellModel? = null,
    val price:CellModel? = null,
    val showAuthorizationMayBeRequired: Boolean = false
)
