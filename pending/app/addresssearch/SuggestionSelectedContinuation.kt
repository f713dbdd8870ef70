/*
 * Looks up the full address for a chosen place suggestion and routes it into the view model. On
 * success the address fills the pickup or destination slot of the address form. For any other
 * field type, including null, it is selected directly, and in every success case the selection is
 * then completed. A failure posts an error dialog event instead, and any other result does
 * nothing.
 */
package app.addresssearch

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import dialogs.ErrorDialog
import app.util2.Event
import fieldtypes.DestinationFieldType
import fieldtypes.PickupFieldType
import kotlinx.coroutines.CoroutineScope
import results.OperationResult
import suggestions.Suggestion

class SuggestionSelectedContinuation(
    private val viewModel: AddressViewModel,
    private val suggestion: Suggestion,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.addressDetailsProvider.getAddress(suggestion.placeId)
        if (result is OperationResult.Success) {
            val fieldType: AddressFieldType? = viewModel.fieldType
            val address: DomainAddress = result.data
            if (fieldType == PickupFieldType) {
                viewModel.addressForm.pickupAddress = address
            } else if (fieldType == DestinationFieldType) {
                viewModel.addressForm.destinationAddress = address
            } else {
                viewModel.selectAddress(address)
            }
            viewModel.completeSelection()
        } else if (result is OperationResult.Failure) {
            viewModel.events.postValue(Event(ErrorDialog()))
        }
    }
}
