/*
 * Builds the list of ride option cells shown for a booking, choosing the cells by the case number
 * the booking's status maps to. Cells are added in a fixed order (cancel, then call, then share),
 * and each one wraps an action that holds the view model.
 */
package app.tormetor

import app.cell.model.BadgeModel
import app.cell.model.OptionCellModel
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import domain.Booking2

class RideActionsBuilder(private val viewModel: DriverDetailsViewModel) : (Booking2) -> List<OptionCellModel> {

    override fun invoke(booking: Booking2): List<OptionCellModel> {
        val rideActions = mutableListOf<OptionCellModel>()
        val rideBooking = booking
        val rideStatus = rideBooking.status
        // position of the status in the view model's status mapping, -1 when there is no status
        val statusCase = rideStatus?.let { RideStatusOrdinalMap[it.ordinal] } ?: -1

        // Cancel appears for cases 1, 2 and 4, call for cases 1 to 4, and share only for case 3.
        // Any other value, including -1, gives an empty list.
        if (statusCase == 1 || statusCase == 2 || statusCase == 4) {
            rideActions += OptionCellModel(
                iconRes = R.drawable.ic_cancel,
                text = viewModel.getAppString(R.string.elnoVia_screen_button_cancel),
                badge = BadgeModel(),
                action = RequestCancellationAction(viewModel)
            )
        }
        if (statusCase == 1 || statusCase == 2 || statusCase == 3 || statusCase == 4) {
            rideActions += OptionCellModel(
                iconRes = R.drawable.ic_driver_call,
                text = viewModel.getAppString(R.string.elnoVia_screen_call_driver_button),
                badge = BadgeModel(),
                action = RequestCallAction(viewModel)
            )
        }
        if (statusCase == 3) {
            // Share also needs a link, so case 3 with a null shareLink gives only the call cell.
            rideBooking.shareLink?.let { shareLink ->
                rideActions += OptionCellModel(
                    iconRes = R.drawable.ic_share,
                    text = viewModel.getAppString(R.string.elnoVia_screen_button_share),
                    badge = BadgeModel(),
                    action = DriverNameUpdateAction(viewModel, shareLink, rideBooking)
                )
            }
        }
        return rideActions
    }
}
