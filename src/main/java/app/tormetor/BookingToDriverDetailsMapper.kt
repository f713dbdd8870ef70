/*
 * Builds a DriverDetailsInfoModel from one booking. It carries an ETA chosen by ride status, the
 * driver's full, first and last names, the photo URL, and three display strings formatted through
 * the view model's application and string resources. Each field falls back to null when the
 * booking lacks the driver or vehicle data it is drawn from.
 */
package app.tormetor

import android.app.Application
import app.compat.VehicleFormatter
import app.compat.format
import app.ui.decor.getFormattedString
import com.belronex.fleetcars.R
import domain.Booking2
import domain.BookingStatus2
import kotlin.jvm.internal.Lambda

internal class BookingToDriverDetailsMapper(
    private val viewModel: DriverDetailsViewModel,
) : Lambda<DriverDetailsInfoModel>(1), (Booking2?) -> DriverDetailsInfoModel {
    override fun invoke(booking: Booking2?): DriverDetailsInfoModel {
        // A null booking throws NullPointerException here.
        booking!!
        // Pickup ETA while BOOKED or PICKING_UP, drop-off ETA while POB, and null for any other
        // status.
        val estimatedArrivalTime2mins = when (booking.status) {
            BookingStatus2.PICKING_UP,
            BookingStatus2.BOOKED,
                -> booking.pickupEta?.etaMinutes

            BookingStatus2.POB,
                -> booking.dropoffEta?.etaMinutes

            else -> null
        }
        val driverDetails = booking.driver
        val driverName = driverDetails?.name
        // Prefers firstName, else the first space-separated word of name, so name "anna maria lee"
        // gives "Anna".
        val driverFirstName =
            driverDetails?.firstName?.replaceFirstChar { it.uppercaseChar() }
                ?: driverDetails?.name?.split(" ")?.getOrNull(0)
                    ?.replaceFirstChar { it.uppercaseChar() }
        // Prefers lastName, else the last word of name only when name has two or more words: "anna
        // maria lee" gives "Lee", while "anna" gives null rather than repeating the first name.
        val driverLastName =
            driverDetails?.lastName?.replaceFirstChar { it.uppercaseChar() }
                ?: driverDetails?.name?.split(" ")?.takeIf { it.size > 1 }?.let { names ->
                    names.getOrNull(names.size - 1)
                        ?.replaceFirstChar { it.uppercaseChar() }
                }
        val vehicleDetails2numberPlate = booking.vehicle?.let {
            VehicleFormatter.format(
                vehicle = it,
                context = viewModel.getApplication<Application>(),
            )
        }
        val driverIdIdd = driverDetails?.id?.let {
            viewModel.getFormattedString(
                R.string.elnoVia_driverIdFormat,
                it,
            )
        }
        // Built from the licence registration and passed on as vehicleCallsign, while the driver
        // id string becomes driverOperatorCallsign.
        val vehicleIdVehicleId = booking.vehicle?.let { vehicle ->
            vehicle.licenceRegistration?.let { licenceRegistration ->
                viewModel.getFormattedString(
                    R.string.elnoVia_vehicleIdFormat,
                    licenceRegistration,
                )
            }
        }
        val driverDetailsmmageUrl = driverDetails?.pictureUrl
        return DriverDetailsInfoModel(
            estimatedArrivalTime2 = estimatedArrivalTime2mins,
            driverName = driverName,
            driverFirstName = driverFirstName,
            driverLastName = driverLastName,
            driverImageUrl = driverDetailsmmageUrl,
            vehicleCallsign = vehicleIdVehicleId,
            vehicleNumberPlate = vehicleDetails2numberPlate,
            driverOperatorCallsign = driverIdIdd,
        )
    }
}
