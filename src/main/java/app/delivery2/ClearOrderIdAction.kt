/*
 * No-argument callback that resets the view model's order id each time it is invoked.
 */
package app.delivery2

internal class ClearOrderIdAction(private val viewModel: DeliveryOrderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setOrderId("")
    }
}
