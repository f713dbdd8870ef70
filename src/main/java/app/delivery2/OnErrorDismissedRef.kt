/*
 * Calls onErrorDismissed on the held view model each time it is invoked.
 */
package app.delivery2

class OnErrorDismissedRef(
    private val viewModel: DeliveryOrderViewModel
) : () -> Unit
{
    override fun invoke()
    {
        viewModel.onErrorDismissed()
    }
}
