/*
 * Starts OnDestinationAddressSet for a TripDetailsViewModel in a coroutine on that view model's
 * scope with the IO dispatcher, and returns without waiting for it.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.selritec.TripDetailsViewModel
import app.prebooking.OnDestinationAddressSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Method reference () -> Unit */
class DestinationAddressSetRef2(private val viewModel: Any) : Function0<Unit> {
    override operator fun invoke() {
        // The cast runs on every invoke, so a receiver of another type throws ClassCastException
        // here rather than at construction.
        val viewModel = this.viewModel as TripDetailsViewModel
        viewModel.viewModelScope.launch(context = Dispatchers.IO) { OnDestinationAddressSet(viewModel).invoke() }
    }
}
