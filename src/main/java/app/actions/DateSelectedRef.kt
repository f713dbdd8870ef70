/*
 * Launches two coroutines for the DeliveryOrderViewModel on its viewModelScope with the IO
 * dispatcher, and returns without waiting for either.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import app.delivery2.DateSelectedPickerCoroutine
import app.delivery2.DeliveryOrderViewModel
import app.delivery2.OnDateSelectedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Method reference () -> Unit */
class DateSelectedRef(private val viewModel: DeliveryOrderViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.viewModelScope.launch(context = Dispatchers.IO) { DateSelectedPickerCoroutine(viewModel).invoke() }
        // A separate launch, so this job runs concurrently with the first and the two finish in no
        // fixed order.
        viewModel.viewModelScope.launch(context = Dispatchers.IO) { OnDateSelectedCoroutine(viewModel).invoke() }
    }
}
