package app.compat

import android.content.Context
import domain.DomainVehicle

/** [VehicleFormatter.formatVehicle] under the name the driver-details mapper calls. */
fun VehicleFormatter.format(vehicle: DomainVehicle, context: Context): String? = formatVehicle(vehicle, context)
