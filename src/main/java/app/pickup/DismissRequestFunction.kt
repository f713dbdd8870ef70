/*
 * A no-argument callback that forwards each invocation to requestDismiss on the main bottom sheet
 * state.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState

class DismissRequestFunction(
    private val viewModel: MainBottomSheetState
) : () -> Unit {
    override fun invoke() = viewModel.requestDismiss()
}
