/*
 * Completion handler that ignores the throwable and calls onDeleteSuccess. It then requests
 * dismissal only when hasBusinessPaymentMethods returns true.
 */
package app.booking.paymentmethods

internal class LoadErrorHandler(
    private val viewModel: PaymentMethodListViewModel
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        viewModel.onDeleteSuccess()
        if (viewModel.hasBusinessPaymentMethods()) {
            viewModel.onDismissRequested()
        }
    }
}
