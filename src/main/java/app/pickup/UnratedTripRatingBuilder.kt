/*
 * Builds a positive banner for a booking that has not been rated. The title and subtitle come from
 * string resources, and the tracker formats the given date into the subtitle.
 */
package app.pickup

import app.cell.model.BannerModel
import app.cell.model.BannerType
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import cellmodel.CellModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import domain.Booking2
import java.time.ZonedDateTime

class UnratedTripRatingBuilder(
    private val viewModel: PickupViewModel
) : (Booking2, ZonedDateTime) -> BannerModel {
    /**
     * Each call builds new click handlers tied to the given booking: the clear end icon runs
     * SelectFavouriteAction and a tap on the cell runs ShowMessageAction.
     */
    override fun invoke(
        unratedBooking: Booking2,
        date: ZonedDateTime
    ) = BannerModel(
        cellModel = CellModel(
            title = viewModel.getAppString(R.string.latest_trip_rating_section_title),
            subtitle = viewModel.getFormattedString(
                R.string.latest_trip_rating_section_description,
                viewModel.tracker.formatDateTime(date),
            ),
            endIcon = IconModel(
                resourceId = R.drawable.ic_clear,
                onClick = SelectFavouriteAction(
                    viewModel = viewModel,
                    favourite = unratedBooking,
                ),
            ),
            onClick = ShowMessageAction(
                viewModel = viewModel,
                message = unratedBooking,
            ),
        ),
        bannerType = BannerType.Positive,
    )
}
