/*
 * When invoked, reports CoverageDispatchErrorViewedDeliveryForm to the view model's analytics
 * through trackAsync; as Lambda with arity 0, it takes no arguments.
 */
package app.delivery2

import app.analytics.events.CoverageDispatchErrorViewedDeliveryForm
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlin.jvm.internal.Lambda

class ShowDialogAction(
    private val viewModel: DeliveryOrderViewModel
) : Lambda<Unit>(0), () -> Unit
{
    override fun invoke()
    {
        viewModel.trackAsync(
            viewModel.analytics,
            CoverageDispatchErrorViewedDeliveryForm)
    }
}
