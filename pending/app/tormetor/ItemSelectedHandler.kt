/*
 * Passes each selected payment method on to the view model's onPaymentMethodChanged, so the
 * selection is handled by the view model.
 */
package app.tormetor

import com.belronex.core.domain.model.payment.PaymentMethod2
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsViewModel

private class ItemSelectedHandler(
    private val viewModel: DriverDetailsViewModel,
) : (PaymentMethod2) -> Unit {
    override fun invoke(method: PaymentMethod2) {
        viewModel.onPaymentMethodChanged(method)
    }
}
