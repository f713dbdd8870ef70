package app.delivery2

class NameUpdateAction(
    private val viewModel: DeliveryOrderViewModel
) : (String, String) -> Unit
{
    override fun invoke(
        name: String,
        value: String)
    {
        viewModel.setCustomerName(name)
    }
}
