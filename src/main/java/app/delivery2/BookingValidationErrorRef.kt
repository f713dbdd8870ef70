/*
 * When invoked, sends the Prebook7daysDialogViewedDeliveryForm event to the view model's analytics
 * through trackAsync.
 */
package app.delivery2

import app.analytics.events.Prebook7daysDialogViewedDeliveryForm
import com.belronex.passengerapp.presentation.base.trackAsync

class BookingValidationErrorRef(
    private val viewModel: DeliveryOrderViewModel
) : () -> Unit
{
    override fun invoke()
    {
        viewModel.trackAsync(
            viewModel.analytics,
            Prebook7daysDialogViewedDeliveryForm)
    }
}
