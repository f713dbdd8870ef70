/*
 * Holds optional driver and vehicle details, each wrapped in a PropertyState and null by default.
 */
package app.driver.vehicle

import com.belronex.passengerapp.presentation.base.PropertyState

data class DriverVehicleInfoViewModel(
    val reference: PropertyState<String>? = null,
    val driverId: PropertyState<String>? = null,
    val plate: PropertyState<String>? = null,
    val registrationPlate: PropertyState<String>? = null
)
