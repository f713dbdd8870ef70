/*
 * Maps a booking's status to a screen title taken from string resources. Driver assigned and on
 * the way to pickup share a fallback title. In progress and arrived at pickup each have their own
 * title. Any other status gives null.
 */
package app.tormetor

import domain.Booking2
import domain.BookingStatus2
import com.belronex.fleetcars.R
import app.ui.decor.getAppString

internal class DriverStatusTitleMapper(
    private val viewModel: DriverDetailsViewModel,
) : (Booking2) -> String? {
    override fun invoke(state: Booking2): String? = when (state.status) {
        BookingStatus2.DRIVER_ASSIGNED, BookingStatus2.ON_THE_WAY_TO_PICKUP -> {
            viewModel.getAppString(R.string.elnoVia_driver_en_route_title_fallback)
        }

        BookingStatus2.IN_PROGRESS -> {
            viewModel.getAppString(R.string.elnoVia_POB_title)
        }

        BookingStatus2.ARRIVED_AT_PICKUP -> {
            viewModel.getAppString(R.string.elnoVia_driver_arrived_title_fallback)
        }

        else -> null
    }
}
