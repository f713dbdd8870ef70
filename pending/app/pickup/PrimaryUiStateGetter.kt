/*
 * A no-argument getter that reads the pickup field state's current value on every call, so callers
 * get a fresh snapshot each time.
 */
package app.pickup

import app.cell.model.AddressInputFieldModel
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState

class PrimaryUiStateGetter(
    private val viewModel: MainBottomSheetState
) : () -> AddressInputFieldModel {
    override fun invoke() = viewModel.addressStates.pickupFieldState.value
}
