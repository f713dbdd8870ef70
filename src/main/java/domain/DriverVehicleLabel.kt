/*
 * Acts as a function that builds a localized vehicle label from make and model, adding the
 * vehicle's colour through a separate string resource when one is set.
 */
package domain

import android.app.Application

class DriverVehicleLabel(private val vehicle: DomainVehicle,
                         private val context: Application
                      ) : (String, String) -> String {
    /**
     * Make and model come from the caller rather than the wrapped vehicle, so only the vehicle's
     * colour is read here.
     */
    override fun invoke(make: String, model: String): String {
        // A non-null colour, even an empty one, takes the with-colour format as the third
        // argument; only null reaches the branch below.
        return vehicle.colour?.let {
            context.resources.getString(
                com.belronex.fleetcars.R.string.elnoVia_driverVehicleFormat_withColor,
                make,
                model,
                it
            )
        } ?: kotlin.run {
            context.resources.getString(
                com.belronex.fleetcars.R.string.elnoVia_driverVehicleFormat_withoutColor,
                make,
                model
            )
        }
    }
}
