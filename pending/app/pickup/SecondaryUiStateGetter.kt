/*
 * A no-argument getter that reads the destination field state's current value on every call, so
 * callers get a fresh snapshot each time.
 */
package app.pickup

import app.cell.model.AddressInputFieldModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState

class SecondaryUiStateGetter(
    private val viewModel: MainBottomSheetState
) : () -> AddressInputFieldModel {
    override fun invoke() = viewModel.addressStates.destinationFieldState.value
}
