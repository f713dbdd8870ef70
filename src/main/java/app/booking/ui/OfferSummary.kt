package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.offers.OfferCellModel

/**
 * The chosen offer on the offer screen: the fleet's vehicle, its seats and ETA, the fare (the fare without the coupon struck
 * through when one applies), the fare type and the coupon. Clicking it opens the fleet's other offers when it has any.
 */
@Composable
fun BookingSummary(modifier: Modifier = Modifier, offer: OfferCellModel) {
    val onSelected = offer.onOfferItemSelected
    Column(modifier = modifier.fillMaxWidth().let { if (onSelected != null) it.clickable { onSelected(offer.id) } else it }) {
        Row(Modifier.fillMaxWidth()) {
            Text(offer.name, Modifier.weight(1f))
            offer.discountedFare?.let { Text(it, textDecoration = TextDecoration.LineThrough) }
            Text(offer.fare.orEmpty(), textAlign = TextAlign.End)
        }
        Row(Modifier.fillMaxWidth()) {
            Text(listOf(offer.seats, offer.eta).filter { it.isNotEmpty() }.joinToString(" · "), Modifier.weight(1f))
            offer.fareType?.let { Text(it) }
        }
        offer.coupon?.takeIf { it.canShowProperty }?.property?.let { Text(it) }
    }
}
