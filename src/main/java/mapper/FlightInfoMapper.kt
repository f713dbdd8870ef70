/*
 * Maps a flight's details to the flight info card's model.
 */
package mapper

import android.content.Context
import app.booking.model.FlightInfoModel
import app.flight.DomainFlightInfo
import com.belronex.fleetcars.R
import format.DateTimeFormatter2

/**
 * The title joins airline and number with " - " (airline "A" and number "12" give "A - 12", a
 * missing one drops out, both missing give an empty title); a null arrival time or terminal leaves
 * that subtitle null.
 */
fun mapFlightInfo(
    context: Context,
    flightInfo: DomainFlightInfo,
    timeFormatter: DateTimeFormatter2,
    onClick: () -> Unit,
): FlightInfoModel = FlightInfoModel(
    title = listOfNotNull(flightInfo.airline, flightInfo.number).joinToString(separator = " - "),
    firstSubtitle = flightInfo.arrivalTime?.let {
        context.getString(R.string.flight_details_arrival_time_format, timeFormatter.formatDateTime(it))
    },
    secondSubtitle = flightInfo.terminal?.let { context.getString(R.string.flight_details_terminal_format, it) },
    onClick = onClick,
)
