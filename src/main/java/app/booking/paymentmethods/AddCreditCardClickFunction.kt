/*
 * Click handler that calls navigateToAddCreditCard and then onAddCreditCard, in that order.
 */
package app.booking.paymentmethods

internal class AddCreditCardClickFunction(
    private val viewModel: PaymentMethodListViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.navigateToAddCreditCard()
        viewModel.onAddCreditCard()
    }
}
