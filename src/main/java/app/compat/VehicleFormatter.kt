package app.compat

import android.content.Context
import domain.DomainVehicle

object VehicleFormatter {

    // "Colour make model · plate", leaving out what the vehicle doesn't say; null when it says nothing.
    fun formatVehicle(vehicle: DomainVehicle, context: Context): String? {
        val name = listOfNotNull(vehicle.colour, vehicle.make, vehicle.model)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        return listOf(name, vehicle.plate.orEmpty())
            .filter { it.isNotBlank() }
            .joinToString(" · ")
            .ifEmpty { null }
    }
}
