package app.addresssearch

import app.analytics.events.SetPickupSelectedPickupDestination
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.presentation.base.trackAsync

class FocusPickupRef(private val viewModel: AddressViewModel) : Function2<Boolean, Any?, Unit> {

    override fun invoke(hasFocus: Boolean, fieldType: Any?) {
        // 1. Switch the active field type and track the pickup selection
        viewModel.switchFieldType(fieldType as? AddressFieldType)
        viewModel.trackAsync(viewModel.errorReporter, SetPickupSelectedPickupDestination)

        // 2. Mark the pickup input as focused
        val state = viewModel.pickupFieldState
        val model = state.value.inputFieldModel

        val newModel = model.copy(isFocused = true)

        // Update the state (required for state changes in Compose)
        state.value = state.value.copy(inputFieldModel = newModel)
    }
}
