/*
 * Removes the via field whose input tag matches the given field type. It then rebuilds the shown
 * fields and the ride's via addresses from what remains. Finally it clears the active field type
 * and refreshes field resolution and the menu.
 */
package app.addresssearch

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType

class RemoveViaAction(
    private val viewModel: AddressViewModel,
    private val fieldType: AddressFieldType
) : () -> Unit {
    override fun invoke() {
        if (viewModel.suggestionItems.value.isNotEmpty()) {
            viewModel.selectedAddresses.removeAt(viewModel.selectedAddresses.indexOfFirst {
                it.first.inputFieldModel.tag == fieldType
            })
            viewModel.suggestionItems.value = viewModel.selectedAddresses.map { it.first }

            // Only entries with a resolved address become vias, so a field that is still blank
            // adds nothing to the ride.
            viewModel.selectedRide.viaAddresses =  viewModel.selectedAddresses.filter { it.second != null }.mapNotNull { it.second as DomainAddress? }
        }

        // These resets run even when no fields are shown.
        viewModel.addressFieldType =  null
        viewModel.resolveFieldType(null)
        viewModel.updateMenu()
    }
}
