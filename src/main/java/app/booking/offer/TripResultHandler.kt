/*
 * Takes a non-null trip cell, ignores it and refreshes the offer items.
 */
package app.booking.offer

import app.cell.model.OptionCellModel

class TripResultHandler(private val viewModel: OfferViewModelImpl) : (OptionCellModel) -> Unit {
    override fun invoke(item: OptionCellModel) {
        viewModel.updateOfferItems()
    }
}
