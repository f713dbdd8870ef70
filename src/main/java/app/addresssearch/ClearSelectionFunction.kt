/*
 * Resets the view model's address field type to empty, then reapplies the selected address.
 */
package app.addresssearch

import fieldmodel.EmptyFieldType

class ClearSelectionFunction(
    private val viewModel: AddressViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.addressFieldType = EmptyFieldType
        viewModel.applySelectedAddress()
    }
}
