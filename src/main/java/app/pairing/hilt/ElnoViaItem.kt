package app.pairing.hilt

import app.driver.vehicle.DriverVehicleInfoViewModel

/** A booking found for pairing, as a row to pick: its reference, its vehicle and driver, and the pick action. */
data class ElnoViaItem(
    val bookingReferenceId: String,
    val subtitle: CharSequence?,
    val driverData: DriverVehicleInfoViewModel,
    val isSelected: Boolean,
    val enabled: Boolean,
    val onSelect: (Int) -> Unit
)
