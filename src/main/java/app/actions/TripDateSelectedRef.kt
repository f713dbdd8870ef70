/*
 * Runs DateSelectedLambda for the TripDetailsViewModel in a coroutine launched on its
 * viewModelScope with the IO dispatcher; invoke returns without waiting for that work to finish.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.selritec.TripDetailsViewModel
import app.prebooking.DateSelectedLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Method reference () -> Unit */
class TripDateSelectedRef(private val viewModel: TripDetailsViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.viewModelScope.launch(context = Dispatchers.IO) { DateSelectedLambda(viewModel).invoke() }
    }
}
