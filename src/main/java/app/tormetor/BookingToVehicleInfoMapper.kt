package app.tormetor

import android.app.Application
import app.compat.VehicleFormatter
import domain.Booking2

/** The ride's vehicle as one line (colour, make, model and plate), or null without a vehicle. */
internal class BookingToVehicleInfoMapper(
    private val viewModel: DriverDetailsViewModel,
) : (Booking2) -> String? {
    override fun invoke(booking: Booking2): String? =
        booking.vehicle?.let { VehicleFormatter.formatVehicle(it, viewModel.getApplication<Application>()) }
}
