/*
 * A no-argument callback that loads the address in a coroutine on the main dispatcher, within the
 * sheet state's viewModelScope.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.MainBottomSheetState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchPickupSheetAction(
    private val viewModel: MainBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the load stops if viewModelScope is cancelled.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.loadAddress()
        }
    }

}
