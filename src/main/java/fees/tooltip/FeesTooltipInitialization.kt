package fees.tooltip

import com.belronex.core.domain.model.booking.DomainBookingPricing

/**
 * Loads the fee messages built for [pricing] into the view model's fee list.
 */
internal class FeesTooltipInitialization(
    private val viewModel: FeesTooltipViewModel,
    private val pricing: DomainBookingPricing?
) {
    suspend operator fun invoke() {
        val messages = viewModel.feeProvider.buildFeeMessages(pricing ?: return)
        viewModel.feeItems += messages
    }
}
