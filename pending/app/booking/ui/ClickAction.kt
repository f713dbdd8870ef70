/*
 * Wraps an offer-selection callback as a no-argument action that passes the cell model's offerId.
 */
package app.booking.ui

import app.offers.OfferCellModel

public class ClickAction(
    private val onOfferItemSelected: (String) -> Unit,
    private val offerCellModel: OfferCellModel,
) : () -> Unit {
    override fun invoke() {
        onOfferItemSelected(offerCellModel.offerId)
    }
}
