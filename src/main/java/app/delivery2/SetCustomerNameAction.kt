/*
 * Two-argument callback that stores its first argument as the order id and ignores the second
 * argument.
 */
package app.delivery2

internal class SetCustomerNameAction(private val viewModel: DeliveryOrderViewModel) : (String, Any?) -> Unit {
    override fun invoke(orderReference: String, extra: Any?) {
        viewModel.setOrderId(orderReference)
    }
}
