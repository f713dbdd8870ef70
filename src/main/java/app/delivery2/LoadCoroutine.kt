/*
 * Loads the form, passing true only when neither the pickup nor the destination address is set,
 * then sets the view model state to 0.
 */
package app.delivery2

import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(
    private val viewModel: DeliveryOrderViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(
        scope: CoroutineScope)
    {
        viewModel.loadForm(viewModel.pickupAddress == null &&
            viewModel.destinationAddress == null)
        viewModel.updateState(0)
    }
}
