/*
 * Zero-argument callback that launches the OnViaSetLambda block on Dispatchers.IO inside the
 * TripDetailsViewModel's scope, so invoke returns immediately and the work stops if the view model
 * is cleared.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.selritec.TripDetailsViewModel
import kotlinx.coroutines.launch
import app.prebooking.OnViaSetLambda
import kotlinx.coroutines.Dispatchers
import zz.i_2

class ViaSetRef(
    receiver: TripDetailsViewModel,
) : i_2(0, receiver, TripDetailsViewModel::class.java, "onViaSet", "onViaSet()V"),
    Function0<Unit> {
    override fun invoke() {
        val viewModel = w as TripDetailsViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO, block = OnViaSetLambda(viewModel, null))
    }
}
