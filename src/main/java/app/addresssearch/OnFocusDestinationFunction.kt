/*
 * Handles focus changes on the destination field. It switches the view model's field type to the
 * source when that source is an AddressFieldType, and to null otherwise. It then tracks a
 * destination-selection analytics event and marks the input enabled with the given focus flag.
 */
package app.addresssearch

import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.events.SetDestinationSelectedPickupDestination

class OnFocusDestinationFunction(
    private val viewModel: AddressViewModel
) : Function2<Boolean, Any?, Unit> {

    override fun invoke(isFocused: Boolean, source: Any?) {
        viewModel.switchFieldType(inputType = source as? AddressFieldType)
        viewModel.trackAsync(viewModel.errorReporter, SetDestinationSelectedPickupDestination)
        val state = viewModel.destinationFieldState
        state.value = state.value.copy(
            inputFieldModel = state.value.inputFieldModel.copy(
                isEnabled = true,
                isFocused = isFocused
            )
        )
    }
}
