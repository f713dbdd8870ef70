/*
 * A callback that rebuilds the secondary search address field state from the destination field
 * state, so both fields show the same content and focus is kept only in ADDRESS mode.
 */
package app.pickup

import app.cell.model.AddressInputFieldModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState

class UpdateSecondaryAddressStateContinuation(
    private val viewModel: MainBottomSheetState
) {
    operator fun invoke(state: AddressInputFieldModel) {
        // The collected state is ignored; the shared destination field state is copied instead
        viewModel._secondarySearchAddressFieldState.value = viewModel.addressStates.destinationFieldState.value.copy(
            inputFieldModel = viewModel.addressStates.destinationFieldState.value.inputFieldModel.copy(
                isFocused = viewModel.addressStates.destinationFieldState.value.inputFieldModel.isFocused && viewModel.mode == MainBottomSheetState.Mode.ADDRESS,
            ),
        )
    }
}
