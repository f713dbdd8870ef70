/*
 * Resets the customer name by calling setCustomerName on the view model with an empty string.
 */
package app.delivery2

class ClearNameAction(
    private val viewModel: DeliveryOrderViewModel
) : () -> Unit
{
    override fun invoke()
    {
        viewModel.setCustomerName("")
    }
}
