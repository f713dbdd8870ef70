/*
 * Lays a booking's details out in one full-width column: address lines first, then three table
 * cells, then the payment lines and fee texts. Each part is skipped when its data is absent, and
 * nothing here holds state.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.booking.model.BookingDetailsModel
import fees.FeeMessage

/**
 * A booking's details as the trip-details sheet lists them: its time and addresses, payment method, vehicle and
 * price, then the price's lines ([paymentDetails]) and how its fees work ([fees]).
 */
@Composable
internal fun BookingSummary(
    bookingDetails: BookingDetailsModel,
    paymentDetails: List<PaymentDetailModel>?,
    fees: List<FeeMessage?>?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null address skips all four lines, and listOfNotNull drops any single null among them,
        // so an address holding only a pickup gives one Text.
        bookingDetails.addressInfoModel?.let { address ->
            listOfNotNull(address.date, address.time, address.pickup, address.destination).forEach { Text(it) }
        }
        listOfNotNull(bookingDetails.paymentMethod, bookingDetails.vehicle, bookingDetails.price).forEach { cell ->
            renderTableCell(cellModel = cell)
        }
        paymentDetails?.forEach { line ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // A null side drops out before joining, so name "Fare" with a null value shows
                // just "Fare"; non-bold lines pass a null weight, which keeps the style's own.
                Text(
                    text = listOfNotNull(line.name, line.value).joinToString("  "),
                    fontWeight = if (line.bold) FontWeight.Bold else null,
                )
            }
        }
        // Null entries inside the list are skipped, and each remaining fee gives a bold title
        // followed by its description.
        fees?.filterNotNull()?.forEach { fee ->
            Text(fee.title, fontWeight = FontWeight.Bold)
            Text(fee.description)
        }
    }
}
