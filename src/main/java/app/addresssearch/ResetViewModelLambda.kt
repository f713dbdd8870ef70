/*
 * Resets the field type to the default, then reapplies the selected address.
 */
package app.addresssearch

import fieldmodel.DefaultFieldType

class ResetViewModelLambda(val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.addressFieldType = DefaultFieldType
        viewModel.applySelectedAddress()
    }
}
