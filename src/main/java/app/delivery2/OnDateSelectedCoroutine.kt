/*
 * Suspending body that calls updateFare on the view model when the coroutine runs.
 */
package app.delivery2

import kotlinx.coroutines.CoroutineScope

class OnDateSelectedCoroutine(
    private val viewModel: DeliveryOrderViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(
        scope: CoroutineScope)
    {
        viewModel.updateFare()
    }
}
