/*
 * Launches OnPickupAddressSetLambda on the view model's scope with the IO dispatcher; invoke
 * returns without waiting for it.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.prebooking.EditPrebookingViewModelImpl
import app.prebooking.OnPickupAddressSetLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class PickupAddressSetFunction(
    private val receiver: Any
) : Function0<Unit> {
    override fun invoke() {
        // The receiver is typed Any, so its type is only checked here.
        val viewModel = receiver as EditPrebookingViewModelImpl
        viewModel.viewModelScope.launch(context = Dispatchers.IO, block = OnPickupAddressSetLambda(viewModel))
    }
}
