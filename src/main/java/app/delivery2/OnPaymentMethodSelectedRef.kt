/*
 * Sets the view model's paymentMethod to null, then calls onPaymentClick.
 */
package app.delivery2

class OnPaymentMethodSelectedRef(
    private val viewModel: DeliveryOrderViewModel
) : () -> Unit
{
    override fun invoke()
    {
        viewModel.paymentMethod = null
        viewModel.onPaymentClick()
    }
}
