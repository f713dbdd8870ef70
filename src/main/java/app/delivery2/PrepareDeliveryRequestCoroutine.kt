/*
 * Builds a DeliveryInfo from the name and order reference in the form state and saves it through
 * dispatchRules. A Loading result launches TipLoadResult on Dispatchers.IO and stores its job in
 * pendingJob. An ErrorResult posts a GenericDialogErrorEvent, and any other result posts nothing.
 */
package app.delivery2

import app.dialogs.GenericDialogErrorEvent
import result.Result
import app.util2.Event
import androidx.lifecycle.viewModelScope
import domain.DeliveryInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrepareDeliveryRequestCoroutine(
    private val viewModel: DeliveryOrderViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(
        scope: CoroutineScope)
    {
        val state = viewModel.state
        val customerName = state.value.name.value
        // Delivery info is only sent when a customer name is set
        val deliveryInfo = if(customerName != null) DeliveryInfo(
            customerName,
            state.value.orderReference.value) else null
        val result = viewModel.dispatchRules.save(deliveryInfo)
        if(result is Result.Loading)
        {
            // While pendingJob holds a job, a further Loading result launches nothing, so this
            // code never replaces a stored job.
            if(viewModel.pendingJob == null)
            {
                viewModel.pendingJob = viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = TipLoadResult(viewModel))
            }
        }
        else if(result is Result.ErrorResult)
        {
            viewModel.primaryEvent.postValue(Event(
                GenericDialogErrorEvent()))
        }
    }
}
