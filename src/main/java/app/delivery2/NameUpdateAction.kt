/*
 * When invoked, passes the given name to setCustomerName on the view model.
 */
package app.delivery2

class NameUpdateAction(
    private val viewModel: DeliveryOrderViewModel
) : (String, Any?) -> Unit
{
    override fun invoke(
        name: String,
        value: Any?)
    {
        viewModel.setCustomerName(name)
    }
}
