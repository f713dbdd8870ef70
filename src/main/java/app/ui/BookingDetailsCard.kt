package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.model.BookingDetailsModel
import theme.AppDimens

/** A booking's summary: its route and time, its flight, then its payment method, vehicle type and fare, each under its header. */
@Composable
fun BookingDetailsCard(modifier: Modifier = Modifier, uiState: BookingDetailsModel) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.rowSpacing)) {
        uiState.addressInfoModel?.let { BookingItemCard(item = it) }
        uiState.flightInfo?.let { flight ->
            listOfNotNull(flight.title, flight.firstSubtitle, flight.secondSubtitle).forEach { Text(it) }
        }
        listOfNotNull(uiState.paymentMethod, uiState.vehicle, uiState.price).forEach { renderTableCell(cellModel = it) }
    }
}
