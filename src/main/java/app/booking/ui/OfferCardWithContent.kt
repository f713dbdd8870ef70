package app.booking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.offers.OfferCellModel
import app.ui.CheckmarkItem

/** A row of the vehicle list: the offer's card with a checkmark that shows whether it is the selected offer. */
@Composable
fun OfferCardWithContent(modifier: Modifier = Modifier, offerCellModel: OfferCellModel) {
    OfferCard(modifier = modifier, model = offerCellModel, leadingIcon = { CheckmarkItem(item = offerCellModel) })
}
