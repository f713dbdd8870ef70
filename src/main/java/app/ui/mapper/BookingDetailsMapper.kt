/*
 * Turns a domain booking into a details screen model made of optional cells, where each cell is
 * built only when its source data is present and is otherwise left null. Strings come from the
 * Context resources and the injected date, time and fare formatters. Flight data goes through
 * toFlightDetails, which produces a title and two subtitle lines. The booking summary passes no
 * click listener, so its flight cell has no click action.
 */
package app.ui.mapper

import app.cell.model.AddressInfoCellModel
import android.content.Context
import app.booking.model.BookingDetailsModel
import app.booking.model.FlightInfoModel
import cellmodel.CellModel
import com.belronex.fleetcars.R
import app.ui.decor.getFareTypeLabel
import domain.Booking2
import fare2.FareType
import ixderia.FareFormatter
import app.flight.DomainFlightInfo
import format.DateTimeFormatter2
import paymentmethods.PaymentMethodUtils

/**
 * The address cell exists when at least one of pickup description, destination description or
 * pickup time is non-null. Vias drop null and empty descriptions. showAuthorizationMayBeRequired
 * is always true.
 */
fun toBookingSummary(
    context: Context,
    booking: Booking2,
    dateFormatter: DateTimeFormatter2,
    timeFormatter: DateTimeFormatter2,
    fareFormatter: FareFormatter,
    currencyCode: String
) =
    BookingDetailsModel(
        addressInfoModel = booking.takeIf { booking.pickupAddress?.description != null || booking.destinationAddress?.description != null || booking.pickupTime != null }
            ?.let { _ ->
                AddressInfoCellModel(
                    time = booking.pickupTime?.let { dateTime -> timeFormatter.formatDateTime(dateTime) },
                    date = booking.pickupTime?.let { dateTime -> dateFormatter.formatDateTime(dateTime) },
                    pickup = booking.pickupAddress?.description,
                    destination = booking.destinationAddress?.description,
                    vias = booking.viaAddresses?.mapNotNull { it.description }?.filter { it.isNotEmpty() }
                        ?: emptyList()
                )
            },
        flightInfo = booking.flightInfo?.let { info ->
            info.toFlightDetails(
                context,
                timeFormatter,
                null
            )
        },
        paymentMethod = booking.paymentMethod?.let { paymentMethod ->
            CellModel(
                title = context.getString(R.string.generic_header_payment_method),
                subtitle = PaymentMethodUtils.getPaymentMethodLabel(
                    paymentMethod,
                    context,
                    true
                )
            )
        },
        vehicle = booking.vehicle?.let {
            // The subtitle is the vehicle model as given, so a vehicle with a null model still
            // produces a cell.
            CellModel(
                title = context.getString(R.string.generic_header_vehicle_type),
                subtitle = it.model
            )
        },
        price = booking.fare?.let { fare ->
            val fareDisplay = fareFormatter.formatFare(fare, currencyCode)
            // The fare type label may be null, and the title logic below depends on that.
            val fareLabelString = getFareTypeLabel(context, fare)

            // With a label, the title reads "formatted title - label". Without one, the inner let
            // gives null, orEmpty turns it into "", and ifEmpty falls back to the plain formatted
            // title, or "" if that is null too.
            val title = fareDisplay.run fareDisplay@{
                fareLabelString?.let { fareTypeString ->
                    fareDisplay.title + " - " + fareTypeString
                }.orEmpty()
            }.ifEmpty { fareDisplay.title.orEmpty() }

            // Fixed fares get no footnote subtitle at all.
            val subtitle = if (fare.type == FareType.FIXED) {
                null
            } else {
                // When pricing is missing, the footnote is just the base description with no fee
                // paragraph.
                booking.pricing?.let { pricing ->
                    val footNoteBuilder = StringBuilder(context.getString(R.string.fare_footnote_description))
                    // A null fee counts as 0.0, so only strictly positive amounts add a paragraph.
                    val hasCancellationFees =
                        (pricing.cancellationFees?.toDouble() ?: 0.0) > 0.0
                    val hasNoShowFee =
                        (pricing.noShowFee?.toDouble() ?: 0.0) > 0.0

                    // The combined case is checked first, so at most one extra paragraph is
                    // appended. For example, a cancellation fee of 5 with a null no-show fee
                    // appends only the cancellation text.
                    when {
                        (hasCancellationFees && hasNoShowFee) -> footNoteBuilder.append(
                            "\n\n" + context.getString(
                                R.string.fare_footnote_description_noshow_cancellationfee
                            )
                        )
                        (hasCancellationFees) -> footNoteBuilder.append(
                            "\n\n" + context.getString(
                                R.string.fare_footnote_description_cancellationfeeonly
                            )
                        )
                        (hasNoShowFee) -> footNoteBuilder.append(
                            "\n\n" + context.getString(
                                R.string.fare_footnote_description_noshowfeeonly
                            )
                        )
                    }
                    footNoteBuilder.toString()
                } ?: context.getString(R.string.fare_footnote_description)
            }

            CellModel(title = title, subtitle = subtitle)
        },
        showAuthorizationMayBeRequired = true
    )

fun DomainFlightInfo.toFlightDetails(
    context: Context,
    timeFormatter: DateTimeFormatter2,
    itemClickListener: (() -> Unit)?
): FlightInfoModel {
    // Only non-null parts are joined. Airline "A" with number "12" gives "A - 12", and airline "A"
    // with a null number gives "A". When both are null the title is null rather than empty.
    val flightTitleTextModel = takeIf { it.airline != null || it.number != null }
                ?.let { _ ->
                    listOfNotNull(airline, number).joinToString(separator = " - ")
                }

    val arrivalTimeTextModel = arrivalTime?.let { arrivalTime ->
        context.getString(
            R.string.flight_details_arrival_time_format,
            timeFormatter.formatDateTime(arrivalTime)
        )
    }

    val terminalTextModel = terminal?.let { terminal ->
        context.getString(R.string.flight_details_terminal_format, terminal)
    }

    // onClick is the caller's listener as passed, which is null when called from toBookingSummary.
    return FlightInfoModel(
        title = flightTitleTextModel,
        firstSubtitle = arrivalTimeTextModel,
        secondSubtitle = terminalTextModel,
        onClick = itemClickListener
    )
}
