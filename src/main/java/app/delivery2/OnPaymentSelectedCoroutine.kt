/*
 * Suspending body that asks the view model to refresh its payment information through
 * updatePaymentInfo.
 */
package app.delivery2

import kotlinx.coroutines.CoroutineScope

class OnPaymentSelectedCoroutine(
    private val viewModel: DeliveryOrderViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(
        scope: CoroutineScope)
    {
        viewModel.updatePaymentInfo()
    }
}
