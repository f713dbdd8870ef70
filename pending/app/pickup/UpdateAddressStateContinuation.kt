/*
 * A callback that rebuilds the search address field state from the pickup field state, so both
 * fields show the same content and focus is kept only in ADDRESS mode.
 */
package app.pickup

import app.cell.model.AddressInputFieldModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState

class UpdateAddressStateContinuation(
    private val viewModel: MainBottomSheetState
) {
    operator fun invoke(state: AddressInputFieldModel) {
        // The collected state is ignored; the shared pickup field state is copied instead
        viewModel._searchAddressFieldState.value = viewModel.addressStates.pickupFieldState.value.copy(
            inputFieldModel = viewModel.addressStates.pickupFieldState.value.inputFieldModel.copy(
                isFocused = viewModel.addressStates.pickupFieldState.value.inputFieldModel.isFocused && viewModel.mode == MainBottomSheetState.Mode.ADDRESS,
            ),
        )
    }
}
